/*
 * Base request implementing ServiceRequest, with three string fields that every subclass inherits:
 * client ID, timestamp and signature. Each field is marked @Ignore, and the code here only stores
 * and returns the values.
 */
package com.mivevan.jiannong.service.common.model;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.dalvivia.commons.service.domain.ServiceRequest;

/**
 * 请求基类
 */
public class ServiceEvt implements ServiceRequest {

    @Ignore
    @Desc("客户端ID")
    private String clientId;

    /**
     * The timestamp is held as a String, not a number or Date, so its format is up to whoever
     * fills it.
     */
    @Ignore
    @Desc("时间戳")
    private String timestamp;

    @Ignore
    @Desc("签名")
    private String sign;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
