/*
 * Request that adds a single merchant order number to ServiceEvt for an Alipay unified order.
 */
package com.mivevan.jiannong.service.provide.third.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

/**
 * 支付宝统一下单
 */
@Desc("支付宝统一下单")
public class AlipayUnifiedOrderEvt extends ServiceEvt {

    /**
     * Plain String with no length or format check in this class; it is null until set.
     */
    @Desc("商户订单号")
    private String outTradeNo;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
