/*
 * Cart change request keyed by a cart ID, carrying a buyer ID, a cookies string and a new goods
 * quantity on top of ServiceEvt's signing fields. Nothing here requires either buyerId or cookies
 * to be present. goodsNum is a boxed Integer that may be null, so unboxing it without a check can
 * throw.
 */
package com.mivevan.jiannong.service.provide.cart.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

/**
 * 修改购物车
 */
@Desc("修改购物车")
public class EditCartEvt extends ServiceEvt {

    @Desc("购物车ID")
    private Long id;

    @Desc("买家ID")
    private Long buyerId;

    @Desc("买家cookies")
    private String cookies;

    @Desc("商品数量")
    private Integer goodsNum;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(Long buyerId) {
        this.buyerId = buyerId;
    }

    public String getCookies() {
        return cookies;
    }

    public void setCookies(String cookies) {
        this.cookies = cookies;
    }

    public Integer getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Integer goodsNum) {
        this.goodsNum = goodsNum;
    }
}
