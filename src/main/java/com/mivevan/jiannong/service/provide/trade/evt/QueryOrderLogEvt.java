/*
 * Query request, built on ServiceQueryEvt, for an order's log entries; it adds only the order ID,
 * which may be left null.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

/**
 * 查询订单日志
 */
@Desc("查询订单日志")
public class QueryOrderLogEvt extends ServiceQueryEvt {

    @Desc("订单ID")
    private Long orderId;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
