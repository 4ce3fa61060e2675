/*
 * Request for getConfig that names a setting and says whether the CONFIG cache may serve it.
 */
package com.mivevan.jiannong.service.provide.system.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

@Desc("获取配置项值")
public class GetConfigEvt extends ServiceEvt {

    @Desc("配置名称")
    private String name;

    /**
     * Defaults to true, so events built by the no-arg or name-only constructor are served from
     * cache, since getConfig's cache condition tests this flag.
     */
    @Desc("是否从缓存加载")
    private Boolean fromCache = true;
    public GetConfigEvt() {
    }

    public GetConfigEvt(String name) {
        this.name = name;
    }

    /**
     * Passing false skips both the cache lookup and the cache store for this call.
     */
    public GetConfigEvt(String name, Boolean fromCache) {
        this.name = name;
        this.fromCache = fromCache;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getFromCache() {
        return fromCache;
    }

    public void setFromCache(Boolean fromCache) {
        this.fromCache = fromCache;
    }

    @Override
    public String toString() {
        return "GetConfigEvt{" +
                "name='" + name + '\'' +
                ", fromCache=" + fromCache +
                '}';
    }
}
