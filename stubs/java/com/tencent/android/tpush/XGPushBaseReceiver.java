/*
 * The stub's onReceive only answers the PUSH_MESSAGE and FEEDBACK broadcasts that XGPushManager
 * here sends, so onSetTagResult, onDeleteTagResult and onNotifactionClickedResult are never called
 * from it, whereas the XG SDK calls them after tag changes and notification clicks.
 */
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Tencent XG push receiver base (not served). A push arrives as a broadcast to
 * this app's package: {@link #ACTION_PUSH_MESSAGE} carries a shown notification (extra
 * "notification" true) or a text message, {@link #ACTION_FEEDBACK} the answers to registration. {@link XGPushManager} sends them.
 */
public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final int SUCCESS = 0;
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";
    static final int FEEDBACK_REGISTER = 1;
    static final int FEEDBACK_UNREGISTER = 2;

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String custom = intent.getStringExtra("custom_content");
        long msgId = intent.getLongExtra("msg_id", 0L);
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            if (intent.getBooleanExtra("notification", false)) {
                onNotifactionShowedResult(context, new XGPushShowedResult(msgId, title, content, custom));
            } else {
                onTextMessage(context, new XGPushTextMessage(title, content, custom));
            }
        } else if (ACTION_FEEDBACK.equals(intent.getAction())) {
            // A feedback broadcast without "error_code" counts as SUCCESS.
            int code = intent.getIntExtra("error_code", SUCCESS);
            switch (intent.getIntExtra("feedback_type", 0)) {
                case FEEDBACK_REGISTER:
                    onRegisterResult(context, code, new XGPushRegisterResult(intent.getStringExtra("token")));
                    break;
                case FEEDBACK_UNREGISTER:
                    onUnregisterResult(context, code);
                    break;
                default:
                    break;
            }
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt);
}
