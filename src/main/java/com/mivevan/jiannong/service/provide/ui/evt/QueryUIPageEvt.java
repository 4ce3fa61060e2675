/*
 * Query request on BaseQueryEvt for pages, adding a page ID and the ClientType; both may be left
 * null.
 */
package com.mivevan.jiannong.service.provide.ui.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.ClientType;
import com.mivevan.jiannong.service.common.model.BaseQueryEvt;

/**
 * 查询页面
 */
@Desc("查询页面")
public class QueryUIPageEvt extends BaseQueryEvt {

    /**
     * A Long wrapper, so a query can carry no ID at all as null rather than zero.
     */
    @Desc("ID")
    private Long id;

    @Desc("客户端类型")
    private ClientType clientType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public ClientType getClientType() {
        return clientType;
    }

    public void setClientType(ClientType clientType) {
        this.clientType = clientType;
    }
}
