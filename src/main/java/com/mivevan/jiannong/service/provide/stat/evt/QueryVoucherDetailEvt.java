/*
 * Carries the filters for a voucher-detail query: a date window plus a string selector that
 * chooses which voucher movement to list, added to ServiceQueryEvt.
 */
package com.mivevan.jiannong.service.provide.stat.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

@Desc("查询平台优惠券明细")
public class QueryVoucherDetailEvt extends ServiceQueryEvt {

    @Ignore
    @Desc("最大查询日期")
    private Date maxDateTime ;
    @Ignore
    @Desc("最小查询日期")
    private Date minDateTime ;

    @Ignore
    @Desc("查询类型（amount 领用,payment 支付,overdue 过期或已回收,unused 未使用）")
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
        return "QueryPreDeposiDetailEvt{" +
                "type='" + type + '\'' +
                ", minDateTime=" + minDateTime +
                ", maxDateTime=" + maxDateTime +
                '}';
    }
}
