/*
 * Exposes to Weex JavaScript methods that subscribe to, unsubscribe from and post events keyed by
 * category and name through BroadcastHelper. Each of these methods returns null on success or the
 * caught exception's message on failure. One receiver per module instance is created lazily by
 * getEventReceiver and shared by every register and unregister call. It is unregistered from the
 * broadcast manager when the activity or module is destroyed. sendDataEvent and sendErrorEvent are
 * shorthands for send that fill only the data slot or only the error slot.
 */
package com.dalvivia.weex.plugin.event;

import android.app.Activity;
import android.util.Log;

import com.dalvivia.android.weex.support.utils.BroadcastHelper;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.Destroyable;
import com.taobao.weex.common.WXModule;

import java.io.Serializable;

/**
 * 处理事件
 */
public class BroadcastModule extends WXModule implements Destroyable {
    /**
     * Null until the first register or unregister call, and null again after unRegisterReceiver.
     */
    private BroadcastHelper.BroadcastEventReceiver eventReceiver = null;

    @Override
    public void onActivityCreate() {
        super.onActivityCreate();
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // Activity teardown goes through destroy, so the receiver is released on either path.
        destroy();
    }

    @Override
    public void destroy() {
        unRegisterReceiver();
    }

    private void unRegisterReceiver() {
        if (eventReceiver != null) {
            BroadcastHelper.getBroadcastManager().unregisterReceiver(eventReceiver);
            // Clearing the field makes a repeated destroy a no-op and lets a later register build
            // a fresh receiver.
            eventReceiver = null;

        }
    }

    /**
     * @return 为null表示成功
     */
    @JSMethod (uiThread = false)
    public String register(String eventCategory, String eventName, JSCallback successCallback, JSCallback failCallback) {
        try {
            // The returned string reports only exceptions thrown here; both callbacks are handed
            // on to the helper.
            BroadcastHelper.register(getEventReceiver(), eventCategory, eventName, successCallback, failCallback);
        } catch (Exception e) {
            Log.w(getClass().getName(), "send event error", e);
            return e.getMessage();
        }
        return null;
    }

    /**
     * @return 为null表示成功
     */
    @JSMethod (uiThread = false)
    public String unregister(String eventCategory, String eventName) {
        try {
            // Goes through getEventReceiver, so calling it before any register still creates a
            // receiver.
            BroadcastHelper.unregister(getEventReceiver(), eventCategory, eventName);
        } catch (Exception e) {
            Log.w(getClass().getName(), "send event error", e);
            return e.getMessage();
        }
        return null;
    }

    /**
     * Synchronized so that concurrent callers end up sharing one receiver instead of each creating
     * their own.
     */
    synchronized BroadcastHelper.BroadcastEventReceiver getEventReceiver() {
        if (eventReceiver == null) {
            eventReceiver = BroadcastHelper.newBroadcastReceiver();
        }
        return eventReceiver;
    }


    /**
     * 发送错误事件
     */
    @JSMethod (uiThread = false)
    public String sendErrorEvent(String eventCategory, String eventName, Serializable error) {
        return send(eventCategory, eventName, null, error);
    }

    /**
     *  发送数据事件
     */
    @JSMethod (uiThread = false)
    public String sendDataEvent(String eventCategory, String eventName, Serializable data) {
        return send(eventCategory, eventName, data, null);
    }

    /**
     * @return 为null表示成功
     */
    @JSMethod(uiThread = false)
    public String send(String eventCategory, String eventName, Serializable data, Serializable error) {
        try {
            // Sending does not use this module's receiver, so it works whether or not register was
            // ever called.
            BroadcastHelper.sendEvent(eventCategory, eventName, data, error);
        } catch (Exception e) {
            Log.w(getClass().getName(), "send event error", e);
            return e.getMessage();
        }
        return null;
    }

    /**
     * Assumes the instance context is an Activity; any other context makes the cast throw
     * ClassCastException.
     */
    Activity getActivity() {
        return (Activity) mWXSDKInstance.getContext();
    }

}
