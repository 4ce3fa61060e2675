/*
 * Request for getItem: an item name, a cache flag that defaults to true and a separator string
 * that defaults to a comma. The cache flag and the separator carry @Ignore, and name does not.
 */
package com.mivevan.jiannong.service.provide.system.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

@Desc("获取配置项值")
public class GetItemEvt extends ServiceEvt {

    @Desc("配置名称")
    private String name;

    @Desc("是否从缓存加载")
    @Ignore
    private Boolean fromCache = true;

    /**
     * Defaults to ","; getItem's cache key leaves it out, so a cached name returns the same array
     * whatever separator is set here.
     */
    @Desc("分割符号")
    @Ignore
    private String splitSymbol = ",";

    public GetItemEvt() {
    }

    public GetItemEvt(String name) {
        this.name = name;
    }

    /**
     * Neither constructor sets splitSymbol, so it stays ",".
     */
    public GetItemEvt(String name, Boolean fromCache) {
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

    public String getSplitSymbol() {
        return splitSymbol;
    }

    public void setSplitSymbol(String splitSymbol) {
        this.splitSymbol = splitSymbol;
    }

    /**
     * Prints all three fields, quoting name and splitSymbol.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GetItemEvt{");
        sb.append("name='").append(name).append('\'');
        sb.append(", fromCache=").append(fromCache);
        sb.append(", splitSymbol='").append(splitSymbol).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
