/*
 * Carries one member's points figures: points available, used and remaining, the spending that
 * goes with them, and the share that points take in that spending, keyed by member id and name.
 * Every value is a nullable Integer set from outside, and nothing in the class derives the
 * remaining points from the available and used ones.
 */
package com.mivevan.jiannong.service.provide.stat.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

/**
 * 平台用户的积分统计信息（可使用积分、已使用积分、剩余积分、消费金额、积分消费比重）
 */
@Desc(value = "平台积分统计")
public class PlatformIntegralCountInfo implements Serializable {

    /**
     * An Integer id, unlike the date strings that key the other statistics.
     */
    @Desc(value = "会员id")
    private Integer memberId;

    @Desc(value = "会员姓名")
    private String memberName;

    @Desc(value = "可使用积分")
    private Integer canUseIntegral;

    @Desc(value = "已使用积分")
    private Integer usedIntegral;

    /**
     * Set independently of the available and used points, so nothing keeps it equal to their
     * difference.
     */
    @Desc(value = "剩余积分")
    private Integer residualIntegral;

    @Desc(value = "对应消费金额")
    private Integer consumeAmount;

    /**
     * An Integer, so unlike the double proportions in the coupon and full-reduction statistics it
     * can hold only whole numbers.
     */
    @Desc(value = "积分消费比重")
    private Integer proportion;

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public Integer getCanUseIntegral() {
        return canUseIntegral;
    }

    public void setCanUseIntegral(Integer canUseIntegral) {
        this.canUseIntegral = canUseIntegral;
    }

    public Integer getUsedIntegral() {
        return usedIntegral;
    }

    public void setUsedIntegral(Integer usedIntegral) {
        this.usedIntegral = usedIntegral;
    }

    public Integer getResidualIntegral() {
        return residualIntegral;
    }

    public void setResidualIntegral(Integer residualIntegral) {
        this.residualIntegral = residualIntegral;
    }

    public Integer getConsumeAmount() {
        return consumeAmount;
    }

    public void setConsumeAmount(Integer consumeAmount) {
        this.consumeAmount = consumeAmount;
    }

    public Integer getProportion() {
        return proportion;
    }

    public void setProportion(Integer proportion) {
        this.proportion = proportion;
    }

    /**
     * Prints the member name in quotes and the numbers bare; unset values print as null.
     */
    @Override
    public String toString() {
        return "PlatformIntegralCountInfo{" +
                "memberId=" + memberId +
                ", memberName='" + memberName + '\'' +
                ", canUseIntegral=" + canUseIntegral +
                ", usedIntegral=" + usedIntegral +
                ", residualIntegral=" + residualIntegral +
                ", consumeAmount=" + consumeAmount +
                ", proportion=" + proportion +
                '}';
    }
}
