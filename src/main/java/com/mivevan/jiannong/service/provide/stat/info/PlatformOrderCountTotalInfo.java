/*
 * Holds a platform-wide total sales amount and order count as a single result object. Both start
 * at zero, so an empty result still carries numbers.
 */
package com.mivevan.jiannong.service.provide.stat.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

/**
 * 平台订单数据统计
 */
@Desc("平台订单数据统计")
public class PlatformOrderCountTotalInfo implements Serializable {
    /**
     * 总销售额
     */
    @Desc("总销售额")
    private Long totalAmount = 0L;
    /**
     * 总订单量
     */
    @Desc("总订单量")
    private Integer orderNumber = 0;

    /**
     * Returns 0L when no amount was set, because the field starts at zero rather than null.
     */
    public Long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    @Override
    public String toString() {
        // Joins the fields with a bare comma and no space, so the output differs from the ", "
        // style used by some sibling classes.
        return "PlatformOrderCountTotalInfo{" +
                "totalAmount=" + totalAmount +
                ",orderNumber=" + orderNumber +
                '}';
    }
}
