/*
 * Holds two counters for purchase orders, the number waiting for confirmation and the number of
 * orders today, filled either through the two-argument constructor or through the setters.
 */
package com.mivevan.jiannong.service.provide.operationapp.info;

import com.dalvivia.commons.service.domain.Desc;

@Desc("统计采购订单")
public class CountOperationOrderInfo {

    @Desc("待确认数")
    private Integer waitNum;

    @Desc("今日订单数")
    private Integer todayOrder;

    /**
     * The no-argument constructor leaves both counts null, so readers must not unbox them without
     * a check.
     */
    public CountOperationOrderInfo() {
    }

    public CountOperationOrderInfo(Integer waitNum, Integer todayOrder) {
        this.waitNum = waitNum;
        this.todayOrder = todayOrder;
    }

    public Integer getWaitNum() {
        return waitNum;
    }

    public void setWaitNum(Integer waitNum) {
        this.waitNum = waitNum;
    }

    public Integer getTodayOrder() {
        return todayOrder;
    }

    public void setTodayOrder(Integer todayOrder) {
        this.todayOrder = todayOrder;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CountOperationOrderInfo{");
        sb.append("waitNum=").append(waitNum);
        sb.append(", todayOrder=").append(todayOrder);
        sb.append('}');
        return sb.toString();
    }
}
