package com.tencent.android.tpush;

import android.content.Context;

/** Plain stand-in for XG push's configuration (not served): the values are kept and not used. */
public class XGPushConfig {
    static long sAccessId;
    static String sAccessKey;

    public static void enableDebug(Context context, boolean debug) {
    }

    public static void setAccessId(Context context, long accessId) {
        sAccessId = accessId;
    }

    public static void setAccessKey(Context context, String accessKey) {
        sAccessKey = accessKey;
    }
}
