/*
 * Request for placing one goods item into one store category at a given sort position; toString
 * prints all three fields for logging.
 */
package com.mivevan.jiannong.service.provide.store.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

/**
 * 类描述：添加店铺分类商品
 */
@Desc("添加店铺分类商品")
public class AddStoreCategoryGoodsEvt extends ServiceEvt {


    @Desc("商品")
    private Long goodsId;

    @Desc("店铺分类")
    private Long storeCategoryId;

    /**
     * Integer rather than int, so an unset sort stays null instead of defaulting to zero.
     */
    @Desc("排序")
    private Integer sort;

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

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        // Built with a StringBuilder; null fields print as the text null.
        final StringBuilder sb = new StringBuilder("AddStoreCategoryGoodsEvt{");
        sb.append("goodsId=").append(goodsId);
        sb.append(", storeCategoryId=").append(storeCategoryId);
        sb.append(", sort=").append(sort);
        sb.append('}');
        return sb.toString();
    }
}
