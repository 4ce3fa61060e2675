/*
 * Bundles platform sales totals: order amount, refunds, amount actually received, commission, and
 * total income. Every total starts at zero. The received amount and total income are stored
 * values, and nothing in the class computes them from the other fields.
 */
package com.mivevan.jiannong.service.provide.stat.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

@Desc("平台销售情况统计")
public class PlatformSalesCountInfo implements Serializable {
    /**
     * 订单金额
     */
    @Desc("订单金额")
    private Integer amountTotal = 0;
    /**
     * 退款金额
     */
    @Desc("退款金额")
    private Long returnTotal = 0L;
    /**
     * 实收金额
     */
    @Desc("实收金额")
    private Integer realityAmountTotal = 0;
    /**
     * 手续费总额
     */
    @Desc("手续费总额")
    private Integer commisionTotal = 0;
    /**
     * 总收入
     */
    @Desc("总收入")
    private Integer totalIncome = 0;

    public Integer getAmountTotal() {
        return amountTotal;
    }

    public void setAmountTotal(Integer amountTotal) {
        this.amountTotal = amountTotal;
    }

    /**
     * returnTotal is a Long, while the other totals here are Integer, so callers that combine them
     * work across both types.
     */
    public Long getReturnTotal() {
        return returnTotal;
    }

    public void setReturnTotal(Long returnTotal) {
        this.returnTotal = returnTotal;
    }

    public Integer getRealityAmountTotal() {
        return realityAmountTotal;
    }

    public void setRealityAmountTotal(Integer realityAmountTotal) {
        this.realityAmountTotal = realityAmountTotal;
    }

    public Integer getCommisionTotal() {
        return commisionTotal;
    }

    public void setCommisionTotal(Integer commisionTotal) {
        this.commisionTotal = commisionTotal;
    }

    /**
     * Total income is whatever the caller last set, or 0 by default. It isn't derived from the
     * order, refund or commission totals.
     */
    public Integer getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(Integer totalIncome) {
        this.totalIncome = totalIncome;
    }

    @Override
    public String toString() {
        // Prints all five totals, with zeros for those never set, joined by a bare comma.
        return "PlatformSalesCountInfo{" +
                "amountTotal=" + amountTotal +
                ",returnTotal=" + returnTotal +
                ",realityAmountTotal=" + realityAmountTotal +
                ",commisionTotal=" + commisionTotal +
                ",totalIncome=" + totalIncome +
                '}';
    }
}
