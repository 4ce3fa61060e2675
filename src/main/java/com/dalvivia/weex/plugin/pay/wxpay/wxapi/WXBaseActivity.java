/*
 * Invisible base activity that receives the SDK's result intents. It takes the shared API from
 * WeixinPayModule without registering an app id, then hands both the launch intent and any later
 * intent to the subclass's onReq and onResp.
 */
package com.dalvivia.weex.plugin.pay.wxpay.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalvivia.weex.plugin.pay.wxpay.WeixinPayModule;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public abstract class WXBaseActivity extends AppCompatActivity implements IWXAPIEventHandler {


    protected IWXAPI wxAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置透明背景
        getWindow().getDecorView().setAlpha(0);

        wxAPI = WeixinPayModule.getApi(this, null);

        if (wxAPI != null) {
            wxAPI.handleIntent(getIntent(), this);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that getIntent returns the newest intent when the activity is reused.
        setIntent(intent);
        if (wxAPI != null) {
            wxAPI.handleIntent(intent, this);
        }
    }


}
