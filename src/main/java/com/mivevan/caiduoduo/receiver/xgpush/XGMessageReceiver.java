/*
 * Handles push-service callbacks for the app. When a notification is shown, it reads an optional
 * "type" field from the JSON custom content and stores the notification as a MessageInfo row in
 * the local SQLite database. It then posts an XGNewMessageEvent on the default EventBus. The other
 * callbacks (register, unregister, tag set or delete, notification click or clear, pass-through
 * text message) only build a status text, log it and pass it to show(). Custom content is parsed
 * with JSONObject in three callbacks, and a parse error is printed and then ignored.
 */
package com.mivevan.caiduoduo.receiver.xgpush;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.mivevan.caiduoduo.bean.MessageInfo;
import com.mivevan.caiduoduo.eventbus.XGNewMessageEvent;
import com.mivevan.caiduoduo.util.sqlite.DataBaseManager;
import com.mivevan.caiduoduo.util.sqlite.MessageUtils;
import com.mivevan.caiduoduo.util.sqlite.MySQLiteOpenHelper;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class XGMessageReceiver extends XGPushBaseReceiver {
    /**
     * Log tag used by every log call in this receiver.
     */
    public static final String LogTag = "TPushReceiver";

    private void show(Context context, String text) {
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
        if (context == null || notifiShowedRlt == null) {
            return;
        }
        // Stays empty when the custom content is null, empty, not valid JSON, or has no non-null
        // "type" key, and the empty string is then stored as the message type.
        String type = "";
        String customContent = notifiShowedRlt.getCustomContent();
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // isNull is true both for a missing key and for a JSON null, so either case leaves
                // type empty. Example: {"type":"order"} yields "order", while {"type":null} yields
                // "".
                if (!obj.isNull("type")) {
                    type = obj.getString("type");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setCreateTime(Calendar.getInstance().getTime());
        // The raw custom-content string is stored as the extend field even when parsing failed or
        // the string is null.
        messageInfo.setExtend(customContent);
        messageInfo.setType(type);
        messageInfo.setContent(notifiShowedRlt.getContent());
        messageInfo.setTitle(notifiShowedRlt.getTitle());

        MySQLiteOpenHelper mySQLiteOpenHelper = MySQLiteOpenHelper.getInstance(context, 1);
        DataBaseManager dataBaseManager = DataBaseManager.getInstance(mySQLiteOpenHelper);
        // Opening and closing are paired around the single insert, so the database is closed again
        // before the result is logged and the event is posted.
        SQLiteDatabase db = dataBaseManager.openDatabase();

        // The result is only logged. The event below is posted whether the insert succeeded or
        // failed.
        boolean result = MessageUtils.insertToDb(db, messageInfo);
        dataBaseManager.closeDatabase();

        Log.e(LogTag, "收到新消息保存"+(result?"成功":"失败"));

        // Posted after the database write and close have finished, so a subscriber that reads the
        // message table can already see the new row.
        EventBus.getDefault().post(new XGNewMessageEvent());
        show(context, "您有1条新消息, " + "通知被展示 ， " + notifiShowedRlt.toString());
    }
    
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        // SUCCESS yields the success text, and any other code yields the failure text with the
        // code appended.
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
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
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            // The tag name is wrapped in quotes in the text, and a failure also appends the error
            // code.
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
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        Log.d(LogTag, text);
        show(context, text);

    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // Action type 0 is a click in the notification bar and 2 is a clear. For any other value
        // text stays empty, and an empty string is logged and shown at the end.
        if (message.getActionType() == 0L) {
            // 通知在通知栏被点击
            text = "通知被打开 :" + message;
        } else if (message.getActionType() == 2L) {
            // 通知被清除
            text = "通知被清除 :" + message;
        }
        show(context, "广播接收到通知被点击:" + message.toString());
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        // Only the custom "key" field is read here, and its value is only logged.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // key为前台配置的key
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    Log.d(LogTag, "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        Log.d(LogTag, text);
        show(context, text);

    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            // The text starts with the result object's string form, followed by a success or
            // failure note.
            text = message + "注册成功";
            // 在这里拿token
            String token = message.getToken();
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        Log.d(LogTag, text);
        show(context, text);

    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String text = "收到消息:" + message.toString();
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        // Same custom-content handling as the click callback: a parse error is printed, and the
        // "key" value is only logged.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // key为前台配置的key
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    Log.d(LogTag, "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        Log.d(LogTag, text);
        show(context, text);
    }


}
