/*
 * Declares the gateway to Alipay and WeChat: user authorization and lookup, creating and querying
 * payment orders, WeChat user info and UnionID, JS-SDK configuration, and media download. Every
 * method takes one request object and returns its result wrapped in ServiceResp. The interface and
 * each method carry both @ApiService and @Desc.
 */
package com.mivevan.jiannong.service.provide.third;

import com.dalvivia.commons.service.domain.ApiService;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.third.evt.AlipayUnifiedOrderEvt;
import com.mivevan.jiannong.service.provide.third.evt.GetAlipayAuthEvt;
import com.mivevan.jiannong.service.provide.third.evt.GetAlipayUserEvt;
import com.mivevan.jiannong.service.provide.third.evt.GetMediaDownloadEvt;
import com.mivevan.jiannong.service.provide.third.evt.GetWxConfigEvt;
import com.mivevan.jiannong.service.provide.third.evt.GetWxUnionIDEvt;
import com.mivevan.jiannong.service.provide.third.evt.GetWxUserInfoEvt;
import com.mivevan.jiannong.service.provide.third.evt.WxQueryPayOrderEvt;
import com.mivevan.jiannong.service.provide.third.evt.WxUnifiedOrderEvt;
import com.mivevan.jiannong.service.provide.third.info.AlipayUserInfo;
import com.mivevan.jiannong.service.provide.third.info.UnifiedOrderInfo;
import com.mivevan.jiannong.service.provide.third.info.WxConfigInfo;
import com.mivevan.jiannong.service.provide.third.info.WxPayResultInfo;
import com.mivevan.jiannong.service.provide.third.info.WxUserInfo;

@ApiService
@Desc(value = "第三方")
public interface ThirdService {

    /**
     * GetAlipayAuthEvt declares no fields of its own, so only what ServiceEvt carries reaches this
     * call, and the result is a bare string.
     */
    @ApiService
    @Desc(value = "支付宝用户登陆授权")
    ServiceResp<String> getAlipayAuth(GetAlipayAuthEvt evt);

    @ApiService
    @Desc(value = "获取支付宝用户")
    ServiceResp<AlipayUserInfo> getAlipayUser(GetAlipayUserEvt evt);

    /**
     * Unlike wxUnifiedOrder, the Alipay order comes back as a plain string, not as a structured
     * info object.
     */
    @ApiService
    @Desc(value = "支付宝生成预支付交易单（开放平台）")
    ServiceResp<String> alipayUnifiedOrder(AlipayUnifiedOrderEvt evt);

    @ApiService
    @Desc(value = "微信支付生成预支付交易单")
    ServiceResp<UnifiedOrderInfo> wxUnifiedOrder(WxUnifiedOrderEvt evt);

    @ApiService
    @Desc(value = "微信支付查询支付交易单")
    ServiceResp<WxPayResultInfo> wxQueryPayOrder(WxQueryPayOrderEvt evt);

    @ApiService
    @Desc(value = "获取微信用户信息")
    ServiceResp<WxUserInfo> getWxUserInfo(GetWxUserInfoEvt evt);

    @ApiService
    @Desc(value = "获取微信UnionID")
    ServiceResp<String> getWxUnionID(GetWxUnionIDEvt evt);

    @ApiService
    @Desc(value = "获取微信js-sdk配置")
    ServiceResp<WxConfigInfo> getWxConfig(GetWxConfigEvt evt);

    /**
     * This is the only method here that declares a checked Exception, so callers must catch or
     * rethrow it.
     */
    @ApiService
    @Desc(value = "从微信服务器下载媒体资源文件")
    ServiceResp<String> mediaDownload(GetMediaDownloadEvt evt) throws Exception;
}
