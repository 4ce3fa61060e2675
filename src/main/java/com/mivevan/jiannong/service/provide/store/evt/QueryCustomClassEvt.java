/*
 * Query request that adds an ID and two flags to ServiceQueryEvt. Every added field is a boxed
 * type, so a caller can leave any of them null, and each setter stores its argument unchanged.
 */
package com.mivevan.jiannong.service.provide.store.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

/**
 * 查询自定义分类
 */
@Desc("查询自定义分类")
public class QueryCustomClassEvt extends ServiceQueryEvt {

    /**
     * Null until setId is called; no zero default applies.
     */
    @Desc("ID")
    private Long id;

    /**
     * Boxed Boolean: null, true and false are three distinct states a caller can send.
     */
    @Desc("是否启用")
    private Boolean enable;

    /**
     * Also nullable, and kept separate from enable; setting one never changes the other.
     */
    @Desc("是否加载店铺")
    private Boolean hasLoadStore;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Boolean getHasLoadStore() {
        return hasLoadStore;
    }

    public void setHasLoadStore(Boolean hasLoadStore) {
        this.hasLoadStore = hasLoadStore;
    }
}
