/*
 * Holds the flag that decides whether AuthService.findAuth may serve a cached result. Caching
 * applies only when this flag is true and the client id is non-null. It starts as true, so a
 * caller must set it to false to force a fresh lookup.
 */
package com.mivevan.jiannong.service.provide.auth.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

/**
 * 查找
 */
public class FindAuthEvt extends ServiceEvt {

    @Desc("是否使用缓存")
    private Boolean fromCache = true;

    public Boolean getFromCache() {
        return fromCache;
    }

    public void setFromCache(Boolean fromCache) {
        this.fromCache = fromCache;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("FindAuthEvt{");
        sb.append("fromCache=").append(fromCache);
        sb.append('}');
        return sb.toString();
    }
}
