/*
 * Holds a store's settlement statistics in three stages: awaiting confirmation, awaiting
 * settlement and settled. Each stage has a count and an amount in fen, and all six start at zero.
 * The class has only getters, setters and toString, so whoever fills it must keep each count
 * consistent with its paired amount. A setter given null replaces the zero default, and toString
 * then prints "null".
 */
package com.mivevan.jiannong.service.provide.stat.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

@Desc(value="店铺结算统计")
public class StoreBillStatInfo implements Serializable {
    @Desc(value="待确认笔数")
    private Integer waitCount=0;
    @Desc(value="待确认金额（分）")
    private Integer waitAmount=0;
    @Desc(value="待结算笔数")
    private Integer confirmedCount =0;
    @Desc(value="待结算金额（分）")
    private Integer confirmedAmount=0;
    @Desc(value="已结算笔数")
    private Integer completedCount=0;
    @Desc(value="已结算金额（分）")
    private Integer completedAmount=0;

    public Integer getWaitCount() {
        return waitCount;
    }

    public void setWaitCount(Integer waitCount) {
        this.waitCount = waitCount;
    }

    public Integer getWaitAmount() {
        return waitAmount;
    }

    public void setWaitAmount(Integer waitAmount) {
        this.waitAmount = waitAmount;
    }

    public Integer getConfirmedCount() {
        return confirmedCount;
    }

    public void setConfirmedCount(Integer confirmedCount) {
        this.confirmedCount = confirmedCount;
    }

    public Integer getConfirmedAmount() {
        return confirmedAmount;
    }

    public void setConfirmedAmount(Integer confirmedAmount) {
        this.confirmedAmount = confirmedAmount;
    }

    public Integer getCompletedCount() {
        return completedCount;
    }

    public void setCompletedCount(Integer completedCount) {
        this.completedCount = completedCount;
    }

    public Integer getCompletedAmount() {
        return completedAmount;
    }

    public void setCompletedAmount(Integer completedAmount) {
        this.completedAmount = completedAmount;
    }

    /**
     * Prints all six fields in declaration order; a fresh instance gives
     * StoreBillStatInfo{waitCount=0, waitAmount=0, confirmedCount=0, confirmedAmount=0,
     * completedCount=0, completedAmount=0}.
     */
    @Override
    public String toString() {
        return "StoreBillStatInfo{" +
                "waitCount=" + waitCount +
                ", waitAmount=" + waitAmount +
                ", confirmedCount=" + confirmedCount +
                ", confirmedAmount=" + confirmedAmount +
                ", completedCount=" + completedCount +
                ", completedAmount=" + completedAmount +
                '}';
    }
}
