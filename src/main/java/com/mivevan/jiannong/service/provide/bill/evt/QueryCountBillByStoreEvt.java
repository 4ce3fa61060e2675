/*
 * Holds the date window for a per-store bill statistics query.
 */
package com.mivevan.jiannong.service.provide.bill.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

/**
 * 查询店铺结算统计
 */
@Desc("查询店铺结算统计")
public class QueryCountBillByStoreEvt extends ServiceQueryEvt {

    @Desc("最小统计日期")
    private Date minStatTime;

    @Desc("最大统计日期")
    private Date maxStatTime;



    public Date getMaxStatTime() {
        return maxStatTime;
    }

    public void setMaxStatTime(Date maxStatTime) {
        this.maxStatTime = maxStatTime;
    }

    public Date getMinStatTime() {
        return minStatTime;
    }

    public void setMinStatTime(Date minStatTime) {
        this.minStatTime = minStatTime;
    }

    @Override
    public String toString() {
        return "QueryCountBillByStoreEvt{" +
                "minStatTime=" + this.minStatTime +
                "," + "maxStatTime=" + this.maxStatTime +
                "," + "}";
    }
}
