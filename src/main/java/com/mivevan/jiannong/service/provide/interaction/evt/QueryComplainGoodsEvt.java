/*
 * Holds the optional filter for InteractionService.queryComplainGoods: a record id, a complaint
 * id, a goods id and an order-goods type. None of them is annotated, so any of them may be left
 * null.
 */
package com.mivevan.jiannong.service.provide.interaction.evt;

import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

/**
 * 描述:查询投诉商品
 */
public class QueryComplainGoodsEvt extends ServiceQueryEvt{

    private Long id;


    private Long complainId;

    private Long goodsId;


    /**
     * The order-goods type is a free String rather than an enum, so nothing in this class limits
     * its values.
     */
    private String orderGoodsType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getComplainId() {
        return complainId;
    }

    public void setComplainId(Long complainId) {
        this.complainId = complainId;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public String getOrderGoodsType() {
        return orderGoodsType;
    }

    public void setOrderGoodsType(String orderGoodsType) {
        this.orderGoodsType = orderGoodsType;
    }

    @Override
    public String toString() {
        return "QueryComplainGoodsEvt{" +
                "id=" + id +
                ", complainId=" + complainId +
                ", goodsId=" + goodsId +
                ", orderGoodsType='" + orderGoodsType + '\'' +
                '}';
    }
}
