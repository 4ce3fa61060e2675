package com.tencent.android.tpush;

/** Stand-in for XG push's shown-notification result (not served). */
public class XGPushShowedResult extends XGPushTextMessage {
    private final long msgId;

    XGPushShowedResult(long msgId, String title, String content, String customContent) {
        super(title, content, customContent);
        this.msgId = msgId;
    }

    public long getMsgId() {
        return msgId;
    }
}
