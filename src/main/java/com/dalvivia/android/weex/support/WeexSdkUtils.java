/*
 * Initializes the Weex runtime for an app in one call. It installs a crash logger if none exists,
 * registers the app name and package as Weex custom options, and starts the engine with OkHttp and
 * Glide adapters. It then adds a cache rule for Weex JS bundles and loads the app settings and
 * plugins. Custom options are added before WXSDKEngine.initialize, and plugin XML names are
 * registered before PluginManager.init.
 */
package com.dalvivia.android.weex.support;

import android.app.Application;
import android.util.Log;

import com.dalvivia.android.weex.support.commons.adapter.GlideImageAdapter;
import com.dalvivia.android.weex.support.commons.adapter.OkHttpAdapter;
import com.dalvivia.android.weex.support.commons.util.AppConfig;
import com.dalvivia.android.weex.support.pluginmanager.PluginManager;
import com.taobao.weex.InitConfig;
import com.taobao.weex.WXSDKEngine;

public abstract class WeexSdkUtils {
    public static void initSDK(final Application application, String appConfigXmlRes, String ... pluginXmlRes) {
        // The handler is installed only when none is present. It logs the throwable, prints a
        // stack trace and sleeps two seconds on the crashing thread.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    Log.e(application.getPackageName(), "uncaughtException", e);

                    Thread.dumpStack();
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e1) {

                    }

                }
            });
        }

        WXSDKEngine.addCustomOptions("appName", application.getString(R.string.app_name));
        WXSDKEngine.addCustomOptions("appGroup", application.getPackageName() );

        WXSDKEngine.initialize(application,
                new InitConfig.Builder()
                        .setHttpAdapter(new OkHttpAdapter())
                        .setImgAdapter(new GlideImageAdapter())
                        .build()
        );

        // Any URI containing "/weex/js/", in any case, is cached for 900 seconds (60*15); every
        // other URI, and null, gets 0.
        OkHttpAdapter.getCacheFilters().add(new OkHttpAdapter.CacheFilter() {

            int seconds = 60 * 15;

            @Override
            public int cacheTime(String uri) {

                if (uri != null && uri.toLowerCase().contains("/weex/js/")) {
                    return seconds;
                }
                return 0;
            }
        });


        // A null or blank resource name loads the default settings instead of a named XML
        // resource.
        if (appConfigXmlRes == null || appConfigXmlRes.trim().length() == 0) {
            AppConfig.loadDefaultSetting(application);
        } else {
            AppConfig.loadSetting(application, appConfigXmlRes);
        }

        PluginManager.addConfigXmlResNames(pluginXmlRes);
        PluginManager.init(application);

    }
}
