/*
 * Serializable bean holding a unified order's result: the app ID, the merchant number, the prepay
 * ID and a map of APP payment parameters. Each field is set and read through plain accessors with
 * no validation, so any of them may be null.
 */
package com.mivevan.jiannong.service.provide.third.info;

import com.dalvivia.commons.service.domain.Desc;
import java.io.Serializable;
import java.util.Map;

/**
 * 统一下单结果
 */
@Desc("统一下单结果")
public class UnifiedOrderInfo implements Serializable {

    @Desc("应用ID")
    private String appId;

    @Desc("商户号")
    private String mchId;

    @Desc("预支付ID")
    private String prepayId;

    @Desc("APP支付参数")
    private Map<String,Object> appPayParams;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public Map<String,Object> getAppPayParams() {
        return appPayParams;
    }

    /**
     * Stores the caller's map itself, not a copy, so later changes to that map show through
     * getAppPayParams; null is accepted.
     */
    public void setAppPayParams(Map<String,Object> appPayParams) {
        this.appPayParams = appPayParams;
    }
}
