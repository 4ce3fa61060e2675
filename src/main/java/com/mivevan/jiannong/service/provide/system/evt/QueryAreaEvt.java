/*
 * Area query that adds a level and a parent ID to ServiceQueryEvt; both are nullable and stored as
 * given.
 */
package com.mivevan.jiannong.service.provide.system.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

/**
 * 查询地区
 */
@Desc("查询地区")
public class QueryAreaEvt extends ServiceQueryEvt {

    /**
     * Boxed Integer, so it may be null when the caller gives no level.
     */
    @Desc("层级")
    private Integer level;

    /**
     * Kept as a String, the same type as AreaInfo's id, so an id from a returned area can be
     * passed straight back here as a parent.
     */
    @Desc("上级ID")
    private String parentId;

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
