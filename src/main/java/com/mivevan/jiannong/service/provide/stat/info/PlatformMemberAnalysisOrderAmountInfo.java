/*
 * Pairs a member name with that member's order amount as a nullable Integer, giving one row of the
 * member analysis ranked by order value.
 */
package com.mivevan.jiannong.service.provide.stat.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

/**
 * 平台会员订单数据分析（按订单金额）
 */
@Desc(value = "平台会员分析（按订单金额）")
public class PlatformMemberAnalysisOrderAmountInfo implements Serializable {

    @Desc(value = "会员名称")
    private String memberName;

    @Desc(value = "订单金额")
    private Integer orderAmount;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public Integer getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(Integer orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * Prints the member name between a full-width opening mark and an ASCII closing quote,
     * followed by the amount.
     */
    @Override
    public String toString() {
        return "PlatformMemberAnalysisOrderAmountInfo{" +
                "memberName=‘" + memberName + '\'' +
                ",orderAmount=" + orderAmount +
                '}';
    }
}
