/*
 * Holds the header state for one store's group of cart rows: the store id given at construction,
 * the store's info set later, and display flags read and written through plain accessors.
 */
package com.mivevan.caiduoduo.bean;

import com.mivevan.jiannong.service.provide.store.info.StoreInfo;

/**
 * The store header of a cart row. isSelect is 2 when all the store's goods are checked, 1 when not.
 */
public class MiniCartItemForTop {
    private long storeId;
    private StoreInfo storeInfo;
    private boolean show;
    private boolean soldOut;
    private int isSelect;

    public MiniCartItemForTop(Long storeId) {
        // A null id becomes 0, so getStoreId returns a plain long without unboxing a null.
        this.storeId = storeId == null ? 0L : storeId;
    }

    public long getStoreId() {
        return storeId;
    }

    public StoreInfo getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreInfo storeInfo) {
        this.storeInfo = storeInfo;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }
}
