/*
 * Lets Weex JavaScript open another Weex page or the home screen in a new activity, and close the
 * current activity. open and toHome both go through startIntent, which builds an intent carrying
 * the instance id, bundle URL, parameters and init data. startIntent then starts that intent for a
 * result using one fixed request code. Each public call overwrites the stored success and failure
 * callbacks. onActivityResult therefore reports the launched activity's outcome to the pair set by
 * the most recent call.
 */
package com.dalvivia.weex.plugin.navigator;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXCompatModule;

/**
 * 导航模块<br/>
 * 功能:打开新的native activity,并传递instanceId, bundleUrl等参数
 */
public class NavModule extends WXCompatModule {
    /**
     * Extra key under which the calling Weex instance's id travels to the new activity.
     */
    private static final String INSTANCE_ID = "instanceId";
    /**
     * Matched in onActivityResult so that results from activities this module did not start are
     * ignored.
     */
    private final int requestCode = 0xABCD;
    /**
     * Shared with onActivityResult and overwritten by every open, toHome or close call.
     */
    private JSCallback failureCallback;
    private JSCallback successCallback;

    /**
     * 打开URL页面
     */
    @JSMethod
    public void open(String pageUrl, JSONObject jsonParams, String jsonInitData, JSCallback successCallback, JSCallback failureCallback) {
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
        // A URL made only of whitespace counts as missing: "  " trims to length 0.
        if (pageUrl == null || pageUrl.trim().length() == 0) {
            String info = "没有要加载的页面";
            if (failureCallback != null) {
                invokeCallback(info, failureCallback);
            } else {
                // Without a failure callback, the message is shown to the user as a toast.
                Toast.makeText(getActivity(), info, Toast.LENGTH_SHORT).show();
            }
        } else {
            startIntent(pageUrl, false, requestCode, jsonParams, jsonInitData);
        }
    }

    /**
     * 打开首页Activity
     */
    @JSMethod
    public void toHome(JSONObject jsonParams, String jsonInitData, JSCallback successCallback, JSCallback failureCallback) {
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
        // Uses a null URL, so the "bundleUrl" extra is null and the intent action is ACTION_MAIN.
        startIntent(null, true, requestCode, jsonParams, jsonInitData);
    }

    /**
     * @param pageUrl     为空或null时表示没有要打开的新Weex页面
     * @param isHome      为true表示使用 Intent.ACTION_MAIN
     * @param requestCode 用于返回处理的requestCode
     */
    private void startIntent(String pageUrl, boolean isHome, int requestCode, JSONObject jsonParams, String jsonInitData) {
        Intent intent = new Intent(isHome ? Intent.ACTION_MAIN : Intent.ACTION_VIEW);
        // The category is built from the package name, for example
        // "com.example.app.intent.category.WEEX", so only activities declaring that category can
        // resolve the intent.
        intent.addCategory(getActivity().getPackageName() + ".intent.category.WEEX");
        intent.putExtra(INSTANCE_ID, mWXSDKInstance.getInstanceId());
        intent.putExtra("bundleUrl", pageUrl);
        intent.putExtra("jsonParams", jsonParams);
        intent.putExtra("jsonInitData", jsonInitData);

        try {
            // If the start throws, for example when no activity matches, the failure callback
            // receives the page URL, which is null for toHome.
            getActivity().startActivityForResult(intent, requestCode, null);
        } catch (Exception e) {
            Log.e(getModuleName(), "open", e);
            invokeCallback(pageUrl, failureCallback);
        }
    }

    /**
     * 关闭当前Activity
     */
    @JSMethod
    public void close(JSCallback successCallback, JSCallback failureCallback) {
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
        try {
            // finish only requests closing, so the success callback runs while the activity is
            // still being torn down.
            getActivity().finish();
            invokeCallback(mWXSDKInstance.getBundleUrl(), successCallback);
        } catch (Exception e) {
            Log.e(getModuleName(), "close", e);
            invokeCallback(mWXSDKInstance.getBundleUrl(), failureCallback);
        }
    }

    private void invokeCallback(Object data, JSCallback jsCallback) {
        if (jsCallback != null) {
            jsCallback.invoke(data);
        }
    }

    Activity getActivity() {
        return (Activity) mWXSDKInstance.getContext();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.requestCode == requestCode) {
            // Any result other than RESULT_OK, including RESULT_CANCELED, is routed to the failure
            // callback.
            boolean error = resultCode != Activity.RESULT_OK;
            // The callback gets the returned intent's extras as an object; without a returned
            // intent it gets an empty string instead of null.
            JSONObject extras = new JSONObject();
            if (data != null && data.getExtras() != null) {
                // Copies every extra by key; for example, a returned extra "id"=5 becomes
                // {"id":5}.
                for (String key : data.getExtras().keySet()) {
                    extras.put(key, data.getExtras().get(key));
                }
            }
            invokeCallback(data != null ? extras : "", error ? failureCallback : successCallback);
        }
    }

}
