/*
 * Each method turns its doubles into BigDecimal through their decimal string form, computes
 * exactly, and converts the result back to double.
 */
package com.melsaren.core.common.tool;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for amounts; plain double arithmetic gives 0.1 + 0.2 = 0.30000000000000004.
 */
public class DoubleUtil {

    public static double sum(double v1, double v2) {
        // Double.toString gives the shortest decimal that reads back as the same double, so 0.1
        // enters as exactly 0.1 and sum(0.1, 0.2) returns 0.3.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * Rounds half up to scale decimals.
     */
    public static double div(double v1, double v2, int scale) {
        // A zero divisor throws ArithmeticException. For example, div(2, 3, 2) gives 0.67 and
        // div(10, 3, 2) gives 3.33.
        return new BigDecimal(Double.toString(v1))
                .divide(new BigDecimal(Double.toString(v2)), scale, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }
}
