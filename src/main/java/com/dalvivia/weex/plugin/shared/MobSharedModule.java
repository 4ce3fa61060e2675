/*
 * Exposes sharing to script. shareSignPlatform rejects an empty platform name or an empty or null
 * content map through the failure callback, otherwise passes the current activity, platform,
 * options and both callbacks to the ShareHelper singleton.
 */
package com.dalvivia.weex.plugin.shared;

import android.app.Activity;
import android.text.TextUtils;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXCompatModule;

import java.util.Map;

public class MobSharedModule extends WXCompatModule {

    @JSMethod
    public void share(String accountId, JSCallback success, JSCallback failure) {

    }

    @JSMethod
    public void shareSignPlatform(String platformType, Map<String, Object> options, final JSCallback success, final JSCallback failure) {
        if (TextUtils.isEmpty(platformType)) {
            // invokeAndKeepAlive leaves the failure callback usable for later calls.
            if (failure != null) failure.invokeAndKeepAlive("未指定分享平台");
            return;
        }
        if (options == null || options.isEmpty()) {
            if (failure != null) failure.invokeAndKeepAlive("未指定分享内容");
            return;
        }
        // Validation above guarantees a non-empty platformType and options here.
        ShareHelper.getInstance().shareToSignPlatform(getActivity(), platformType, options, success, failure);
    }

    Activity getActivity() {
        return (Activity) mWXSDKInstance.getContext();
    }
}
