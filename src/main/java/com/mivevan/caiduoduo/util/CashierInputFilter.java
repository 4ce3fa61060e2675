/*
 * Rejects an edit unless the whole resulting text is an amount with at most two decimals that is
 * not above max.
 */
package com.mivevan.caiduoduo.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigDecimal;

/**
 * Lets only an amount of money in: at most two decimals and no more than max.
 */
public class CashierInputFilter implements InputFilter {
    private final BigDecimal max;

    public CashierInputFilter(double max) {
        // Going through String.valueOf keeps 99.99 as 99.99, not its binary expansion.
        this.max = new BigDecimal(String.valueOf(max));
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        // Returning "" drops the inserted text. With max 100, "1.234" fails here and "100.5" fails
        // the comparison below.
        if (!result.matches("\\d+(\\.\\d{0,2})?")) {
            return "";
        }
        return new BigDecimal(result.endsWith(".") ? result + "0" : result).compareTo(max) > 0 ? "" : null;
    }
}
