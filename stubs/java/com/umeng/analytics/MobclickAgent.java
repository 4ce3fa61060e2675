package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Plain stand-in for the Umeng analytics SDK (not served): the calls are accepted and nothing is
 * reported anywhere.
 */
public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onProfileSignIn(String id) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
    }
}
