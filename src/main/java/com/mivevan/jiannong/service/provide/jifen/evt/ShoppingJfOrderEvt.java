/*
 * Carries the order id, a shipping memo and the operator's name for a shipping step on a points
 * order. It extends ServiceEvt, adds plain accessors and declares no validation annotation, so
 * even id may be null.
 */
package com.mivevan.jiannong.service.provide.jifen.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

public class ShoppingJfOrderEvt extends ServiceEvt {

    @Desc("订单ID")
    private Long id;

    @Desc("发货备注")
    private String shippingMemo;

    @Desc("操作者")
    private String operator;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getShippingMemo() {
        return shippingMemo;
    }

    public void setShippingMemo(String shippingMemo) {
        this.shippingMemo = shippingMemo;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    @Override
    public String toString() {
        // Unlike the query events, the text leaves out super.toString().
        return "ShoppingJfOrderEvt{" +
                "id=" + id +
                ", shippingMemo='" + shippingMemo + '\'' +
                ", operator='" + operator + '\'' +
                '}';
    }
}
