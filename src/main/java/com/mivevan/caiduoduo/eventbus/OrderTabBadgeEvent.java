/*
 * Pairs an OrderStatus with a badge count. The int is stored as passed, with no check against
 * negative values.
 */
package com.mivevan.caiduoduo.eventbus;

import com.mivevan.jiannong.enums.OrderStatus;

/**
 * 主动通知订单table的Badge改变
 */
public class OrderTabBadgeEvent {

    public OrderStatus orderStatus;
    public int badgeCount;

    public OrderTabBadgeEvent(OrderStatus orderStatus, int badgeCount) {
        this.orderStatus = orderStatus;
        this.badgeCount = badgeCount;
    }
}
