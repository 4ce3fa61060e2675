/*
 * Carries the filter for a limited-time activity goods lookup: the ids of the entry, its activity,
 * store, goods and goods spec combination, plus the enable and recommend flags. It is a plain bean
 * with getters, setters and a toString over all seven fields. No field has a default, so each one
 * left unset stays null.
 */
package com.mivevan.jiannong.service.provide.marketing.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

/**
 * 限时活动商品查询事件
 */
@Desc("查询限时活动")
public class QueryXianshiGoodsEvt extends ServiceQueryEvt {
    @Desc("ID")
    private Long id;
    @Desc("活动ID")
    private Long xianshiId;
    @Desc("店铺ID")
    private Long storeId;
    @Desc("商品ID")
    private Long goodsId;
    @Desc("商品规格组合")
    private Long goodsSpecId;
    /**
     * A Boolean wrapper rather than boolean, so besides true and false the flag can be left null.
     */
    @Desc("是否可用")
    private Boolean enable;
    @Desc("是否推荐")
    private Boolean recommend;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getXianshiId() {
        return xianshiId;
    }

    public void setXianshiId(Long xianshiId) {
        this.xianshiId = xianshiId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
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

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Boolean getRecommend() {
        return recommend;
    }

    public void setRecommend(Boolean recommend) {
        this.recommend = recommend;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, and a null one prints as null.
        return "QueryXianshiGoodsEvt{" +
                "id=" + id +
                ", xianshiId=" + xianshiId +
                ", storeId=" + storeId +
                ", goodsId=" + goodsId +
                ", goodsSpecId=" + goodsSpecId +
                ", enable=" + enable +
                ", recommend=" + recommend +
                '}';
    }
}
