/*
 * Bundles general native helpers for Weex script: launching activities and apps, restarting,
 * reporting package, thread and network info, sizing native views, and two key-value caches.
 * Results go through sendCallback, which delivers to a kept-alive callback or logs a warning when
 * none is given. It also returns the value, so a method can answer both synchronously and by
 * callback. The string cache is read-through: an in-memory map fronts a private SharedPreferences
 * file, and writes go to both; the object cache lives only in memory. Both caches and the
 * preferences handle are static, so every module instance shares them.
 */
package com.dalvivia.weex.plugin.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.dalvivia.android.weex.support.MainActivity;
import com.dalvivia.android.weex.support.WXPageActivity;
import com.dalvivia.android.weex.support.utils.NetworkUtils;
import com.dalvivia.weex.plugin.utils.DeviceUtils;
import com.dalvivia.weex.plugin.utils.FileUtils;
import com.dalvivia.weex.plugin.utils.OpenAppUtils;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.Destroyable;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.ui.component.WXComponent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 一些常用的方法实现封装
 */
public class CommonModule extends WXModule implements Destroyable {

    /**
     * Opened lazily by getLocalStorage and reused afterwards.
     */
    private static SharedPreferences localStorage = null;
    /**
     * Mirror of persisted string values, filled on writes and on reads that miss memory but hit
     * preferences.
     */
    private static Map<String, String> cacheMap = new ConcurrentHashMap<>();
    /**
     * Holds Serializable objects for the life of the process only; nothing here is written to
     * disk.
     */
    private static Map<String, Object> memMap = new ConcurrentHashMap<>();

    @JSMethod
    public void setGlobalTopStatusBarColor(int color) {
        WXPageActivity.statusBarColor = color;
    }

    /**
     * 重启本应用
     */
    @JSMethod
    public void restartSelf(JSCallback failure) {
        // Passing null to getPackageName makes sendCallback log the package name as a warning
        // before it is used here.
        restartApp(getPackageName(null), failure);
    }

    @JSMethod
    public void restartApp(String appId, JSCallback failure) {
        try {
            ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
            // The package is first handed to the ActivityManager's restartPackage; the launch
            // intent below then starts it again.
            manager.restartPackage(appId);
            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(appId);
            if (intent == null) {
                sendCallback(failure, "未找到启动页面: " + appId);
                return;
            }
            // NEW_TASK together with CLEAR_TASK starts the launch activity in a fresh task,
            // clearing the activities already in that task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getActivity().startActivity(intent);

        } catch (Exception e) {
            sendCallback(failure, e.getMessage());
        }

    }

    @JSMethod
    public void toHome(String url, boolean isReload) {

        HashMap<String, Serializable> params = new HashMap<>();
        if (url != null) {
            params.put("bundleUrl", url);
        }
        // isReload is inverted into useOldInstance: reloading selects NEW_TASK, otherwise
        // SINGLE_TOP reuses an instance already on top, and CLEAR_TOP is always added. A null url
        // simply leaves out the bundleUrl extra.
        startLocalActivity(MainActivity.class.getName(), true, !isReload, params);
    }

    /**
     * 打开原生本地页面
     *
     * @param className      类名,必须是本项目的
     * @param isTop          是否在最前面
     * @param useOldInstance 是否使用原有的热启动
     */
    @JSMethod
    public void startLocalActivity(String className, boolean isTop, boolean useOldInstance, Map<String, Serializable> params) {
        startActivity(getPackageName(null), className, isTop, useOldInstance, params);
    }

    /**
     * 打开原生其它项目页面
     *
     * @param packageName    类名所在包名
     * @param className      类名,
     * @param isTop          是否在最前面
     * @param useOldInstance 是否使用原有的热启动
     */
    @JSMethod
    public void startActivity(String packageName, String className, boolean isTop, boolean useOldInstance, Map<String, Serializable> params) {
        Intent intent = new Intent();
        intent.setClassName(packageName, className);
        // setFlags replaces all flags, so exactly one of SINGLE_TOP or NEW_TASK is chosen here and
        // CLEAR_TOP can only be ORed in afterwards.
        intent.setFlags(useOldInstance ? Intent.FLAG_ACTIVITY_SINGLE_TOP : Intent.FLAG_ACTIVITY_NEW_TASK);

        if (params != null) {
            for (Map.Entry<String, Serializable> entry : params.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }

        if (isTop) {
            // Example: useOldInstance true and isTop true give SINGLE_TOP | CLEAR_TOP, bringing an
            // existing instance forward and closing the activities above it.
            intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        getActivity().startActivity(intent);

    }


    @JSMethod
    public void setOnActCallback(JSCallback callback) {
        // Only a WXPageActivity host can hold the callback; any other host ignores the call
        // without reporting.
        if (getActivity() instanceof WXPageActivity) {
            ((WXPageActivity) getActivity()).activityStatusCallback = callback;
        }
    }

    @JSMethod
    public void setNativeViewSize(String elementRef, double reqWidth, double reqHeight) {

        WXComponent wxComponent = WXSDKManager.getInstance().getWXRenderManager().getWXComponent(mWXSDKInstance.getInstanceId(), elementRef);
        if (wxComponent != null && wxComponent.getHostView() != null) {
            // The doubles are cast to int, truncating toward zero, so 120.9 becomes 120; nothing
            // happens if the ref is unknown in this instance or the component has no host view.
            wxComponent.getHostView().setLayoutParams(new ViewGroup.LayoutParams((int) (reqWidth), (int) (reqHeight)));
        }

    }

    /**
     * 重新加载这个页面，页面刷新
     */
    @JSMethod
    public void reload() {
        if (getActivity() instanceof WXPageActivity) {
            ((WXPageActivity) getActivity()).reload();
        }
    }

    @JSMethod
    public String getCache(String key, JSCallback callback) {
        // Read-through: memory first, then preferences; a preferences hit is copied into memory so
        // later reads skip disk. A miss in both returns null and delivers null to the callback.
        String data = getCacheMap().get(key);
        if (data == null) {
            data = getLocalStorage().getString(key, null);
            if (data != null) {
                getCacheMap().put(key, data);
            }
        }
        return sendCallback(callback, data);
    }

    @JSMethod
    public String setCache(String key, String value) {
        // The returned previous value comes from memory only, so a key stored in an earlier
        // process but not yet read returns null. A null key or value makes the concurrent map
        // throw NullPointerException before anything is persisted.
        String data = getCacheMap().put(key, value);
        // commit writes synchronously on the calling thread, so the value is on disk when the
        // method returns.
        getLocalStorage().edit().putString(key, value).commit();
        return data;
    }

    @JSMethod
    public String removeCache(String key) {
        String data = getCacheMap().remove(key);
        getLocalStorage().edit().remove(key).commit();
        return data;
    }


    @JSMethod
    public Serializable getMemCache(String key, JSCallback callback) {
        return (Serializable) sendCallback(callback, getMemMap().get(key));
    }

    @JSMethod
    public Serializable setMemCache(String key, Serializable value) {
        // A null key or value throws NullPointerException from the concurrent map.
        return (Serializable) getMemMap().put(key, value);
    }

    @JSMethod
    public Serializable removeMemCache(String key) {
        return (Serializable) getMemMap().remove(key);
    }

    @JSMethod
    public String getPackageName(JSCallback callback) {
        return sendCallback(callback, mWXSDKInstance.getContext().getPackageName());
    }

    @JSMethod
    public boolean isMainUIThread(JSCallback callback) {
        // True only when called on the thread that owns the main Looper.
        return sendCallback(callback, Looper.getMainLooper().getThread() == Thread.currentThread());
    }

    @JSMethod
    public int getNetworkType(JSCallback callback) {
        return sendCallback(callback, NetworkUtils.getNetworkType(mWXSDKInstance.getContext()));
    }

    /**
     * 启动某个程序页面
     */
    @JSMethod
    public void startPage(String appId, String url, Map<String, Object> params, JSCallback failure) {
        try {
            // appId is used as the package and url as the activity class name; no flags are set,
            // so the launch relies on the current Activity as the starting context.
            Intent intent = new Intent().setClassName(appId, url);
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    // Values that are not Serializable are skipped silently rather than failing
                    // the launch.
                    if (entry.getValue() instanceof Serializable) {
                        intent.putExtra(entry.getKey(), (Serializable) entry.getValue());
                    }
                }
            }
            getActivity().startActivity(intent);
        } catch (Exception e) {
            sendCallback(failure, e.getMessage());
        }
    }

    Activity getActivity() {
        return (Activity) mWXSDKInstance.getContext();
    }

    @Override
    public void destroy() {

    }


    /**
     * The fields are initialised at class load, so the null branch only matters if a field is
     * cleared; synchronized keeps two callers from creating separate maps.
     */
    private synchronized static Map<String, Object> getMemMap() {
        if (memMap == null) {
            memMap = new ConcurrentHashMap<>();
        }
        return memMap;
    }

    private synchronized static Map<String, String> getCacheMap() {
        if (cacheMap == null) {
            cacheMap = new ConcurrentHashMap<>();
        }
        return cacheMap;
    }

    private synchronized SharedPreferences getLocalStorage() {
        if (localStorage == null) {
            // The preferences file is named after this class's fully qualified name and is private
            // to the app.
            localStorage = mWXSDKInstance.getContext().getSharedPreferences(getClass().getName(), Context.MODE_PRIVATE);
        }
        return localStorage;
    }

    /**
     * 打开指定应用，打开失败时若有下载地址则打开下载地址
     */
    @JSMethod
    public void openApp(String packageName, String downLoadUrl, JSCallback success, JSCallback failure) {
        try {
            boolean isInstalled = OpenAppUtils.hasInstallApp(getActivity(), packageName);
            if (isInstalled) {
                // An installed app that fails to open is handled exactly like one that is not
                // installed.
                isInstalled = OpenAppUtils.openApp(getActivity(), packageName);
            }
            if (isInstalled) {
                if (success != null) {
                    success.invokeAndKeepAlive("打开成功");
                }
            } else {
                if (failure != null) {
                    failure.invokeAndKeepAlive("打开失败");
                }
                // The failure callback fires first, then the download address, if any, is opened
                // by whatever handles ACTION_VIEW for that URI.
                if (!TextUtils.isEmpty(downLoadUrl)) {
                    Uri uri = Uri.parse(downLoadUrl);
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    getActivity().startActivity(it);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (failure != null) {
                failure.invokeAndKeepAlive("打开失败");
            }
        }
    }

    @JSMethod
    public void getAppVersionInfo(JSCallback success, JSCallback failure) {
        try {
            //获取packagemanager的实例
            PackageManager packageManager = getActivity().getPackageManager();
            //获取packageInfo
            PackageInfo packageInfo = packageManager.getPackageInfo(mWXSDKInstance.getContext().getPackageName(), 0);
            //获取版本号
            String versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            Map<String, Object> map = new HashMap<>();
            map.put("versionName", versionName);
            map.put("versionCode", versionCode);
            // getPackageName(null) also logs the name as a warning, because no callback is passed.
            map.put("packageName", getPackageName(null));
            sendCallback(success, map);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

            sendCallback(failure, e.getMessage());
        }

    }

    private <T> T sendCallback(JSCallback callback, T data) {
        if (callback != null) {
            callback.invokeAndKeepAlive(data);
        } else {
            // With no callback the value is only written to the log as a warning under the module
            // name; the return value is the same either way.
            Log.w(getModuleName(), "" + data);
        }
        return data;
    }

    @JSMethod
    public void getTempDirSize(JSCallback success) {


        // The raw size goes out under "size", alongside the formatted string from FileUtils under
        // "format".
        long cacheSize = DeviceUtils.getTotalCacheSize(getActivity());

        String str = FileUtils.getFormatSize(cacheSize);

        Map<String, Object> map = new HashMap<>();
        map.put("size", cacheSize);
        map.put("format", str);

        sendCallback(success, map);


    }

    @JSMethod
    public void cleanTempDir(JSCallback success) {
        FileUtils.clearAllCache(getActivity());
        // Success is reported only after clearing returns; an exception from clearing propagates
        // to the caller instead.
        sendCallback(success, "清除成功");
    }

}
