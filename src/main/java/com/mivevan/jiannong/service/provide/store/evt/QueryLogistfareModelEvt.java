/*
 * Query for freight templates, extending ServiceQueryEvt with optional id, name and store id
 * filters and an @Ignore flag asking for addresses to be loaded. All four fields start null, and
 * no toString is declared here.
 */
package com.mivevan.jiannong.service.provide.store.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

@Desc("查询运费模板")
public class QueryLogistfareModelEvt extends ServiceQueryEvt {

    @Desc("模板ID")
    private Long id;
    @Desc("运费模板名称")
    private String name;

    @Desc("商铺ID")
    private Long storeId;

    /**
     * No default, so it stays null unless set.
     */
    @Ignore
    @Desc("是否加载详细地址")
    private Boolean loadAddress;

    public QueryLogistfareModelEvt() {
    }

    /**
     * Keeps no cache flag of its own; fromCache goes to the inherited setter, while name, storeId
     * and loadAddress stay null.
     */
    public QueryLogistfareModelEvt(final Long id,final Boolean fromCache) {
        this.id = id;
        super.setFromCache(fromCache);
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Boolean getLoadAddress() {
        return loadAddress;
    }

    public void setLoadAddress(Boolean loadAddress) {
        this.loadAddress = loadAddress;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
