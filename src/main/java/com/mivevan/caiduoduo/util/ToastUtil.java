/*
 * Shows short messages as toasts from any thread by posting the work to a Handler on the main
 * looper. A single shared Toast is created on first use and then reused with its text and duration
 * replaced. As a result, a new message replaces the one on screen instead of queuing behind it.
 */
package com.mivevan.caiduoduo.util;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.mivevan.caiduoduo.AppContext;

public class ToastUtil {
    private static Handler handler = new Handler(Looper.getMainLooper());
    private static Toast toast = null;
    private static Object synObj = new Object();

    public static void showMessage(final String msg) {
        showMessage(msg, Toast.LENGTH_SHORT);
    }

    public static void showMessage(final int msg) {
        showMessage(msg, Toast.LENGTH_SHORT);
    }

    public static void showMessage(final CharSequence msg, final int len) {
        // Null, empty and literal "null" messages are logged and dropped; the resource-id
        // overloads have no such check.
        if (msg == null || msg.equals("") || msg.equals("null")) {
            LogUtil.w("[ToastUtil] response message is null.");
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (synObj) {
                    if (toast != null) {
                        toast.setText(msg);
                        toast.setDuration(len);
                        // Centring is set only on this reuse path; a newly made toast keeps the
                        // system's default position.
                        toast.setGravity(Gravity.CENTER, 0, 0);
                    } else {
                        toast = Toast.makeText(AppContext.getInstance().getApplicationContext(), msg, len);
                    }
                    toast.show();
                }
            }
        });
    }

    public static void showMessage(final int msg, final int len) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (synObj) {
                    if (toast != null) {
                        toast.setText(msg);
                        toast.setDuration(len);
                    } else {
                        toast = Toast.makeText(AppContext.getInstance().getApplicationContext(), msg, len);
                    }
                    toast.show();
                }
            }
        });
    }


}
