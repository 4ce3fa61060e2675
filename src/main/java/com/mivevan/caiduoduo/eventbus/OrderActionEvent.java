/*
 * Carries an order action, a CartHelper.ProcessState, the sn string, a numeric order id and a
 * message. All five are public fields set once by the constructor and stored without checks. The
 * nested enum lists eight action kinds.
 */
package com.mivevan.caiduoduo.eventbus;

import com.mivevan.caiduoduo.helper.CartHelper;

/**
 * 订单操作 事件
 */
public class OrderActionEvent {
    public OrderActionEnum action;
    public CartHelper.ProcessState processState;
    public String sn;
    public long orderId;
    public String message;

    public OrderActionEvent(OrderActionEnum action, CartHelper.ProcessState processState, String sn, long orderId, String message) {
        this.action = action;
        this.processState = processState;
        this.sn = sn;
        this.orderId = orderId;
        this.message = message;
    }

    public enum OrderActionEnum {
        CANCEL,//取消订单
        DELETE,//删除订单
        COMPLETE,//延迟收货
        delOrRecovery,//删除和恢复订单
        REFUND,//申请退款
        LEASE,//延迟发货
        RETURN,//申请退货
        PAID    //已经支付
    }
}
