/*
 * Weex module that starts an in-app payment and later reports the result to script. pay keeps the
 * two script callbacks in static fields, fills a PayReq from the order map and sends it through
 * the shared IWXAPI. The result comes back through WXPayEntryActivity, which calls onWxPayResult
 * to answer the matching callback and clear it. Because the callbacks and the API are static, a
 * second pay before a result replaces the callbacks of the first.
 */
package com.dalvivia.weex.plugin.pay.wxpay;

import android.app.Activity;
import android.content.Context;

import com.dalvivia.weex.plugin.utils.ClassUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXCompatModule;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 微信支付
 *
 */
public class WeixinPayModule extends WXCompatModule {

    public static final String WX_PAY_OK_ACTION_SUFFIX = ".action.WX_PAY_OK";

    public static final String WX_PAY_ERR_ACTION_SUFFIX = ".action.WX_PAY_ERR";


    /**
     * Static so that the static onWxPayResult can reach them; only the pair from the latest pay
     * call is kept.
     */
    private static JSCallback successCallback;
    private static JSCallback failureCallback;


    private static IWXAPI api = null;

    /**
     * Creates the API once and reuses it. Each call with a non-null appId registers again, while
     * the entry activity passes null and reuses the registration made by pay.
     */
    public static synchronized IWXAPI getApi(Context ctx, String appId) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(ctx, null);
        }
        if (appId != null) {
            api.registerApp(appId);
        }
        return api;
    }



    @Override
    public void destroy() {
        super.destroy();
    }

    @JSMethod
    public void pay(Map<String, String> orderInfo, JSCallback success, JSCallback failure) {

        successCallback = success;
        failureCallback = failure;


        PayReq request = new PayReq();
        // Map entries are copied onto the PayReq by key, and checkArgs then rejects a request that
        // lacks required fields.
        ClassUtils.copy(orderInfo, request);


        if (!request.checkArgs()) {
            if (failureCallback != null) {
                failureCallback.invokeAndKeepAlive("支付参数不完整");
            }
            return;
        }

        getApi(getActivity(), request.appId).sendReq(request);
    }


    public static void onWxPayResult(BaseResp resp) {
        if (resp != null) {

            Map data = ClassUtils.copyFields2Map(resp, null);


            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                if (successCallback != null) {
                    successCallback.invokeAndKeepAlive(data);
                    // Cleared after use so a later response cannot answer the same call twice; the
                    // other callback stays set until pay replaces it.
                    successCallback = null;
                }
            } else {

                if (failureCallback != null) {
                    failureCallback.invokeAndKeepAlive(data);
                    failureCallback = null;
                }
            }


        }
    }


    Activity getActivity() {
        return (Activity) this.mWXSDKInstance.getContext();
    }


}
