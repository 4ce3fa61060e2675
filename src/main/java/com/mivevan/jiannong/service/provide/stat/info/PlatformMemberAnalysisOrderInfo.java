/*
 * Pairs a member name with that member's order count as a nullable Integer, giving one row of the
 * member analysis by number of orders placed.
 */
package com.mivevan.jiannong.service.provide.stat.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

/**
 * 平台会员订单数据分析（按订单数量）
 */
@Desc(value = "平台会员分析（按订单量）")
public class PlatformMemberAnalysisOrderInfo implements Serializable {

    @Desc(value = "会员名称")
    private String memberName;

    @Desc(value = "下单量")
    private Integer orderNumber;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }


    /**
     * Prints the quoted name and the count. There is no equals override, so two rows with the same
     * member and count are still distinct objects.
     */
    @Override
    public String toString() {
        return "PlatformMemberAnalysisOrderInfo{" +
                "memberName='" + memberName + '\'' +
                ",orderNumber=" + orderNumber +
                '}';
    }
}
