/*
 * Keeps app settings parsed from an XML resource and picks the URL the app launches. loadSetting
 * must run first, because it sets the context used for asset lookups and replaces the empty
 * preferences. The local URL wins when launch_locally is true and that URL names an existing file
 * or a non-empty asset; otherwise launch_url is used.
 */
package com.dalvivia.android.weex.support.commons.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.InputStream;

public class AppConfig {

    private static final String TAG = "AppConfig";

    /**
     * Set by loadSetting; getLaunchUrl needs it to open assets.
     */
    private static Context appContext;

    /**
     * Empty until loadSetting replaces it with the parsed values.
     */
    private static AppPreferences sPreferences = new AppPreferences();

    private static final String FILE_SCHEMA = "file://";
    private static final String ANDROID_ASSETS_PREFIX = "file:///android_asset/";
    private static final String WEEX_ASSETS_LOCAL_FILE_PREFIX = "file://assets/";

    public static void loadDefaultSetting(Context context){
        loadSetting(context,"default_weex_app_config");
    }


    public static String getLaunchUrl() {
        String localUrl = sPreferences.getString("local_url",null);

        if(Boolean.TRUE.equals(isLaunchLocally()) && localUrl!=null && localUrl.trim().length()>0){
            boolean fileExists;
            boolean schema = localUrl.startsWith(FILE_SCHEMA);
            String filePath = schema?localUrl.substring(FILE_SCHEMA.length()):localUrl;
            fileExists = new File(filePath).exists();
            if(!fileExists){
                // Not a file on disk: try to resolve it as an asset path
                filePath = localUrl;
                int index = filePath.indexOf(WEEX_ASSETS_LOCAL_FILE_PREFIX);
                if(index != -1) {
                    filePath = filePath.substring(index+ WEEX_ASSETS_LOCAL_FILE_PREFIX.length());
                }

                index = filePath.indexOf(ANDROID_ASSETS_PREFIX);
                if(index != -1) {
                    filePath = filePath.substring(index+ ANDROID_ASSETS_PREFIX.length());
                }
                try {
                    InputStream inputStream = appContext.getAssets().open(filePath);
                    // An asset counts only if it has at least one byte; a failed open is logged
                    // and leaves fileExists false.
                    fileExists = inputStream.read() != -1;
                    inputStream.close();
                } catch (Exception e) {
                    Log.d(AppConfig.class.getName(),""+localUrl,e);
                }
            }

            if(fileExists){
                if (schema) {
                    return localUrl;
                }else{
                    return FILE_SCHEMA+localUrl;
                }
            }
        }
        // Default used when launch_url is not set.
        return sPreferences.getString("launch_url","http://127.0.0.1:8080/dist/index.js");
    }

    public static Boolean isLaunchLocally() {
        return sPreferences.getBoolean("launch_locally",false);
    }

    public static void loadSetting(Context context,String appConfigRes){
        appContext = context;
        AppConfigXmlParser appConfigXmlParser = new AppConfigXmlParser();
        appConfigXmlParser.parse(context,appConfigRes);
        sPreferences = appConfigXmlParser.getPreferences();
    }
}
