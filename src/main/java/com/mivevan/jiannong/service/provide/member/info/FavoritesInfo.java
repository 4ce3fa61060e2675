/*
 * Holds one favorite entry: its ID, a nested GoodsInfo and a nested StoreInfo. Nothing here
 * requires either nested object to be present, so callers should expect null for one or both.
 */
package com.mivevan.jiannong.service.provide.member.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.provide.goods.info.GoodsInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreInfo;
import java.io.Serializable;

/**
 * 收藏
 */
@Desc("收藏")
public class FavoritesInfo implements Serializable {

    @Desc("ID")
    private Long id;

    @Desc("商品")
    private GoodsInfo goodsInfo;

    @Desc("店铺")
    private StoreInfo storeInfo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public StoreInfo getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreInfo storeInfo) {
        this.storeInfo = storeInfo;
    }
}
