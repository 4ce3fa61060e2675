/*
 * Starts a WeChat login for script. wxLogin checks that options holds both appId and appSecret,
 * registers them with the WXLoginHelper singleton, stores the callbacks on that helper, then posts
 * loginToWx to run 1500 ms later.
 */
package com.dalvivia.weex.plugin.thirdlogin;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.dalvivia.weex.plugin.thirdlogin.wxlogin.WXLoginHelper;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.Map;

public class ThirdLoginModule extends WXModule {
    @JSMethod
    public void wxLogin(Map<String, Object> options, JSCallback successCallback, JSCallback failCallBack) {
        if (options == null || !options.containsKey("appId") || !options.containsKey("appSecret")) {
            sendCallback(failCallBack, "参数appId或appSecret不可空");
            return;
        }
        // A non-String value under either key throws ClassCastException here.
        String appId = (String) options.get("appId");
        String appSecret = (String) options.get("appSecret");
        WXLoginHelper.shareInstance().regToWx(getContext(), appId,appSecret);
        WXLoginHelper.shareInstance().setSuccessCallback(successCallback);
        WXLoginHelper.shareInstance().setFailCallback(failCallBack);
        // The Handler binds to the calling thread's looper, so loginToWx runs on that thread after
        // the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                WXLoginHelper.shareInstance().loginToWx();
            }
        }, 1500);
    }

    Context getContext() {
        return mWXSDKInstance.getContext();
    }

    /**
     * Returns msg unchanged; with no callback the message is logged as a warning under the module
     * name instead.
     */
    private <T> T sendCallback(JSCallback callback, T msg) {
        if (callback != null) callback.invokeAndKeepAlive(msg);
        else Log.w(getModuleName(), msg + "");
        return msg;
    }
}
