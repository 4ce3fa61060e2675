/*
 * Names the goods to detach from a full-amount gift activity in one store. The activity id, store
 * id and goods id array are all marked @NotNull for bean validation.
 */
package com.mivevan.jiannong.service.provide.marketing.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Arrays;

import javax.validation.constraints.NotNull;

/**
 * 删除满送活动关联商品事件
 */
@Desc("删除满送活动关联商品")
public class RemoveMansongGoodsEvt extends ServiceEvt {

    @Desc("活动ID")
    @NotNull
    private Long mansongId;

    @Desc("店铺ID")
    @NotNull
    private Long storeId;

    @Desc("商品ID")
    @NotNull
    private Long[] goodsIds;

    public Long getMansongId() {
        return mansongId;
    }

    public void setMansongId(Long mansongId) {
        this.mansongId = mansongId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long[] getGoodsIds() {
        return goodsIds;
    }

    /**
     * Stores the caller's array as is, so later changes to that array reach this event.
     */
    public void setGoodsIds(Long[] goodsIds) {
        this.goodsIds = goodsIds;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the goods ids themselves, and a null array prints as null.
        return "RemoveMansongGoodsEvt{" +
                "mansongId=" + mansongId +
                ", storeId=" + storeId +
                ", goodsIds=" + Arrays.toString(goodsIds) +
                '}';
    }
}
