/*
 * Holds the parameters of a platform statistics query filtered by order status, with a grouping
 * period and an optional date range, on top of ServiceQueryEvt. Callers fill it either through the
 * setters or through the three-argument constructor.
 */
package com.mivevan.jiannong.service.provide.stat.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;
import com.mivevan.jiannong.service.provide.stat.enums.StatType;

import java.util.Date;

import javax.validation.constraints.NotNull;

@Desc("平台统计")
public class PlatformStatEvt extends ServiceQueryEvt {

    @Desc("订单状态")
    @NotNull
    private String status = "UNPAID";
    @Desc("统计类型")
    @NotNull
    private StatType type;
    @Desc("最小统计日期")
    private Date minStatTime;
    @Desc("最大统计日期")
    private Date maxStatTime;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public PlatformStatEvt() {
    }

    /**
     * Leaves status at its "UNPAID" default; a null type passed here is stored as is and only
     * caught if the event is validated.
     */
    public PlatformStatEvt(StatType type, Date minStatTime, Date maxStatTime) {
        this.type = type;
        this.minStatTime = minStatTime;
        this.maxStatTime = maxStatTime;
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

    @Override
    public String toString() {
        return "PlatformStatEvt{" +
                "type=" + type +
                ", status='" + status + '\'' +
                ", minStatTime=" + minStatTime +
                ", maxStatTime=" + maxStatTime +
                '}';
    }
}
