/*
 * Carries the parameters of a platform-wide statistics query grouped by date: an optional date
 * range and a grouping period, added to whatever ServiceQueryEvt supplies.
 */
package com.mivevan.jiannong.service.provide.stat.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;
import com.mivevan.jiannong.service.provide.stat.enums.StatType;

import java.util.Date;

import javax.validation.constraints.NotNull;

@Desc("平台统计")
public class PlatformStatByDateEvt extends ServiceQueryEvt {

    @Desc("最大统计日期")
    private Date maxStatTime;
    @Desc("最小统计日期")
    private Date minStatTime;
    @Desc("统计类型")
    @NotNull
    private StatType type = StatType.DAY;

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

    @Override
    public String toString() {
        return "StoreStatByDateEvt{" +
                ", type=" + type +
                ", minStatTime=" + minStatTime +
                ", maxStatTime=" + maxStatTime +
                '}';
    }
}
