/*
 * Request for a store's merged business-category information, keyed by a required store id, with a
 * flag choosing whether a cache may be used. It extends ServiceEvt, and its three constructors let
 * a caller give nothing, the id alone, or the id with the flag.
 */
package com.mivevan.jiannong.service.provide.store.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

/**
 * 获取店铺经营类目全并信息事件
 */
@Desc("获取店铺经营类目全并信息")
public class GetStoreClassMergeEvt extends ServiceEvt {

    @Desc("店铺ID")
    @NotNull
    private Long storeId;

    /**
     * Starts true, so the no-arg and single-id constructors leave caching on; only the
     * two-argument constructor or the setter can change it, including to null.
     */
    @Desc("是否使用缓存")
    private Boolean fromCache = true;

    public GetStoreClassMergeEvt() {

    }

    public GetStoreClassMergeEvt(Long storeId) {
        this.storeId = storeId;
    }

    public GetStoreClassMergeEvt(Long storeId, Boolean fromCache) {
        this.storeId = storeId;
        this.fromCache = fromCache;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Boolean getFromCache() {
        return fromCache;
    }

    public void setFromCache(Boolean fromCache) {
        this.fromCache = fromCache;
    }

    @Override
    public String toString() {
        return "GetStoreClassMergeEvt{" +
                "storeId=" + storeId +
                ", fromCache=" + fromCache +
                '}';
    }
}
