/*
 * Wraps Android's Log: warnings use the fixed tag caiduoduo, errors the caller's tag.
 */
package com.mivevan.caiduoduo.util;

import android.util.Log;

/**
 * Log helpers.
 */
public class LogUtil {
    private static final String TAG = "caiduoduo";

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
