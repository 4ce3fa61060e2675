/*
 * Serializable holder for a list of StoreInfo entries, set and read through one getter and setter
 * pair.
 */
package com.mivevan.jiannong.service.provide.store.info;

import com.dalvivia.commons.service.domain.Desc;
import java.io.Serializable;
import java.util.List;

/**
 * 自定义分类
 */
@Desc("自定义分类")
public class CustomClassInfo implements Serializable {

    /**
     * The setter keeps the caller's list reference and the getter hands that same reference back,
     * so later changes to the list show through here.
     */
    @Desc("店铺")
    private List<StoreInfo> storeInfos;

    public List<StoreInfo> getStoreInfos() {
        return storeInfos;
    }

    public void setStoreInfos(List<StoreInfo> storeInfos) {
        this.storeInfos = storeInfos;
    }
}
