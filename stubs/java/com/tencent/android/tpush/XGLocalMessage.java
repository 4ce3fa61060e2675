package com.tencent.android.tpush;

/** Stand-in for XG push's local notification (not served); delivered by XGPushManager. */
public class XGLocalMessage {
    String title;
    String content;
    String customContent;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustomContent(String customContent) {
        this.customContent = customContent;
    }
}
