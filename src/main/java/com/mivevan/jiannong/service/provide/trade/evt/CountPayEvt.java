/*
 * Holds filters for counting payments: a bill type, a time window from minCountTime to
 * maxCountTime, and a store name. It does not extend ServiceEvt and has no @NotNull rules, so any
 * field may be null.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.BillType;

import java.util.Date;

public class CountPayEvt {


    @Desc("类型")
    private BillType type;


    /**
     * Together with maxCountTime this bounds the counting window; the class does not compare the
     * two, so a caller must keep the minimum before the maximum.
     */
    @Desc("最小统计时间")
    private Date minCountTime;

    @Desc("最大统计时间")
    private Date maxCountTime;

    @Desc("店铺")
    private String storeName;

    public BillType getType() {
        return type;
    }

    public void setType(BillType type) {
        this.type = type;
    }

    public Date getMinCountTime() {
        return minCountTime;
    }

    public void setMinCountTime(Date minCountTime) {
        this.minCountTime = minCountTime;
    }

    public Date getMaxCountTime() {
        return maxCountTime;
    }

    public void setMaxCountTime(Date maxCountTime) {
        this.maxCountTime = maxCountTime;
    }


    @Override
    public String toString() {
        return "CountPayEvt{" +
                "type=" + type +
                ", minCountTime=" + minCountTime +
                ", maxCountTime=" + maxCountTime +
                '}';
    }
}
