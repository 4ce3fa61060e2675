package com.tencent.android.tpush;

/** Stand-in for XG push's notification-click result (not served); action type 0 opened, 2 cleared. */
public class XGPushClickedResult extends XGPushShowedResult {
    private final long actionType;

    XGPushClickedResult(long msgId, String title, String content, String customContent, long actionType) {
        super(msgId, title, content, customContent);
        this.actionType = actionType;
    }

    public long getActionType() {
        return actionType;
    }
}
