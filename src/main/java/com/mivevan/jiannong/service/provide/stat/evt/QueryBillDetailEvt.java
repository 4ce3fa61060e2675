/*
 * Carries the filters for a settlement-detail query: a date window and a settlement-state
 * selector, each marked @Ignore, added to the fields of ServiceQueryEvt.
 */
package com.mivevan.jiannong.service.provide.stat.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

@Desc("查询结算明细")
public class QueryBillDetailEvt extends ServiceQueryEvt {

    @Ignore
    @Desc("最大查询日期")
    private Date maxDateTime ;
    @Ignore
    @Desc("最小查询日期")
    private Date minDateTime ;

    @Ignore
    @Desc("查询类型（completed 已结算,uncompleted 未结算,all 所有）")
    private String type;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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
        return "QueryBillDetailEvt{" +
                "type='" + type + '\'' +
                ", minDateTime=" + minDateTime +
                ", maxDateTime=" + maxDateTime +
                '}';
    }
}
