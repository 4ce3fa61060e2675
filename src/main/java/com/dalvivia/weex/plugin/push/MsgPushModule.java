/*
 * Configures and registers the XG push service from script, lets script choose the broadcast
 * category for incoming pushes, posts local notifications and reads stored messages. The category
 * is kept in a static field, so XGMessageReceiver, which runs outside any module instance, uses
 * the value set here when it broadcasts new messages. Message storage and listing go through
 * BroadcastHelper, which the receiver also uses.
 */
package com.dalvivia.weex.plugin.push;

import android.content.Context;
import android.util.Log;

import com.dalvivia.android.weex.support.utils.BroadcastHelper;
import com.dalvivia.weex.plugin.utils.ClassUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXCompatModule;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGLocalMessage;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.util.Map;

/**
 * 消息推送
 */
public class MsgPushModule extends WXCompatModule {

    /**
     * Event name the receiver broadcasts under the current category.
     */
    public static final String NEW_PUSH_MSG = "NEW_PUSH_MSG";

    /**
     * Static, so all module instances and the receiver share one value.
     */
    private static String pushMsgCategory = "PUSH_MSG_CATEGORY";

    public static String getPushMsgCategory() {
        return pushMsgCategory;
    }

    @JSMethod
    public void config(Map<String, Object> map) {
        if (map != null) {
            for (String key : map.keySet()) {
                // Each value becomes a pair of the context and the original value before
                // ClassUtils.copy applies the map to XGPushConfig's class; registration then runs
                // with that config. A null map does nothing.
                map.put(key, new Object[]{getContext(), map.get(key)});
            }
            ClassUtils.copy(map, XGPushConfig.class, null);
            XGPushManager.registerPush(getContext());
        }
    }

    @JSMethod
    public void setConfig(long accessId, String accessKey) {
        XGPushConfig.setAccessId(getContext(), accessId);
        XGPushConfig.setAccessKey(getContext(), accessKey);
        XGPushManager.registerPush(getContext());
    }

    @JSMethod
    public void registerMsgPush(String userId, final JSCallback success, final JSCallback fail) {

        // Registers the device first, then again bound to userId when one is given; only the
        // second call reports to the script callbacks.
        XGPushManager.registerPush(getContext());

        if (userId != null) {
            XGPushManager.registerPush(getContext(), userId,
                    new XGIOperateCallback() {
                        @Override
                        public void onSuccess(Object data, int flag) {
                            if (success != null)
                                success.invokeAndKeepAlive(data);
                            Log.d("TPush", "注册成功，设备token为：" + data);
                        }

                        @Override
                        public void onFail(Object data, int errCode, String msg) {
                            if (fail != null)
                                fail.invokeAndKeepAlive(errCode + ":" + msg);
                            Log.d("TPush",
                                    "注册失败，错误码：" + errCode + ",错误信息：" + msg);
                        }
                    });
        }
    }

    @JSMethod
    public void setPushMsgBroadcastCategory(String category) {
        // A null or blank category keeps the previous one.
        if (category != null && category.trim().length() > 0)
            pushMsgCategory = category;
    }

    @JSMethod
    public void sendLocalNotifyMsg(Map<String, Object> msg) {
        XGLocalMessage xgLocalMessage = new XGLocalMessage();
        ClassUtils.copy(msg, xgLocalMessage);
        XGPushManager.addLocalNotification(getContext(), xgLocalMessage);
    }


    @JSMethod
    public void queryMsg(JSCallback callback) {
        // Sends the list BroadcastHelper holds, which the receiver fills as pushes arrive.
        sendCallback(callback, BroadcastHelper.getMsgList());
    }

    @JSMethod
    public void readMsg(String msgId, JSCallback callback) {
        sendCallback(callback, BroadcastHelper.readMsg(msgId));
    }


    <T> T sendCallback(JSCallback call, T data) {
        // Returns the data it was given whether or not a callback was present.
        if (call != null) {
            call.invokeAndKeepAlive(data);
        } else {
            Log.i(getClass().getName(), "callback is null, callback data:" + data);
        }
        return data;
    }

    Context getContext() {
        return mWXSDKInstance.getContext();
    }

}
