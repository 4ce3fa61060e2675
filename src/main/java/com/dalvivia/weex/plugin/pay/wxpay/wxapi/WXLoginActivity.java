/*
 * Activity that receives the result of a login authorization and turns it into a string map for
 * WXLoginHelper. onResp sends the error cases straight back and finishes. On success it starts
 * GetUserInfoTask, which exchanges the code for an access token and fetches the profile off the
 * main thread, then sends the callback and finishes on the main thread. Each branch calls
 * sendCallBack once and then finish.
 */
package com.dalvivia.weex.plugin.pay.wxpay.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dalvivia.weex.plugin.thirdlogin.wxlogin.WXLoginHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class WXLoginActivity extends Activity implements IWXAPIEventHandler {
    private final String TAG = "WXEntryActivity";

    private IWXAPI api;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the pay activities, this builds its own API with the helper's app id; the true
        // flag asks the SDK to check signatures.
        api = WXAPIFactory.createWXAPI(this, WXLoginHelper.shareInstance().getAppId(), true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that getIntent reflects the latest intent delivered to this reused activity.
        setIntent(intent);
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }


    /**
     * Incoming requests are ignored, because only the authorization response matters here.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Bundle bundle = new Bundle();
        Map<String, String> resultMap = new HashMap<String, String>();
        // Result codes: -2 means denied, -3 means cancelled, -1 covers any other failure, and 0
        // means success and carries the token and profile.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                resultMap.put("result", "-2");
                resultMap.put("error_msg", "用户拒绝授权");
                WXLoginHelper.shareInstance().sendCallBack(resultMap, false);
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:

                resultMap.put("result", "-3");
                resultMap.put("error_msg", "用户取消");

                WXLoginHelper.shareInstance().sendCallBack(resultMap, false);
                finish();

                break;
            case BaseResp.ErrCode.ERR_OK:
                // On success the response is a SendAuth.Resp, and its code is the value exchanged
                // for a token.
                String code = ((SendAuth.Resp) baseResp).code;
                String state = ((SendAuth.Resp) baseResp).state;
                Log.e(TAG, "onResp: code received");

                // The task exchanges the code for the token and profile, answers and finishes.
                new GetUserInfoTask().execute(code);


                break;
            default:
                resultMap.put("result", "-1");
                resultMap.put("error_msg", "授权失败");

                WXLoginHelper.shareInstance().sendCallBack(resultMap, false);
                finish();
                break;
        }
    }


    /**
     * Runs both network calls off the main thread. Every path through doInBackground puts a result
     * key, so onPostExecute can always test it.
     */
    class GetUserInfoTask extends AsyncTask<String, Void, Map<String, String>> {
        @Override
        protected Map<String, String> doInBackground(String... params) {

            Map<String, String> resultMap = new HashMap<>();
            try {

                String access_token;
                String openid;

                // Step one exchanges the code for a JSON reply that carries openid and
                // access_token; an empty reply ends with result -1.
                String access_token_json = WXLoginHelper.shareInstance().getAccessToken(params[0]);
                if (TextUtils.isEmpty(access_token_json)) {
                    resultMap.put("result", "-1");
                    resultMap.put("error_msg", "获取access token失败");
                } else {

                    Map<String, Object> map = JSON.parseObject(access_token_json, Map.class);


                    openid = map.get("openid").toString();
                    access_token = map.get("access_token").toString();
                    // Step two uses the token and openid to fetch the profile JSON. The profile
                    // key headimgurl is returned as headimg_url.
                    String info = WXLoginHelper.shareInstance().getUserInfo(access_token, openid);
                    if (TextUtils.isEmpty(info)) {
                        resultMap.put("result", "-1");
                        resultMap.put("error_msg", "获取用户信息失败");
                    } else {
                        Map<String, Object> obj = JSON.parseObject(info, Map.class);

                        String nickname = obj.get("nickname").toString();
                        String sex = obj.get("sex").toString();
                        String headimg_url = obj.get("headimgurl").toString();

                        resultMap.put("result", "0");
                        resultMap.put("openid", openid);
                        resultMap.put("access_token", access_token);
                        resultMap.put("nickname", nickname);
                        resultMap.put("sex", sex);
                        resultMap.put("headimg_url", headimg_url);
                    }
                }

            } catch (Exception e) {
                // Any exception in either step, such as a missing key, a parse error or a network
                // error, reports the access-token message.
                e.printStackTrace();
                resultMap.put("result", "-1");
                resultMap.put("error_msg", "获取access token失败");
            }


            return resultMap;
        }

        @Override
        protected void onPostExecute(Map<String, String> map) {
            super.onPostExecute(map);

            // The success flag is true only when result is "0".
            WXLoginHelper.shareInstance().sendCallBack(map, "0".equals(map.get("result")));
            finish();
        }
    }


}
