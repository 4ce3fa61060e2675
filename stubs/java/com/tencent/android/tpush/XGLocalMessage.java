package com.tencent.android.tpush;

/** Stand-in for XG push's local notification (not served); delivered by XGPushManager. */
public class XGLocalMessage {
    String title;
    String content;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
