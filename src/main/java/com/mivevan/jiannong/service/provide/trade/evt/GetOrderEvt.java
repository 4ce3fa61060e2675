/*
 * Request for fetching an order, extending ServiceEvt with an order ID and a coupon code; neither
 * is required at this level.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

/**
 * 获取订单
 */
@Desc("获取订单")
public class GetOrderEvt extends ServiceEvt {

    @Desc("订单ID")
    private Long orderId;

    /**
     * A plain string whose format and length are not checked when it is set.
     */
    @Desc("券码")
    private String couponCode;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }
}
