/*
 * Requests a copy of an existing order, named by its orderSn string, tagged with the client type
 * the request comes from.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.ClientType;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

public class CopyOrderEvt extends ServiceEvt {

    @Desc("订单编号")
    @NotNull
    private String orderSn;

    @Desc("来源")
    @NotNull
    private ClientType orderFrom;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public ClientType getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(ClientType orderFrom) {
        this.orderFrom = orderFrom;
    }

    @Override
    public String toString() {
        return "CopyOrderEvt{" +
                "orderSn='" + orderSn + '\'' +
                ", orderFrom=" + orderFrom +
                '}';
    }
}
