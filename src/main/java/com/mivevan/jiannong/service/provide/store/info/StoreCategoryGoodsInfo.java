/*
 * Serializable record that links its own ID to a goods ID and an optional GoodsInfo object, each
 * exposed through a plain getter and setter.
 */
package com.mivevan.jiannong.service.provide.store.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.provide.goods.info.GoodsInfo;
import java.io.Serializable;

/**
 * 店铺分类商品
 */
@Desc("店铺分类商品")
public class StoreCategoryGoodsInfo implements Serializable {

    @Desc("ID")
    private Long id;

    /**
     * Set apart from goods; neither setter updates the other, so the two can disagree if only one
     * of them is changed.
     */
    @Desc("商品ID")
    private Long goodsId;

    /**
     * Stays null until setGoods is called, even when goodsId has already been filled in.
     */
    @Desc("商品")
    private GoodsInfo goods;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public GoodsInfo getGoods() {
        return goods;
    }

    public void setGoods(GoodsInfo goods) {
        this.goods = goods;
    }
}
