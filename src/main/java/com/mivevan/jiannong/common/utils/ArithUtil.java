package com.mivevan.jiannong.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确运算
 */
public class ArithUtil {

    private static final int DIV_SCALE = 10;

    /**
     * v1 / v2, rounded to ten decimals with the given mode.
     */
    public static BigDecimal div(Number v1, Number v2, RoundingMode mode) {
        return new BigDecimal(v1.toString()).divide(new BigDecimal(v2.toString()), DIV_SCALE, mode);
    }
}
