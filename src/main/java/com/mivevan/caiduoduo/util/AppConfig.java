package com.mivevan.caiduoduo.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * App settings: where the Weex pages are served and where downloaded images are kept.
 */
public class AppConfig {
    /** Base address of the Weex pages (/buyer/...js). */
    public static final String WEEX_URL = "http://www.shop.example/weex";
    /** A release for the public: false leaves the hidden server switch on the about screen. */
    public static final boolean EXTERRELEASE = false;
    public static final String PROJECT_DIR = Environment.getExternalStorageDirectory() + File.separator + "caiduoduo";
    public static final String PROJECT_ADVERT_DIR = PROJECT_DIR + File.separator + "advert";
    public static final String PROJECT_TEMP_DIR = PROJECT_DIR + File.separator + "temp";
    private static final String KEY_WX_PAY_APP_ID = "k_wx_pay_app_id";

    /** Keeps the WeChat app id that the unified order answered with. */
    public static void wxPayAppId(Context context, String appId) {
        context.getSharedPreferences("app_config", Context.MODE_PRIVATE).edit().putString(KEY_WX_PAY_APP_ID, appId).apply();
    }

    public static String wxPayAppId(Context context) {
        return context.getSharedPreferences("app_config", Context.MODE_PRIVATE).getString(KEY_WX_PAY_APP_ID, "");
    }
}
