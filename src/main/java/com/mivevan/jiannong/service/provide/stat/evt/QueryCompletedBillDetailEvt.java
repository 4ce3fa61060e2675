/*
 * Carries only a date window for a query over settled bill details. Unlike QueryBillDetailEvt it
 * has no type selector, so which bills it covers is set by the class chosen, not by a field.
 */
package com.mivevan.jiannong.service.provide.stat.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

@Desc("查询已结算明细")
public class QueryCompletedBillDetailEvt extends ServiceQueryEvt {

    /**
     * Both bounds start null, and nothing here checks that the minimum comes before the maximum.
     */
    @Ignore
    @Desc("最大查询日期")
    private Date maxDateTime ;
    @Ignore
    @Desc("最小查询日期")
    private Date minDateTime ;

    public Date getMinDateTime() {
        return minDateTime;
    }

    public void setMinDateTime(Date minDateTime) {
        this.minDateTime = minDateTime;
    }

    public Date getMaxDateTime() {
        return maxDateTime;
    }

    public void setMaxDateTime(Date maxDateTime) {
        this.maxDateTime = maxDateTime;
    }

    @Override
    public String toString() {
        return "QueryCompletedBillDetailEvt{" +
                ", minDateTime=" + minDateTime +
                ", maxDateTime=" + maxDateTime +
                '}';
    }
}
