/*
 * Request to add goods to a cart, naming the store the order comes from, the goods, an optional
 * spec combination, the quantity, and the buyer by id and cookies string. Store id, goods id and
 * quantity carry @NotNull, and buyerId is marked @Principal.
 */
package com.mivevan.jiannong.service.provide.cart.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

@Desc("加入购物车")
public class AddCartEvt extends ServiceEvt {


    @Desc("下单店铺ID")
    @NotNull
    private Long fromStoreId;

    @Desc("买家id")
    @Principal
    private Long buyerId;


    @Desc("买家cookies")
    private String cookies;

    @Desc("商品id")
    @NotNull
    private Long goodsId;

    @Desc("商品ID规格组合ID")
    private Long goodsSpecId;

    @Desc("购买商品数量")
    @NotNull
    private Integer goodsNum;

    public Long getFromStoreId() {
        return fromStoreId;
    }

    public void setFromStoreId(Long fromStoreId) {
        this.fromStoreId = fromStoreId;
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

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Long getGoodsSpecId() {
        return goodsSpecId;
    }

    public void setGoodsSpecId(Long goodsSpecId) {
        this.goodsSpecId = goodsSpecId;
    }

    public Integer getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Integer goodsNum) {
        this.goodsNum = goodsNum;
    }

    @Override
    public String toString() {
        // toString prints cookies in full, so anything that logs this event also writes that
        // value.
        return "AddCartEvt{" +
                "fromStoreId=" + fromStoreId +
                ", buyerId=" + buyerId +
                ", cookies='" + cookies + '\'' +
                ", goodsId=" + goodsId +
                ", goodsSpecId=" + goodsSpecId +
                ", goodsNum=" + goodsNum +
                '}';
    }
}
