/*
 * Carries the filter for limited-time activity quotas: id, store id and name, quota status, and a
 * creation-time window. It is a plain bean, and every field stays null until its setter is called.
 * toString reports all six fields.
 */
package com.mivevan.jiannong.service.provide.marketing.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.QuotaStatus;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

/**
 * 限时活动配额查询事件
 */
@Desc("查询限时活动")
public class QueryXianshiQuotaEvt extends ServiceQueryEvt {
    /**
     * Its label ties this id one to one to the activity ID.
     */
    @Desc("ID（和活动ID一对一）")
    private Long id;

    @Desc("店铺ID")
    private Long storeId;
    @Desc("店铺名称")
    private String storeName;
    @Desc("活动状态")
    private QuotaStatus status;

    @Ignore
    @Desc("查询到最小创建时间")
    private Date minAddTime;
    @Ignore
    @Desc("查询到最大创建时间")
    private Date maxAddTime;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public QuotaStatus getStatus() {
        return status;
    }

    public void setStatus(QuotaStatus status) {
        this.status = status;
    }

    public Date getMinAddTime() {
        return minAddTime;
    }

    public void setMinAddTime(Date minAddTime) {
        this.minAddTime = minAddTime;
    }

    public Date getMaxAddTime() {
        return maxAddTime;
    }

    public void setMaxAddTime(Date maxAddTime) {
        this.maxAddTime = maxAddTime;
    }

    @Override
    public String toString() {
        // The store name is quoted, so a null name prints as 'null'.
        return "QueryXianshiQuotaEvt{" +
                "id=" + id +
                ", storeId=" + storeId +
                ", storeName='" + storeName + '\'' +
                ", status=" + status +
                ", minAddTime=" + minAddTime +
                ", maxAddTime=" + maxAddTime +
                '}';
    }
}
