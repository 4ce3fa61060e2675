package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * Plain stand-in for ShareSDK's one-key share (not served): no share client is installed on this
 * device, so {@link #show} answers the callback with an error.
 */
public class OnekeyShare {
    private PlatformActionListener callback;
    private String platform = "";

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void addHiddenPlatform(String platform) {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        if (callback != null) {
            callback.onError(new Platform(platform), Platform.ACTION_SHARE,
                    new IllegalStateException("share client not installed"));
        }
    }
}
