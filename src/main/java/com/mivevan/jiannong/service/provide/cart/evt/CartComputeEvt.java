/*
 * Request for cart totals that names the buyer by id and cookies, says whether to load from cache,
 * and narrows the selection by cart ids or by a store id. fromCache starts as true, and the
 * one-argument constructor sets only buyerId.
 */
package com.mivevan.jiannong.service.provide.cart.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

@Desc("计算购物车")
public class CartComputeEvt extends ServiceEvt {


    @Desc("买家id")
    @Principal
    private Long buyerId;

    @Desc("买家cookies")
    private String cookies;

    /**
     * Defaults to true, so the cache path is requested unless a caller sets it otherwise. Being a
     * Boolean wrapper, it can also be set to null.
     */
    @Desc("是否从缓存加载")
    private Boolean fromCache = true;

    /**
     * Per its label, an empty selection totals all cart lines. Per the storeId label, storeId
     * takes precedence when both are given.
     */
    @Desc("选中的购物车ID（为空时统计所有）")
    private Long[] ids;

    @Desc("选中的店铺ID（与ids，优先使用storeId）")
    private Long storeId;

    public CartComputeEvt() {
    }

    public CartComputeEvt(Long buyerId) {
        this.buyerId = buyerId;
    }

    public Long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(Long buyerId) {
        this.buyerId = buyerId;
    }

    public String getCookies() {
        return cookies;
    }

    public void setCookies(String cookies) {
        this.cookies = cookies;
    }

    public Boolean getFromCache() {
        return fromCache;
    }

    public void setFromCache(Boolean fromCache) {
        this.fromCache = fromCache;
    }

    public Long[] getIds() {
        return ids;
    }

    public void setIds(Long[] ids) {
        this.ids = ids;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    @Override
    public String toString() {
        // Prints only buyerId, cookies and fromCache.
        return "CartComputeEvt{" +
                "buyerId=" + buyerId +
                ", cookies='" + cookies + '\'' +
                ", fromCache=" + fromCache +
                '}';
    }
}
