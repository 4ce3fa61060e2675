/*
 * Query request for goods reviews that adds three optional Long filters: goods ID, order goods ID
 * and store ID.
 */
package com.mivevan.jiannong.service.provide.interaction.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

/**
 * 查询商品评价
 */
@Desc("查询商品评价")
public class QueryGoodsEvaluateEvt extends ServiceQueryEvt {

    /**
     * All three filters are boxed, so each can be null; this class does not require any of them or
     * check them against each other.
     */
    @Desc("商品ID")
    private Long goodsId;

    @Desc("订单商品ID")
    private Long orderGoodsId;

    @Desc("店铺ID")
    private Long storeId;

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Long getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(Long orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}
