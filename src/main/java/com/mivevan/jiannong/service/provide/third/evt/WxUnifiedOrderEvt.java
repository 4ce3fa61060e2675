/*
 * Request object for creating a WeChat Pay prepay order, held as a mutable bean with a getter and
 * setter for each field.
 */
package com.mivevan.jiannong.service.provide.third.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.WxTradeType;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

public class WxUnifiedOrderEvt extends ServiceEvt {

    @Desc(value = "支付交易流水")
    @NotNull
    private String paymentSn;
    @Desc(value = "支付内容描述")
    @NotNull
    private String body;
    @Desc(value = "支付回调URL")
    @NotNull
    private String notifyUrl;
    @Desc(value = "下订单IP")
    @NotNull
    private String ip;
    @Desc(value = "支付交易类型")
    @NotNull
    private WxTradeType tradeType;
    /**
     * Neither constructor sets this field, and its description ties it to the JS interface.
     */
    @Desc(value = "用户openId（JS接口需要）")
    private String openId;

    public WxUnifiedOrderEvt(String paymentSn, String ip, WxTradeType tradeType) {
        this.paymentSn = paymentSn;
        this.ip = ip;
        this.tradeType = tradeType;
    }

    /**
     * Leaves every field null, so all values must come through the setters.
     */
    public WxUnifiedOrderEvt() {
    }

    public String getPaymentSn() {
        return paymentSn;
    }

    public void setPaymentSn(String paymentSn) {
        this.paymentSn = paymentSn;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public WxTradeType getTradeType() {
        return tradeType;
    }

    public void setTradeType(WxTradeType tradeType) {
        this.tradeType = tradeType;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    /**
     * Prints all six fields in an order that differs from their declaration, with string values
     * quoted and tradeType unquoted.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("WxUnifiedOrderEvt{");
        sb.append("paymentSn='").append(paymentSn).append('\'');
        sb.append(", ip='").append(ip).append('\'');
        sb.append(", openId='").append(openId).append('\'');
        sb.append(", tradeType=").append(tradeType);
        sb.append(", body='").append(body).append('\'');
        sb.append(", notifyUrl='").append(notifyUrl).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
