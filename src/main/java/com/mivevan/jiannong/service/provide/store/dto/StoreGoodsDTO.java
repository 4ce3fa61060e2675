/*
 * Carries one store together with its goods as a single serializable result. The store info sits
 * beside an insertion-ordered set of goods info, and toString renders both by calling their own
 * toString methods.
 */
package com.mivevan.jiannong.service.provide.store.dto;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.provide.goods.info.GoodsInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreInfo;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

@Desc("店铺and商品DTO")
public class StoreGoodsDTO implements Serializable {

    @Desc("店铺信息")
    private StoreInfo storeInfo ;

    @Desc("商品信息")
    private Set<GoodsInfo> goodsInfos = new LinkedHashSet<>();

    public StoreInfo getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreInfo storeInfo) {
        this.storeInfo = storeInfo;
    }

    public Set<GoodsInfo> getGoodsInfos() {
        return goodsInfos;
    }

    public void setGoodsInfos(Set<GoodsInfo> goodsInfos) {
        this.goodsInfos = goodsInfos;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("StoreGoodsDTO{");
        sb.append("storeInfo=").append(storeInfo);
        sb.append(", goodsInfos=").append(goodsInfos);
        sb.append('}');
        return sb.toString();
    }
}
