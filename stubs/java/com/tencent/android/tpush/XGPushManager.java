package com.tencent.android.tpush;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.UUID;

/**
 * Stand-in for the Tencent XG push client (not served; there is no push server). Registration
 * answers through its callback with a token kept for this install, and is also reported as the
 * FEEDBACK broadcast; a local notification arrives as the PUSH_MESSAGE broadcast that the app's
 * receiver handles, and is shown in the style last set, if any.
 */
public class XGPushManager {
    private static long sMsgId;
    private static XGBasicPushNotificationBuilder sBuilder;

    public static void registerPush(Context context) {
        registerPush(context, null, null);
    }

    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        String token = context.getSharedPreferences("xg_push", Context.MODE_PRIVATE).getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            context.getSharedPreferences("xg_push", Context.MODE_PRIVATE).edit().putString("token", token).apply();
        }
        if (callback != null) {
            callback.onSuccess(token, 0);
        }
        context.sendBroadcast(feedback(context, XGPushBaseReceiver.FEEDBACK_REGISTER).putExtra("token", token));
    }

    public static void unregisterPush(Context context, XGIOperateCallback callback) {
        if (callback != null) {
            callback.onSuccess(null, 0);
        }
        context.sendBroadcast(feedback(context, XGPushBaseReceiver.FEEDBACK_UNREGISTER));
    }

    public static void setPushNotificationBuilder(Context context, int id, XGBasicPushNotificationBuilder builder) {
        sBuilder = builder;
    }

    public static long addLocalNotification(Context context, XGLocalMessage message) {
        long id = ++sMsgId;
        if (sBuilder != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .notify((int) id, sBuilder.build(context, message.title, message.content));
        }
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(context.getPackageName())
                .putExtra("notification", true).putExtra("msg_id", id).putExtra("title", message.title)
                .putExtra("content", message.content));
        return id;
    }

    /** The activity was not opened from a notification here, so there is no click result. */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        return null;
    }

    public static void onActivityStoped(Activity activity) {
    }

    private static Intent feedback(Context context, int type) {
        return new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName())
                .putExtra("feedback_type", type);
    }
}
