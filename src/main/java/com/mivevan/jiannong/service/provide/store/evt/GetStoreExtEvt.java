/*
 * Request that adds a single store ID to whatever ServiceEvt already carries.
 */
package com.mivevan.jiannong.service.provide.store.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

/**
 * 获取店铺扩展信息
 */
@Desc("获取店铺扩展信息")
public class GetStoreExtEvt extends ServiceEvt {

    /**
     * Boxed Long, so a request built without setId has a null ID rather than zero.
     */
    @Desc("店铺ID")
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
