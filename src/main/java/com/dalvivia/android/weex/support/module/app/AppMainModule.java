/*
 * Weex module exposing native helpers to JavaScript: it toggles the progress bar and overlay
 * layer, reports the network type, opens a browser or a dialog-themed Weex page, starts phone
 * calls, and manages embedded sub-pages called display areas. Most calls first resolve the host
 * activity through getWXPageActivity, which also attaches this module's lifecycle listener to that
 * activity if it has none. Each display area is a PageInstance drawn into the activity's mark
 * container and stored in pageInstances under its SDK instance id. The listener relays every
 * activity lifecycle and back-press event to all stored areas, and destroy disposes whatever areas
 * remain.
 */
package com.dalvivia.android.weex.support.module.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivia.android.weex.support.ActivityLifeCycleListener;
import com.dalvivia.android.weex.support.PageInstance;
import com.dalvivia.android.weex.support.R;
import com.dalvivia.android.weex.support.WXDialogThemeActivity;
import com.dalvivia.android.weex.support.WXPageActivity;
import com.dalvivia.android.weex.support.utils.NetworkUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXCompatModule;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppMainModule extends WXCompatModule {


    /**
     * Keyed by SDK instance id, the string addDisplayArea returns and removeDisplayArea expects; a
     * concurrent map lets lifecycle callbacks iterate values while areas are added or removed
     * without ConcurrentModificationException.
     */
    Map<String, PageInstance> pageInstances = new ConcurrentHashMap<>();


    /**
     * Shows the host's progress bar; with autoHideSeconds above zero it schedules a hide and then
     * sends "timeout" to the callback, while zero or negative leaves the bar up until
     * hideProgressBar. Does nothing without a WXPageActivity host.
     */
    @JSMethod
    public void showProgressBar(final int autoHideSeconds, final JSCallback delayCallback) {
        WXPageActivity context = getWXPageActivity();
        if (context != null) {
            context.showProgressBar();
            if (autoHideSeconds > 0) {
                // Multiplying by a long keeps large second counts from overflowing, e.g. 3 becomes
                // 3000 ms.
                context.invokeAsyncTask(autoHideSeconds * 1000L, new Runnable() {
                    @Override
                    public void run() {
                        hideProgressBar();
                        if (delayCallback != null) {
                            // invokeAndKeepAlive leaves the JS callback usable for later
                            // invocations.
                            delayCallback.invokeAndKeepAlive("timeout");
                        }
                    }
                });
            }
        }
    }


    /**
     * Returns null when the instance context is not a WXPageActivity. On first use it installs
     * lifeCycleListener only if the activity has no listener yet, so areas receive lifecycle
     * events only after some method here has run, and a listener set elsewhere is kept.
     */
    public WXPageActivity getWXPageActivity() {
        WXPageActivity context = null;
        if (mWXSDKInstance.getContext() instanceof WXPageActivity) {
            context = (WXPageActivity) mWXSDKInstance.getContext();

            if (context.getLifeCycleListener() == null) {
                context.setLifeCycleListener(lifeCycleListener);
            }

        }
        return context;
    }

    @JSMethod
    public void hideProgressBar() {
        WXPageActivity context = getWXPageActivity();
        if (context != null) {
            context.hideProgressBar();
        }
    }

    /**
     * Runs off the UI thread and reports the type both as return value and through the callback;
     * if NetworkUtils or the callback throws, the warning is logged and -1 is returned.
     */
    @JSMethod(uiThread = false)
    public int getNetworkType(JSCallback jsCallback) {
        int networkType = -1;

        try {
            networkType = NetworkUtils.getNetworkType(mWXSDKInstance.getContext());
            if (jsCallback != null) {
                jsCallback.invokeAndKeepAlive(networkType);
            }
        } catch (Exception e) {
            Log.w(getClass().getName(), "getNetworkType", e);
            networkType = -1;
        }
        return networkType;
    }

    @JSMethod
    public void showMarkLayer() {

        // Only the null check is used here; getMarkLayer resolves the host again.
        WXPageActivity context = getWXPageActivity();
        if (context != null) {
            getMarkLayer().setVisibility(View.VISIBLE);
        }
    }

    @JSMethod
    public void hideMarkLayer() {

        WXPageActivity context = getWXPageActivity();
        if (context != null) {
            getMarkLayer().setVisibility(View.GONE);
        }
    }

    /**
     * 打开页面
     *
     * @param action          页面类型
     * @param param
     * @param successCallback 暂时无用
     * @param failureCallback 失败回调
     */
    @JSMethod
    public void openActivity(final String action, final Map param, final JSCallback successCallback,
                             final JSCallback failureCallback) {
        // Single error payload with a "message" key, sent to failureCallback on each failure path.
        Map<String, String> errMap = new HashMap<String, String>();
        try {
            // Actions other than BROWSER and weex_fullscreen_ad fall through with neither callback
            // called.
            if ("BROWSER".equalsIgnoreCase(action)) {
                if (param != null && param.containsKey("url")) {
                    String url = (String) param.get("url");
                    if (!url.startsWith("http://")
                            && !url.startsWith("https://")) {
                        url = "http://" + url;
                    }
                    Intent Urlintent = new Intent("android.intent.action.VIEW");
                    Urlintent.setData(Uri.parse(url));
                    Urlintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getWXPageActivity().startActivity(Urlintent);
                } else {
                    if (failureCallback != null) {
                        errMap.put("message", "url参数不可空");
                        failureCallback.invokeAndKeepAlive(errMap);
                    }
                }
            } else if ("weex_fullscreen_ad".equalsIgnoreCase(action)) {
                // A null param makes containsKey throw, which the catch below turns into a failure
                // callback.
                if (param.containsKey("url")) {
                    Intent intent = new Intent(mWXSDKInstance.getContext(),
                            WXDialogThemeActivity.class);
                    intent.putExtra("bundleUrl", (String) param.get("url"));
                    getWXPageActivity().startActivity(intent);
                    // Called right after startActivity so the new page slides up and the current
                    // one slides down.
                    getWXPageActivity().overridePendingTransition(R.anim.weex_push_up_in, R.anim.weex_pop_down_out);
                } else {
                    if (failureCallback != null) {
                        errMap.put("message", "参数不可空");
                        failureCallback.invokeAndKeepAlive(errMap);
                    }
                }

            }
        } catch (Exception e) {
            // Any exception, including a missing WXPageActivity host, is reported with the
            // exception text appended to the message.
            e.printStackTrace();
            if (failureCallback != null) {
                errMap.put("message", "跳转失败:" + e);
                failureCallback.invokeAndKeepAlive(errMap);
            }
        }
    }

    /**
     * Callers must have a WXPageActivity host, since the result of getWXPageActivity is
     * dereferenced directly.
     */
    protected ViewGroup getMarkLayer() {
        return getWXPageActivity().getMarkContainer();
    }


    /**
     * Forwards each host lifecycle and back-press event to every stored display area so embedded
     * pages follow the activity's state.
     */
    final ActivityLifeCycleListener lifeCycleListener = new ActivityLifeCycleListener() {
        @Override
        public void onCreate(Activity activity) {
            for (PageInstance pageInstance : pageInstances.values()) {
                pageInstance.getSdkInstance().onActivityCreate();
            }
        }

        @Override
        public void onStart(Activity activity) {
            for (PageInstance pageInstance : pageInstances.values()) {
                pageInstance.getSdkInstance().onActivityStart();
            }
        }

        @Override
        public void onPause(Activity activity) {
            for (PageInstance pageInstance : pageInstances.values()) {
                pageInstance.getSdkInstance().onActivityPause();
            }
        }

        @Override
        public void onResume(Activity activity) {
            for (PageInstance pageInstance : pageInstances.values()) {
                pageInstance.getSdkInstance().onActivityResume();
            }
        }

        @Override
        public void onStop(Activity activity) {
            for (PageInstance pageInstance : pageInstances.values()) {
                pageInstance.getSdkInstance().onActivityStop();
            }
        }

        @Override
        public void onDestroy(Activity activity) {
            for (PageInstance pageInstance : pageInstances.values()) {
                pageInstance.getSdkInstance().onActivityDestroy();
            }
        }

        @Override
        public void onBackPressed(Activity activity) {

            for (PageInstance pageInstance : pageInstances.values()) {
                pageInstance.getSdkInstance().onBackPressed();
            }
        }
    };

    /**
     * Creates a page in the host's mark container, stores it, moves it to resumed state and loads
     * it, returning its id; returns null and creates nothing when there is no WXPageActivity host.
     */
    @JSMethod
    public String addDisplayArea(final String pageUrl) {
        WXPageActivity context = getWXPageActivity();
        if (context == null) {
            return null;
        }

        PageInstance pageInstance = new PageInstance(pageUrl, context.getMarkContainer());

        pageInstances.put(pageInstance.getSdkInstance().getInstanceId(), pageInstance);

        initStatus(pageInstance);
        pageInstance.load();

        return pageInstance.getSdkInstance().getInstanceId();

    }

    /**
     * Replays create, start and resume in that order because the area joins an activity that is
     * already running and would otherwise miss those events.
     */
    private void initStatus(PageInstance pageInstance) {
        pageInstance.getSdkInstance().onActivityCreate();
        pageInstance.getSdkInstance().onActivityStart();
        pageInstance.getSdkInstance().onActivityResume();

    }

    /**
     * Unregisters and disposes the area, returning its page URL, or null for an unknown id.
     */
    @JSMethod
    public String removeDisplayArea(final String areaId) {
        PageInstance pageInstance = pageInstances.remove(areaId);
        String pageUrl = null;
        if (pageInstance != null) {
            pageUrl = pageInstance.getPageUrl();
            pageInstance.dispose();
        }
        return pageUrl;
    }

    @JSMethod
    public void removeAllDisplayArea() {

        // Every area is disposed before the map is emptied in one step.
        for (Map.Entry<String, PageInstance> entry : pageInstances.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().dispose();
            }
        }
        pageInstances.clear();
    }


    /**
     * callDirect 1 places the call at once with ACTION_CALL, which needs the CALL_PHONE
     * permission; any other value opens the dialer with the number filled in. An empty or null
     * number only reports failure, and success is not invoked on any path.
     */
    @JSMethod
    public void callPhone(
            int callDirect, String phone, JSCallback success, JSCallback failure) {

        if (TextUtils.isEmpty(phone)) {
            if (failure != null) {
                failure.invokeAndKeepAlive("被叫号码不能为空");
            }
        } else {

            if (callDirect == 1) {// 直接打出
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                mWXSDKInstance.getContext().startActivity(intent);
            } else {
                // 拨打接口，需要用户手动确认
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                mWXSDKInstance.getContext().startActivity(intent);
            }
        }
    }


    /**
     * Disposes remaining display areas when the module itself is torn down.
     */
    @Override
    public void destroy() {
        super.destroy();
        removeAllDisplayArea();
    }
}
