/*
 * Holds three platform-wide points totals: the overall total, the total added and the total
 * removed. They are Long values set from outside, and nothing here checks that they agree with
 * each other.
 */
package com.mivevan.jiannong.service.provide.stat.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

/**
 * 平台数据统计（总积分、积分增加、积分减少）
 */
@Desc(value = "平台积分数据统计")
public class PlatformIntegralTotalCount implements Serializable {

    /**
     * Long rather than Integer, so totals summed over the whole platform have the wider range of a
     * 64-bit value.
     */
    @Desc(value = "总积分")
    private Long totalIntegral;

    @Desc(value = "积分增加")
    private Long totalAddIntegral;

    /**
     * Set on its own and not subtracted from the overall total here.
     */
    @Desc(value = "积分减少")
    private Long totalReduceIntegral;

    public Long getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(Long totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public Long getTotalAddIntegral() {
        return totalAddIntegral;
    }

    public void setTotalAddIntegral(Long totalAddIntegral) {
        this.totalAddIntegral = totalAddIntegral;
    }

    public Long getTotalReduceIntegral() {
        return totalReduceIntegral;
    }

    public void setTotalReduceIntegral(Long totalReduceIntegral) {
        this.totalReduceIntegral = totalReduceIntegral;
    }

    /**
     * Prints the three totals, showing null for any that were never set.
     */
    @Override
    public String toString() {
        return "PlatformIntegralTotalCount{" +
                "totalIntegral=" + totalIntegral +
                ", totalAddIntegral=" + totalAddIntegral +
                ", totalReduceIntegral=" + totalReduceIntegral +
                '}';
    }
}
