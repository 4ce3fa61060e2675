package com.tencent.android.tpush;

import android.content.Context;

/** Plain stand-in for XG push's configuration (not served): the values are not used. */
public class XGPushConfig {

    public static void enableDebug(Context context, boolean debug) {
    }

    public static void setAccessId(Context context, long accessId) {
    }

    public static void setAccessKey(Context context, String accessKey) {
    }
}
