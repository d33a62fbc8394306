/*
 * Classifies an 11-digit mobile number by carrier through three prefix patterns, then maps the
 * carrier code to a display name or a recharge code. It also regroups a phone input field as
 * 3-4-4. getCarrier is the one classifier both mapping methods share.
 */
package com.melsaren.core.common.utils;

import android.widget.EditText;

/**
 * 手机号的运营商判断和 344 分段显示
 */
public class CheckPhoneUtils {
    public static final int UNKNOWN = 0;
    public static final int CHINA_MOBILE = 1;
    public static final int CHINA_UNICOM = 2;
    public static final int CHINA_TELECOM = 3;

    /**
     * Each pattern needs 1, a carrier prefix, then exactly 8 digits, so only 11-digit strings
     * without spaces can match.
     */
    private static final String MOBILE_REGEX = "^1(3[4-9]|4[78]|5[0-27-9]|7[28]|8[2-47-8]|9[578])\\d{8}$";
    private static final String UNICOM_REGEX = "^1(3[0-2]|4[56]|5[56]|6[67]|7[156]|8[56]|96)\\d{8}$";
    private static final String TELECOM_REGEX = "^1(33|49|53|7[37]|8[019]|9[0139])\\d{8}$";

    /**
     * 1 移动，2 联通，3 电信，0 未知
     */
    public static int getCarrier(String phone) {
        if (phone == null) {
            return UNKNOWN;
        }
        // "13800138000" has prefix 38, inside 3[4-9], so the result is 1. Spaced text such as "138
        // 0013 8000" matches nothing and gives 0.
        if (phone.matches(MOBILE_REGEX)) {
            return CHINA_MOBILE;
        }
        if (phone.matches(UNICOM_REGEX)) {
            return CHINA_UNICOM;
        }
        if (phone.matches(TELECOM_REGEX)) {
            return CHINA_TELECOM;
        }
        return UNKNOWN;
    }

    public static String getChinaMobilePhoneNum(String phone) {
        switch (getCarrier(phone)) {
            case CHINA_MOBILE:
                return "中国移动";
            case CHINA_UNICOM:
                return "中国联通";
            case CHINA_TELECOM:
                return "中国电信";
            default:
                return "未知运营号";
        }
    }

    /**
     * 话费充值提交的运营商：cmcc 移动，cucc 联通，ctcc 电信
     */
    public static String getCommitPhoneType(String phone) {
        switch (getCarrier(phone)) {
            case CHINA_UNICOM:
                return "cucc";
            case CHINA_TELECOM:
                return "ctcc";
            // Unknown numbers fall here too and are submitted as "cmcc".
            default:
                return "cmcc";
        }
    }

    /**
     * 把输入框里的号码排成 "138 0013 8000"，已经排好时不动(避免 TextWatcher 循环)
     */
    public static void onTextChanged344(EditText editText, String text) {
        // Spaces are stripped first, so grouping is rebuilt from the digits alone after any insert
        // or delete.
        String digits = text.replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before the 4th and 8th digits; digits past the 11th stay in the last
            // group.
            if (i == 3 || i == 7) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        String result = formatted.toString();
        // setText fires the TextWatcher again; that second pass builds the same string and stops
        // here. The cursor then goes to the end.
        if (!result.equals(text)) {
            editText.setText(result);
            editText.setSelection(result.length());
        }
    }
}
