/*
 * Carries the long id of one order good in a public field.
 */
package com.mivevan.caiduoduo.eventbus;

/**
 * 发表评价
 */
public class OrderGoodEvaluateEvent {

    public long orderGoodId;

    public OrderGoodEvaluateEvent(long orderGoodId){
        this.orderGoodId=orderGoodId;
    }
}
