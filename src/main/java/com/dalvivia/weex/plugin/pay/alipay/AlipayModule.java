/*
 * Starts Alipay payment or authorization from Weex JavaScript and hands the SDK's result back to
 * JS. pay and auth each run the blocking SDK call on a new thread named "alipay", then post the
 * result to mHandler. The message's what flag decides how handleMessage shapes the result: a
 * payment result is passed on as the raw map. An authorization result is rebuilt into a map of
 * resultStatus, memo and a nested result map. The callback is held in a static field, so whichever
 * pay or auth call ran last, on any instance, receives the next result.
 */
package com.dalvivia.weex.plugin.pay.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXCompatModule;

import java.util.HashMap;
import java.util.Map;

public class AlipayModule extends WXCompatModule {
    /**
     * Message flags that tell handleMessage whether msg.obj holds a payment or an authorization
     * result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Static and overwritten by each pay or auth call, so overlapping requests share the latest
     * callback.
     */
    private static JSCallback jsCallback;

    /**
     * Created without a Looper argument, so it binds to the looper of the thread that constructs
     * the module, and results come back there from the worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The worker thread always posts a Map: either payV2's map or
                    // PayResult.toMap's output.
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(result);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    }
                    // JS receives the SDK's original map, not the fields read through PayResult.
                    invokeCallback(result, jsCallback);
                    break;
                }
                case SDK_AUTH_FLAG: {
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    AuthResult authResult = new AuthResult(result, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 授权成功
                    } else {
                        // 其他状态值则为授权失败
                    }

                    // Resulting shape: {resultStatus, memo, result: {alipay_open_id, auth_code,
                    // user_id, result_code}}.
                    Map<String, Object> mm = new HashMap<>();
                    Map<String, String> result2 = new HashMap<>();
                    mm.put("resultStatus", authResult.getResultStatus());
                    mm.put("memo", authResult.getMemo());

                    result2.put("alipay_open_id", authResult.getAlipayOpenId());
                    result2.put("auth_code", authResult.getAuthCode());
                    result2.put("user_id", authResult.getUserId());
                    result2.put("result_code", authResult.getResultCode());
                    mm.put("result", result2);

                    invokeCallback(mm, jsCallback);
                    break;
                }
                default:
                    break;
            }

        }
    };

    /**
     * @param orderInfo     订单信息
     */
    @JSMethod
    public void pay(final boolean isAlipayV2, final String orderInfo, final JSCallback jsCallback) {
        // Stored before the thread starts, so the callback is in place before any result can be
        // posted.
        AlipayModule.jsCallback = jsCallback;
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Log.i(getModuleName(), "alipay:" + alipay.getVersion());
                // The v2 call already returns a map; the v1 string is converted with
                // PayResult.toMap, so the handler always receives a Map.
                Object result = isAlipayV2 ? alipay.payV2(orderInfo, true) : PayResult.toMap(alipay.pay(orderInfo, true));
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Only the finished result crosses back to the handler's thread; the SDK call
                // itself blocks this worker thread.
                mHandler.sendMessage(msg);
            }
        };

        final Thread payThread = new Thread(payRunnable, "alipay");
        payThread.start();
    }


    @JSMethod
    public void auth(final boolean isAlipayV2, final String authInfo, final JSCallback jsCallback) {
        AlipayModule.jsCallback = jsCallback;
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(getActivity());
                // Same v1/v2 choice as in pay, so authorization also delivers a Map to the
                // handler.
                Object result = isAlipayV2 ? authTask.authV2(authInfo, true) : PayResult.toMap(authTask.auth(authInfo, true));
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread authThread = new Thread(authRunnable, "alipay");
        authThread.start();
    }

    private void invokeCallback(Object data, JSCallback jsCallback) {
        if (jsCallback != null) {
            // Keeps the callback alive after invoking it, so a later pay or auth result can still
            // reach it.
            jsCallback.invokeAndKeepAlive(data);
        }
    }

    /**
     * Assumes the instance context is an Activity, which the Alipay tasks are constructed with.
     */
    Activity getActivity() {
        return (Activity) mWXSDKInstance.getContext();
    }
}
