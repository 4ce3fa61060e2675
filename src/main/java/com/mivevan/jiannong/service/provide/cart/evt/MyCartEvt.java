/*
 * Request for a buyer's cart, carrying buyer id, cookies, a cache flag and an optional store id.
 * Its constructors fill in progressively more of these fields. fromCache starts as true, but the
 * three- and four-argument constructors overwrite it with whatever is passed, null included. The
 * class label reads "add to cart", the same as AddCartEvt's.
 */
package com.mivevan.jiannong.service.provide.cart.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

@Desc("加入购物车")
public class MyCartEvt extends ServiceEvt {

    @Desc("买家id")
    @Principal
    private Long buyerId;

    @Desc("买家cookies")
    private String cookies;

    /**
     * The no-argument and buyerId-only constructors keep this default of true.
     */
    @Desc("是否从缓存加载")
    private Boolean fromCache = true;

    @Desc("选中的店铺ID")
    private Long storeId;


    public MyCartEvt() {
    }

    public MyCartEvt(Long buyerId) {
        this.buyerId = buyerId;
    }

    public MyCartEvt(Long buyerId, String cookies, Boolean fromCache) {
        this.buyerId = buyerId;
        this.cookies = cookies;
        this.fromCache = fromCache;
    }

    /**
     * In this constructor storeId comes before fromCache. Since one is a Long and the other a
     * Boolean, passing them in the wrong order fails to compile rather than silently swapping
     * them.
     */
    public MyCartEvt(Long buyerId, String cookies, Long storeId, Boolean fromCache) {
        this.buyerId = buyerId;
        this.cookies = cookies;
        this.fromCache = fromCache;
        this.storeId = storeId;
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

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    @Override
    public String toString() {
        return "MyCartEvt{" +
                "buyerId=" + buyerId +
                ", cookies='" + cookies + '\'' +
                ", fromCache=" + fromCache +
                ", storeId=" + storeId +
                '}';
    }
}
