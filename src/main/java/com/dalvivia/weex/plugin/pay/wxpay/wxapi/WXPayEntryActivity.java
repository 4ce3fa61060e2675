/*
 * Entry activity the SDK opens with a payment result. It finishes at once on other response types.
 * Otherwise it reports the result twice: directly to WeixinPayModule, and as a local broadcast
 * whose action is the package name plus the OK or ERR suffix. Then it finishes.
 */
package com.dalvivia.weex.plugin.pay.wxpay.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.dalvivia.weex.plugin.pay.wxpay.WeixinPayModule;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXPayEntryActivity extends WXBaseActivity {

    @Override
    public void onReq(BaseReq req) {
        Log.i(getClass().getName(), "onReq " + req.getClass());
    }

    @Override
    public void onResp(BaseResp resp) {
        //注意结果在com.tencent.mm.opensdk.modelpay.PayResp.errCode

        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            finish();
            return;
        }

        //通知 WeixinPayModule 并发送广播
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The whole response goes into the extras, so receivers can read errCode and the other
        // fields.
        resp.toBundle(bundle);
        intent.putExtras(bundle);
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            intent.setAction(getPackageName() + WeixinPayModule.WX_PAY_OK_ACTION_SUFFIX);
        } else {
            intent.setAction(getPackageName() + WeixinPayModule.WX_PAY_ERR_ACTION_SUFFIX);
        }

        // The module callbacks run before the broadcast is sent.
        WeixinPayModule.onWxPayResult(resp);

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);


        finish();
    }


}
