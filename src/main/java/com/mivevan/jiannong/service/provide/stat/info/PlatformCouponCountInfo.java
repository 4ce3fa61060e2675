/*
 * Carries coupon statistics for one date string and one coupon title: how many coupons were issued
 * and for what amount, how many were used and for what amount, the total of orders that used
 * coupons, and their share of all orders. All the values are passed in through setters, and
 * nothing in the class computes or checks them.
 */
package com.mivevan.jiannong.service.provide.stat.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

/**
 * 平台优惠券统计信息(优惠券发放数量、发放金额、使用数量、使用金额、总订单比例)
 */
@Desc(value = "平台优惠券统计")
public class PlatformCouponCountInfo implements Serializable {

    /**
     * Kept as a plain string and never parsed here.
     */
    @Desc(value = "时间")
    private String date;

    @Desc(value = "优惠券名称")
    private String title;

    /**
     * The counts and amounts are boxed Integers that stay null until set, while proportion below
     * is a primitive.
     */
    @Desc(value = "优惠券发放数量")
    private Integer couponNumber;

    @Desc(value = "优惠券发放金额")
    private Integer couponAmount;

    @Desc(value = "使用数量")
    private Integer usedNumber;

    @Desc(value = "使用金额")
    private Integer usedAmount;

    @Desc(value = "使用优惠券订单总金额")
    private Integer totalAmountByCouponOrder;

    /**
     * A primitive double, so an instance that was never given a proportion reports 0.0 rather than
     * null.
     */
    @Desc(value = "占总订单比例")
    private double proportion;


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getCouponNumber() {
        return couponNumber;
    }

    public void setCouponNumber(Integer couponNumber) {
        this.couponNumber = couponNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(Integer couponAmount) {
        this.couponAmount = couponAmount;
    }

    public Integer getUsedNumber() {
        return usedNumber;
    }

    public void setUsedNumber(Integer usedNumber) {
        this.usedNumber = usedNumber;
    }

    public Integer getUsedAmount() {
        return usedAmount;
    }

    public void setUsedAmount(Integer usedAmount) {
        this.usedAmount = usedAmount;
    }

    public Integer getTotalAmountByCouponOrder() {
        return totalAmountByCouponOrder;
    }

    public void setTotalAmountByCouponOrder(Integer totalAmountByCouponOrder) {
        this.totalAmountByCouponOrder = totalAmountByCouponOrder;
    }

    /**
     * Returns a boxed Double built from the primitive field, so it is never null; the setter takes
     * a primitive double.
     */
    public Double getProportion() {
        return proportion;
    }

    public void setProportion(double proportion) {
        this.proportion = proportion;
    }

    /**
     * There is no equals or hashCode override, so two instances with identical values still
     * compare unequal.
     */
    @Override
    public String toString() {
        return "PlatformCouponCountInfo{" +
                "date='" + date + '\'' +
                ", title='" + title + '\'' +
                ", couponNumber=" + couponNumber +
                ", couponAmount=" + couponAmount +
                ", usedNumber=" + usedNumber +
                ", usedAmount=" + usedAmount +
                ", totalAmountByCouponOrder=" + totalAmountByCouponOrder +
                ", proportion=" + proportion +
                '}';
    }
}
