package com.mivevan.caiduoduo.eventbus;

/**
 * 订单列表刷新
 */
public class OrderListRefresh {
}
