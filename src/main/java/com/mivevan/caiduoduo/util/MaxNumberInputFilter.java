/*
 * Rejects an edit by returning "" unless the resulting text is all digits and no more than max; an
 * accepted edit returns null, and so does one that empties the field.
 */
package com.mivevan.caiduoduo.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only digits in, and no number above max.
 */
public class MaxNumberInputFilter implements InputFilter {
    private final int max;

    public MaxNumberInputFilter(int max) {
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Old text before the edit, then the inserted characters, then old text after it: "12"
        // with "3" typed at the end gives "123".
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("\\d+")) {
            return "";
        }
        try {
            return Long.parseLong(result) > max ? "" : null;
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
