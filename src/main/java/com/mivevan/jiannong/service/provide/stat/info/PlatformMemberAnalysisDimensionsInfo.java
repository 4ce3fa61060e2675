/*
 * Holds one member's deposit and points movements by name: the amount added to and taken from the
 * prepaid deposit, and the points added and taken away. All four are nullable Integers set from
 * outside, and no net figure is kept, so a caller that needs one must subtract the reductions
 * itself.
 */
package com.mivevan.jiannong.service.provide.stat.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

/**
 * 平台会员多维度分析（增/减预存款、增/减积分）
 */
@Desc(value = "平台会员规模分析")
public class PlatformMemberAnalysisDimensionsInfo implements Serializable {

    /**
     * The member is identified only by name here. There is no id field, unlike the per-member
     * points statistics.
     */
    @Desc(value = "会员姓名")
    private String memberName;

    /**
     * The added and reduced amounts are separate fields, and each stays null until it is set.
     */
    @Desc(value = "增预存款")
    private Integer addAdvanceDeposits;

    @Desc(value = "减预存款")
    private Integer reduceAdvanceDeposits;

    @Desc(value = "增积分")
    private Integer addIntegral;

    @Desc(value = "减积分")
    private Integer reduceIntegral;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public Integer getAddAdvanceDeposits() {
        return addAdvanceDeposits;
    }

    public void setAddAdvanceDeposits(Integer addAdvanceDeposits) {
        this.addAdvanceDeposits = addAdvanceDeposits;
    }

    public Integer getReduceAdvanceDeposits() {
        return reduceAdvanceDeposits;
    }

    public void setReduceAdvanceDeposits(Integer reduceAdvanceDeposits) {
        this.reduceAdvanceDeposits = reduceAdvanceDeposits;
    }

    public Integer getAddIntegral() {
        return addIntegral;
    }

    public void setAddIntegral(Integer addIntegral) {
        this.addIntegral = addIntegral;
    }

    public Integer getReduceIntegral() {
        return reduceIntegral;
    }

    public void setReduceIntegral(Integer reduceIntegral) {
        this.reduceIntegral = reduceIntegral;
    }

    /**
     * Fields after the name are joined with a comma and no space, which differs from the other
     * statistics types.
     */
    @Override
    public String toString() {
        return "PlatformMemberAnalysisDimensionsInfo{" +
                "memberName='" + memberName + '\'' +
                ",addAdvanceDeposits=" + addAdvanceDeposits +
                ",reduceAdvanceDeposits=" + reduceAdvanceDeposits +
                ",addIntegral=" + addIntegral +
                ",reduceIntegral=" + reduceIntegral +
                '}';
    }
}
