/*
 * Groups one store's cart lines: its StoreInfo, cart IDs, CartInfo lines, a favourites list and
 * the store's MansongInfo. Identity rests on the StoreInfo alone, so two groups with equal store
 * information compare and hash as equal whatever carts they hold.
 */
package com.mivevan.jiannong.service.provide.cart.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.provide.marketing.info.MansongInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 店铺分组的购物车信息
 **/
@Desc("店铺分组的购物车信息")
public class StoreCartInfo implements Serializable {

    /**
     * 店铺满送活动（当前可用的，包括活动规则列表）
     */
    @Desc("店铺满送活动（当前可用的，包括活动规则列表）")
    private MansongInfo mansongInfo;

    /**
     * 店铺信息
     */
    @Desc("店铺信息")
    private StoreInfo storeInfo;
    /**
     * 购物车ID列表
     */
    @Desc("购物车ID列表")
    private List<Long> cartIds;
    /**
     * 购物车列表
     */
    @Desc("购物车列表")
    private List<CartInfo> cartInfos;
    /**
     * 收藏ID(以购物车列表一一对应，有值表示是收藏状态)
     */
    @Desc("收藏ID(以购物车列表一一对应，有值表示是收藏状态)")
    private List<Long> favorites;


    /**
     * Leaves every field null, including the lists.
     */
    public StoreCartInfo() {

    }

    /**
     * Wraps the ID in a new StoreInfo but leaves cartIds, cartInfos and favorites null, unlike the
     * StoreInfo constructor.
     */
    public StoreCartInfo(Long storeId) {
        this.storeInfo = new StoreInfo(storeId);
    }

    /**
     * The only constructor that creates the three lists, each empty, so callers can add to them at
     * once.
     */
    public StoreCartInfo(StoreInfo storeInfo) {
        this.storeInfo = storeInfo;
        this.cartIds = new ArrayList<>();
        this.cartInfos = new ArrayList<>();
        this.favorites = new ArrayList<>();
    }

    public StoreInfo getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreInfo storeInfo) {
        this.storeInfo = storeInfo;
    }

    public List<Long> getCartIds() {
        return cartIds;
    }

    public void setCartIds(List<Long> cartIds) {
        this.cartIds = cartIds;
    }

    public List<CartInfo> getCartInfos() {
        return cartInfos;
    }

    public void setCartInfos(List<CartInfo> cartInfos) {
        this.cartInfos = cartInfos;
    }

    public List<Long> getFavorites() {
        return favorites;
    }

    /**
     * Per the field comment, favorites lines up by index with cartInfos. No setter checks that
     * their sizes match.
     */
    public void setFavorites(List<Long> favorites) {
        this.favorites = favorites;
    }

    public MansongInfo getMansongInfo() {
        return mansongInfo;
    }

    public void setMansongInfo(MansongInfo mansongInfo) {
        this.mansongInfo = mansongInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StoreCartInfo that = (StoreCartInfo) o;

        // Delegates to StoreInfo.equals, with null matching only null. Cart lists and mansongInfo
        // are ignored.
        return storeInfo != null ? storeInfo.equals(that.storeInfo) : that.storeInfo == null;
    }

    @Override
    public int hashCode() {
        // Hashes only storeInfo, matching equals, so equal groups hash alike. A null storeInfo
        // gives 0.
        return storeInfo != null ? storeInfo.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "StoreCartInfo{" +
                "storeInfo=" + storeInfo +
                ", cartIds=" + cartIds +
                ", cartInfos=" + cartInfos +
                ", favorites=" + favorites +
                ", mansongInfo=" + mansongInfo +
                '}';
    }
}
