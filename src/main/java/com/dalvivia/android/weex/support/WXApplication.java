/*
 * Application subclass that keeps a static reference to itself and exposes process-wide holders: a
 * concurrent map, a plain thread-local and an inheritable thread-local. All are raw types, so
 * callers cast what they read. onCreate installs a default uncaught-exception handler that logs
 * each crash and then hands it to the handler that was set before, and afterwards initialises the
 * Weex SDK. The application field stays null until onCreate runs.
 */
package com.dalvivia.android.weex.support;

import android.support.multidex.MultiDexApplication;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WXApplication extends MultiDexApplication {
    private static final Map memCache = new ConcurrentHashMap();
    private static final ThreadLocal threadLocal = new ThreadLocal();
    private static final InheritableThreadLocal inheritableThreadLocal = new InheritableThreadLocal();

    public static WXApplication application;

    public static Map getMemCache() {
        return memCache;
    }

    public static ThreadLocal getThreadLocal() {
        return threadLocal;
    }

    public static InheritableThreadLocal getInheritableThreadLocal() {
        return inheritableThreadLocal;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // Uncaught exceptions are logged here, then passed on to the previous default handler.
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // Logged with the package name as the tag, so crashes can be filtered by app.
                Log.e(getPackageName(), "崩溃异常", e);
                // Delegating keeps the earlier default behaviour, on Android normally ending the
                // process; with no earlier handler the crash is only logged.
                if (previousHandler != null) {
                    previousHandler.uncaughtException(t, e);
                }
            }
        });
        //初始化SDK
        WeexSdkUtils.initSDK(this, null, "weex_plugin_config");
    }
}
