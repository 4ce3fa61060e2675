/*
 * Drives WeChat login through one shared instance. regToWx must run first: it stores the app id
 * and secret and creates the API handle that loginToWx and the token requests rely on. loginToWx
 * sends the authorization request, or reports a missing WeChat through the fail callback. The
 * page's callbacks stay in shared fields until replaced, so the latest setter call wins. Once a
 * code comes back, getAccessToken and getUserInfo exchange it over blocking HTTPS GETs and return
 * the raw JSON text, or null on any failure.
 */
package com.dalvivia.weex.plugin.thirdlogin.wxlogin;

import android.content.Context;
import android.util.Log;

import com.taobao.weex.bridge.JSCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 微信登录: registers the app with WeChat, sends the auth request, hands the result to the page's
 * callbacks, and exchanges the auth code for the token and the user's profile.
 */
public class WXLoginHelper {

    private static final String TAG = "WXLoginHelper";
    private static final String API_BASE = "https://api.weixin.qq.com/sns/";
    /**
     * Created eagerly when the class loads, so shareInstance never returns null and every caller
     * shares one set of callbacks and credentials.
     */
    private static final WXLoginHelper instance = new WXLoginHelper();

    private IWXAPI api;
    private String appId;
    private String appSecret;
    private JSCallback successCallback;
    private JSCallback failCallback;

    public static WXLoginHelper shareInstance() {
        return instance;
    }

    public void regToWx(Context context, String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
        // The application context keeps the handle from holding on to an Activity; the last
        // argument turns on signature checking.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        api.registerApp(appId);
    }

    public String getAppId() {
        return appId;
    }

    public void setSuccessCallback(JSCallback successCallback) {
        this.successCallback = successCallback;
    }

    public void setFailCallback(JSCallback failCallback) {
        this.failCallback = failCallback;
    }

    public void loginToWx() {
        // A null api means regToWx has not run yet. Both that case and a missing WeChat app are
        // reported the same way, with result -1, through the fail callback.
        if (api == null || !api.isWXAppInstalled()) {
            Map<String, String> result = new HashMap<String, String>();
            result.put("result", "-1");
            result.put("error_msg", "未安装微信");
            sendCallBack(result, false);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        api.sendReq(req);
    }

    public void sendCallBack(Map<String, String> result, boolean success) {
        // invokeAndKeepAlive leaves the callback usable for later results; with no callback set,
        // the result is only logged as a warning.
        JSCallback callback = success ? successCallback : failCallback;
        if (callback != null) {
            callback.invokeAndKeepAlive(result);
        } else {
            Log.w(TAG, "" + result);
        }
    }

    /**
     * @return the JSON with access_token and openid, or null
     */
    public String getAccessToken(String code) {
        // Blocks the calling thread on the network; a null appId or secret is sent as an empty
        // value by encode.
        return get(API_BASE + "oauth2/access_token?appid=" + encode(appId) + "&secret=" + encode(appSecret)
                + "&code=" + encode(code) + "&grant_type=authorization_code");
    }

    /**
     * @return the JSON with nickname, sex and headimgurl, or null
     */
    public String getUserInfo(String accessToken, String openid) {
        return get(API_BASE + "userinfo?access_token=" + encode(accessToken) + "&openid=" + encode(openid));
    }

    /**
     * Null becomes the empty string, so a missing parameter still yields key= rather than the text
     * null.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    private static String get(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each wait at most 10 s, so a stuck server ends in null rather
            // than a hang.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // A non-2xx status makes getInputStream throw, which lands in the catch below and
            // returns null just as a timeout does.
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                in.close();
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.e(TAG, "get " + url, e);
            return null;
        }
    }
}
