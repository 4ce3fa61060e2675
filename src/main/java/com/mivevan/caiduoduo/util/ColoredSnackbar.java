/*
 * Turns a snackbar's background orange for a warning and returns the same snackbar, so the call
 * can be chained before show().
 */
package com.mivevan.caiduoduo.util;

import android.graphics.Color;
import android.support.design.widget.Snackbar;

/**
 * Snackbars in warning colours.
 */
public class ColoredSnackbar {
    private static final int WARNING = Color.parseColor("#FF9800");

    public static Snackbar warning(Snackbar snackbar) {
        // A null snackbar is passed back untouched.
        if (snackbar != null) {
            snackbar.getView().setBackgroundColor(WARNING);
        }
        return snackbar;
    }
}
