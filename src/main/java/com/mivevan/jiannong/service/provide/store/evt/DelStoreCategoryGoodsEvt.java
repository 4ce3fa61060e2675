/*
 * Request for removing goods from a store category, carrying a row id plus the goods and category
 * ids. No field is required here, so any may be null. Unlike the add request, it does not extend
 * ServiceEvt.
 */
package com.mivevan.jiannong.service.provide.store.evt;

import com.dalvivia.commons.service.domain.Desc;

/**
 * 类描述：删除店铺分类的商品
 */
public class DelStoreCategoryGoodsEvt {

    @Desc("id")
    private Long id;

    @Desc("商品")
    private Long goodsId;

    @Desc("店铺分类")
    private Long storeCategoryId;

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

    public Long getStoreCategoryId() {
        return storeCategoryId;
    }

    public void setStoreCategoryId(Long storeCategoryId) {
        this.storeCategoryId = storeCategoryId;
    }

    @Override
    public String toString() {
        // String concatenation prints null ids as null.
        return "DelStoreCategoryGoodsEvt{" +
                "id=" + id +
                ", goodsId=" + goodsId +
                ", storeCategoryId=" + storeCategoryId +
                '}';
    }
}
