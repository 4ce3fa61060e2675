/*
 * Reads and writes the search history as one string in the app-private preferences file
 * "persistent"; a missing value reads as "", and writes go through apply.
 */
package com.mivevan.caiduoduo.util;

import android.content.Context;

/**
 * Values kept in this app's own preferences.
 */
public class PersistentUtils {
    private static final String NAME = "persistent";
    private static final String KEY_SEARCHER_HISTORY = "k_searcher_history";

    public static String getSearcherHistory(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(KEY_SEARCHER_HISTORY, "");
    }

    public static void saveSearcherHistory(Context context, String history) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(KEY_SEARCHER_HISTORY, history).apply();
    }
}
