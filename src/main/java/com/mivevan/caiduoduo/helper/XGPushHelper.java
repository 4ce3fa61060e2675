/*
 * Turns Tencent XG push on or off according to the stored "k_default_push_msg" flag, which
 * defaults to on. When push is on, it registers with the logged-in user's id, or with "*" when
 * nobody is logged in, and then installs a notification style that opens MainTabActivity_ when
 * tapped. When push is off, it unregisters and logs the outcome. Registration and unregistration
 * use the application context, while the caller's context is used for debug mode, the stored flag
 * and the notification intent.
 */
package com.mivevan.caiduoduo.helper;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.util.Log;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.ui.MainTabActivity_;
import com.mivevan.caiduoduo.util.SharePersistentUtils;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.tencent.android.tpush.XGBasicPushNotificationBuilder;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

/**
 * 功能： 消息推送辅助类
 */
public class XGPushHelper {
    private static XGPushHelper instance;
    private XGPushHelper(){}
    public static XGPushHelper getInstance(){
        if(instance==null){
            instance = new XGPushHelper();
        }
        return instance;
    }
    public void registerOrNo(Context context){
        Context applicationContext = AppContext.getInstance().getApplicationContext();
        // Debug mode is turned on for every call, whatever the push setting is.
        XGPushConfig.enableDebug(context, true);
        boolean openPush = SharePersistentUtils.getBoolean(context,"k_default_push_msg",true);
        if(openPush){
            MemberInfo memberInfo = LoginHelper.getInstance().getLoginUser();
            if(memberInfo==null){
                // No user is logged in, so the account is "*", and both outcomes of the
                // registration are ignored.
                XGPushManager.registerPush(applicationContext,"*",new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {

                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {

                    }
                });
            }else{
                long userId = memberInfo.getId();
                // Ids below 10 get a leading zero, so id 7 registers as "07" and id 12 as "12".
                XGPushManager.registerPush(applicationContext, userId<10?"0"+userId:userId+"", new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {

                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {

                    }
                });
            }
            // The notification style is set after registration is requested, and only when push is
            // on.
            setPushNotificationBuilder(context);
        }else{
            XGPushManager.unregisterPush(applicationContext, new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                    Log.e("XGPush", "取消注册成功");
                }

                @Override
                public void onFail(Object data, int errCode, String msg) {
                    Log.e("XGPush", "取消注册失败");
                }
            });
        }
    }

    /**
     * 功能： 设置推送通知的样式
     * @param context
     */
    private void setPushNotificationBuilder(Context context){
        Context applicationContext = AppContext.getInstance().getApplicationContext();
        Intent notificationIntent = new Intent(context, MainTabActivity_.class);
        // Tapping the notification opens MainTabActivity_, using request code 1 and no flags.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 1,notificationIntent, 0);
        XGBasicPushNotificationBuilder build = new XGBasicPushNotificationBuilder();
        // The sound is the device's default alarm ringtone, and FLAG_AUTO_CANCEL dismisses the
        // notification once it is tapped.
        build.setIcon(R.drawable.icon)
                .setSound(RingtoneManager.getActualDefaultRingtoneUri(applicationContext,RingtoneManager.TYPE_ALARM))
                .setDefaults(Notification.DEFAULT_SOUND)
                .setFlags(Notification.FLAG_AUTO_CANCEL)
                .setContentIntent(contentIntent);
        // The style is registered under builder id 2.
        XGPushManager.setPushNotificationBuilder(applicationContext, 2, build);

    }

}
