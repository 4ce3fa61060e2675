package com.mivevan.caiduoduo.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic.
 */
public class Arith {

    /**
     * The product of two decimal numbers, truncated to an int.
     */
    public static int mul(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).intValue();
    }

    /**
     * v1 / v2 rounded half up to scale decimals.
     */
    public static double div(double v1, double v2, int scale) {
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
