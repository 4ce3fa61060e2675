/*
 * Shares one piece of content to a single named platform through OnekeyShare and reports back to
 * the page through JS callbacks. The name is first checked with ShareType.valueOf, so an unknown
 * name fails at once and nothing is shown. Callbacks are called with invokeAndKeepAlive so they
 * stay usable for later calls, and either one may be null.
 */
package com.dalvivia.weex.plugin.shared;

import android.app.Activity;

import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * Shares the page's content (title, text, imageUrl, url) straight to one platform of ShareType.
 */
public class ShareHelper {

    /**
     * A single shared instance created eagerly; the helper keeps no state between calls.
     */
    private static final ShareHelper instance = new ShareHelper();

    public static ShareHelper getInstance() {
        return instance;
    }

    public void shareToSignPlatform(Activity activity, String platformType, Map<String, Object> options,
                                    final JSCallback success, final JSCallback failure) {
        try {
            ShareType.valueOf(platformType);
        } catch (IllegalArgumentException e) {
            if (failure != null) failure.invokeAndKeepAlive("不支持的分享平台:" + platformType);
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setPlatform(platformType);
        oks.setTitle(text(options, "title"));
        oks.setText(text(options, "text"));
        oks.setImageUrl(text(options, "imageUrl"));
        oks.setUrl(text(options, "url"));
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                if (success != null) success.invokeAndKeepAlive("分享成功!");
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                if (failure != null) failure.invokeAndKeepAlive("分享失败了!");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                // A cancel is reported through the failure callback, with its own message.
                if (failure != null) failure.invokeAndKeepAlive("分享已取消");
            }
        });
        oks.show(activity);
    }

    /**
     * A missing option becomes null, and any other value goes through toString, so the number 5
     * becomes "5".
     */
    private static String text(Map<String, Object> options, String key) {
        Object value = options.get(key);
        return value == null ? null : value.toString();
    }
}
