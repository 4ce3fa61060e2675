/*
 * Lists the WeChat Pay trade types; getDesc looks each constant's label up through EnumsStore by
 * class and constant name.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("微信支付交易类型")
public enum WxTradeType {

    @Desc("公众号支付")
    JSAPI,


    @Desc("扫码支付")
    NATIVE,

    @Desc("APP支付")
    APP,
    ;


    public String getDesc(){
        return EnumsStore.getDesc(getClass(),name());
    }
}
