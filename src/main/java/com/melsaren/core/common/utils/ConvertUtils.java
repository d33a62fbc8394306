/*
 * Parses numeric strings into BigDecimal to test for zero, strip trailing zeros, or cut to a fixed
 * scale while keeping a trailing unit.
 */
package com.melsaren.core.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字字符串的显示处理，空字符串按 "0" 处理
 */
public class ConvertUtils {

    private static BigDecimal toDecimal(String number) {
        if (number == null || number.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        // Anything but a plain decimal number after trimming makes the BigDecimal constructor
        // throw NumberFormatException.
        return new BigDecimal(number.trim());
    }

    /**
     * 是否等于 0，例如 "0.0000"
     */
    public static boolean isAllZero(String number) {
        return toDecimal(number).compareTo(BigDecimal.ZERO) == 0;
    }

    /**
     * 去掉小数末尾的 0："12.50" 得 "12.5"，"10.00" 得 "10"
     */
    public static String removeAllZero(String number) {
        BigDecimal decimal = toDecimal(number);
        // Zero is returned directly, so every zero form such as "0.000" gives exactly "0".
        if (decimal.compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        }
        return decimal.stripTrailingZeros().toPlainString();
    }

    public static String removeZero(String number) {
        return removeAllZero(number);
    }

    /**
     * 截取(不四舍五入)到 scale 位小数，数字后的单位保留："1%" 得 "1.00%"
     */
    private static String subTo(String number, int scale) {
        // The regex removes the leading sign, digits and dots, and what is left is the unit:
        // "12.345元" gives unit "元" and number "12.345".
        String unit = number == null ? "" : number.trim().replaceFirst("^[-+0-9.]*", "");
        String digits = number == null ? null : number.trim().substring(0, number.trim().length() - unit.length());
        // RoundingMode.DOWN cuts toward zero. Scale 2 turns "12.345元" into "12.34元" and "-1.239"
        // into "-1.23"; null gives "0.00".
        return toDecimal(digits).setScale(scale, RoundingMode.DOWN).toPlainString() + unit;
    }

    public static String subToOne(String number) {
        return subTo(number, 1);
    }

    public static String subToTwo(String number) {
        return subTo(number, 2);
    }

    public static String subToFour(String number) {
        return subTo(number, 4);
    }

    public static String subTo8(String number) {
        return subTo(number, 8);
    }
}
