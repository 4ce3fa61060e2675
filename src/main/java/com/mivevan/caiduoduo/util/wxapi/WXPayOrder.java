/*
 * Builds a WeChat open SDK PayReq from a unified order for app payment. App id, merchant id and
 * prepay id come from the order; nonce, timestamp and signature come from its app pay parameter
 * map. When that map is null, an empty PayReq is returned.
 */
package com.mivevan.caiduoduo.util.wxapi;

import com.mivevan.jiannong.service.provide.third.info.UnifiedOrderInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXPayOrder {

    public static PayReq getWXPayOrderInfo(UnifiedOrderInfo orderInfo) {
        PayReq req = new PayReq();
        if (orderInfo.getAppPayParams() != null) {
            req.appId = orderInfo.getAppId();                  // 应用ID
            req.partnerId = orderInfo.getMchId();              // 商户号
            req.prepayId = orderInfo.getPrepayId();       // 预支付交易会话ID
            // Map values are cast to String, so a non-string value throws ClassCastException.
            req.nonceStr = (String) orderInfo.getAppPayParams().get("noncestr"); // 随机字符串
            req.timeStamp = (String) orderInfo.getAppPayParams().get("timestamp"); // 时间戳
            req.packageValue = "Sign=WXPay";       // 扩展字段
            req.sign = (String) orderInfo.getAppPayParams().get("sign");           // 签名
            req.extData = ""; // optional
        }
        return req;
    }
}
