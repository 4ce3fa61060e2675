/*
 * Carries the parameters of a per-store statistics query grouped by date: the store, a grouping
 * period, an optional date range and whether to add a total. Unlike the other query events it
 * extends ServiceEvt, not ServiceQueryEvt.
 */
package com.mivevan.jiannong.service.provide.stat.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;
import com.mivevan.jiannong.service.provide.stat.enums.StatType;

import java.util.Date;

import javax.validation.constraints.NotNull;

@Desc("店铺统计")
public class StoreStatByDateEvt extends ServiceEvt {

    @Desc("最大统计日期")
    private Date maxStatTime;
    @Desc("最小统计日期")
    private Date minStatTime;
    @Desc("店铺ID")
    @NotNull
    private Long storeId;
    @Desc("统计类型")
    @NotNull
    private StatType type = StatType.DAY;
    @Desc("是否计算合计")
    private Boolean total = false;

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public StatType getType() {
        return type;
    }

    public void setType(StatType type) {
        this.type = type;
    }

    public Date getMinStatTime() {
        return minStatTime;
    }

    public void setMinStatTime(Date minStatTime) {
        this.minStatTime = minStatTime;
    }

    public Date getMaxStatTime() {
        return maxStatTime;
    }

    public void setMaxStatTime(Date maxStatTime) {
        this.maxStatTime = maxStatTime;
    }

    public Boolean getTotal() {
        return total;
    }

    public void setTotal(Boolean total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "StoreStatByDateEvt{" +
                "storeId=" + storeId +
                ", type=" + type +
                ", minStatTime=" + minStatTime +
                ", maxStatTime=" + maxStatTime +
                ", total=" + total +
                '}';
    }
}
