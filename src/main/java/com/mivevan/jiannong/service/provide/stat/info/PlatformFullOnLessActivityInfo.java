/*
 * Carries one set of platform-wide figures for full-reduction promotions: how many stores have
 * opened one, how many times promotions were used, the discount total, the total of the orders
 * involved, and their share of all orders. Unlike the coupon statistics it has no date or title
 * field, so any period it covers is not recorded in the object itself.
 */
package com.mivevan.jiannong.service.provide.stat.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

/**
 * 平台满减活动统计信息（满减总金额，已开通店铺数量，满减活动使用数量、满减订单总金额、占总订单比例）
 */
@Desc(value = "满减活动统计")
public class PlatformFullOnLessActivityInfo implements Serializable {

    /**
     * The counts and amounts are boxed Integers that stay null until set.
     */
    @Desc(value = "已开通店铺数量")
    private Integer storeNumber;

    @Desc(value = "满减活动使用数量")
    private Integer usedNumber;

    @Desc(value = "满减总金额")
    private Integer totalAmount;

    @Desc(value = "满减订单总金额")
    private Integer totalAmountByOrder;

    /**
     * A primitive double that defaults to 0.0; it is not derived from the other fields here.
     */
    @Desc(value = "占总订单比例")
    private double proportion;


    public Integer getStoreNumber() {
        return storeNumber;
    }

    public void setStoreNumber(Integer storeNumber) {
        this.storeNumber = storeNumber;
    }

    public Integer getUsedNumber() {
        return usedNumber;
    }

    public void setUsedNumber(Integer usedNumber) {
        this.usedNumber = usedNumber;
    }

    public Integer getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Integer getTotalAmountByOrder() {
        return totalAmountByOrder;
    }

    public void setTotalAmountByOrder(Integer totalAmountByOrder) {
        this.totalAmountByOrder = totalAmountByOrder;
    }

    /**
     * Returns the primitive directly, unlike the coupon statistics, which box the same kind of
     * value as Double.
     */
    public double getProportion() {
        return proportion;
    }

    public void setProportion(double proportion) {
        this.proportion = proportion;
    }

    /**
     * Without equals or hashCode overrides, instances compare by identity.
     */
    @Override
    public String toString() {
        return "PlatformFullOnLessActivityInfo{" +
                "storeNumber=" + storeNumber +
                ", usedNumber=" + usedNumber +
                ", totalAmount=" + totalAmount +
                ", totalAmountByOrder=" + totalAmountByOrder +
                ", proportion=" + proportion +
                '}';
    }
}
