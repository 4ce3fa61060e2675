/*
 * Receives XG push events and turns shown notifications, clicked or cleared notifications and
 * pass-through text messages into MsgInfo records. Each record is saved through BroadcastHelper,
 * and then the whole stored list is broadcast as NEW_PUSH_MSG under MsgPushModule's current
 * category, so listeners get the full list rather than only the new message. Registration,
 * unregistration and tag results are only logged.
 */
package com.dalvivia.weex.plugin.push;

import android.content.Context;
import android.util.Log;

import com.dalvivia.android.weex.support.bean.MsgInfo;
import com.dalvivia.android.weex.support.utils.BroadcastHelper;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

public class XGMessageReceiver extends XGPushBaseReceiver {

    public static final String LogTag = "TPushReceiver";

    /**
     * Only writes to the log; context is not used.
     */
    private void show(Context context, String text) {
        Log.i(LogTag, text);
    }

    void pushMsg(MsgInfo msgInfo) {
        // Saving comes before getMsgList so the broadcast list includes the new message.
        BroadcastHelper.saveMsg(msgInfo);
        BroadcastHelper.sendEvent(MsgPushModule.getPushMsgCategory(), MsgPushModule.NEW_PUSH_MSG, BroadcastHelper.getMsgList(), null);
    }

    @Override
    public void onNotifactionShowedResult(Context context,
                                          XGPushShowedResult notifiShowedRlt) {
        Log.i(getClass().getName(), "消息被展示<<<" + notifiShowedRlt + ">>>");
        if (context == null || notifiShowedRlt == null) {
            return;
        }
        MsgInfo msgInfo = new MsgInfo(notifiShowedRlt.getTitle(), notifiShowedRlt.getContent(), notifiShowedRlt.getCustomContent());
        // The id is "onShow_", the current millis, "_", then the message id, so the same message
        // shown twice gets two different ids.
        msgInfo.setId("onShow_" + System.currentTimeMillis() + "_" + notifiShowedRlt.getMsgId());
        pushMsg(msgInfo);
    }

    @Override
    public void onNotifactionClickedResult(Context context,
                                           XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }
        String type = "";
        // Action type 0 is a click and 2 a clear; any other type keeps the empty prefix, so the id
        // starts with "_", and the message is still saved and broadcast.
        if (message.getActionType() == 0L) {
            // 通知在通知栏被点击啦
            type = "onClick";
            Log.i(getClass().getName(), "消息被打开<<<" + message + ">>>");
        } else if (message.getActionType() == 2L) {
            // 通知被清除啦。
            type = "onClear";
            Log.i(getClass().getName(), "消息被清除<<<" + message + ">>>");
        }
        MsgInfo msgInfo = new MsgInfo(message.getTitle(), message.getContent(), message.getCustomContent());
        msgInfo.setId(type + "_" + System.currentTimeMillis() + "_" + message.getMsgId());
        pushMsg(msgInfo);
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        Log.i(getClass().getName(), "onTextMessage 收到透传消息<<<" + message + ">>>");
        // Unlike the other handlers, this one does not check context, since it never uses it.
        if (message == null) return;
        MsgInfo msgInfo = new MsgInfo(message.getTitle(), message.getContent(), message.getCustomContent());
        // The message object's hashCode takes the place of a message id here.
        msgInfo.setId("onText_" + System.currentTimeMillis() + "_" + message.hashCode());
        pushMsg(msgInfo);
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        // An errorCode of 0 is treated as success here and in the tag and register handlers.
        if (errorCode == 0) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        Log.d(LogTag, text);
        show(context, text);

    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            // The tag name is quoted in the log text, for example "news"设置成功.
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        Log.d(LogTag, text);
        show(context, text);

    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        Log.d(LogTag, text);
        show(context, text);

    }

    @Override
    public void onRegisterResult(Context context, int errorCode,
                                 XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        if (errorCode == 0) {
            // The result object's own string form starts the log text.
            text = message + "注册成功";
            // 在这里拿token
            message.getToken();
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        Log.d(LogTag, text);
        show(context, text);
    }

}
