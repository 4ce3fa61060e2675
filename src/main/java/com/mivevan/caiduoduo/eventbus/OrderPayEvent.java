/*
 * Carries a payment result as a PayStatus, whose only values are SUCCESS and FAIL.
 */
package com.mivevan.caiduoduo.eventbus;

public class OrderPayEvent {

    public PayStatus payStatus;

    public OrderPayEvent(PayStatus payStatus) {
        this.payStatus = payStatus;
    }

    public enum PayStatus {
        SUCCESS,FAIL
    }
}
