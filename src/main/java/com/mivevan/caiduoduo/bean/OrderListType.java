package com.mivevan.caiduoduo.bean;

import com.mivevan.jiannong.enums.OrderStatus;

/**
 * An order tab: its title and the status it lists (null for all orders).
 */
public class OrderListType {
    private final String title;
    private final OrderStatus status;

    public OrderListType(String title, OrderStatus status) {
        this.title = title;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public OrderStatus getStatus() {
        return status;
    }
}
