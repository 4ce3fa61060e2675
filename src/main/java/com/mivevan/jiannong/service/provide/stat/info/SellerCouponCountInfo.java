/*
 * Summarises sellers' coupon activity: stores opened, coupons issued and their amount, coupons
 * used and the amount used, the total of orders that used coupons, the coupon title and a
 * proportion of all orders. The Integer fields have no default and stay null until set, while
 * proportion is a primitive double that starts at 0.0. The class only stores these values, so
 * proportion is whatever the caller sets and is not derived from the other fields.
 */
package com.mivevan.jiannong.service.provide.stat.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

public class SellerCouponCountInfo implements Serializable {

    /**店铺数量*/
    @Desc("已开通店铺数量")
    private Integer storeNumber;

    /**优惠券份数*/
    @Desc("优惠券发放数量")
    private Integer couponNumber;

    /**优惠券份数总金额*/
    @Desc("优惠券发放金额")
    private Integer couponAmount;

    /** 使用数量*/
    @Desc("使用数量")
    private Integer usedNumber;

    /**优惠券标题*/
    @Desc("优惠券名称")
    private String title;

    /**使用金额*/
    @Desc("使用金额")
    private Integer usedAmount;

    /**使用优惠券订单总金额*/
    @Desc("使用优惠券订单总金额")
    private Integer totalAmountByCouponOrder;

    /**
     * A primitive, so it can never be null, and an unset value cannot be told apart from a real
     * 0.0. It is labelled as a share of total orders, but no scale, fraction or percentage, is
     * fixed here.
     */
    @Desc("占总订单比例")
    private double proportion;

    public Integer getStoreNumber() {
        return storeNumber;
    }

    public void setStoreNumber(Integer storeNumber) {
        this.storeNumber = storeNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getCouponNumber() {
        return couponNumber;
    }

    public void setCouponNumber(Integer couponNumber) {
        this.couponNumber = couponNumber;
    }

    /**
     * The amount fields are Integer, so each tops out at 2,147,483,647.
     */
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

    public double getProportion() {
        return proportion;
    }

    public void setProportion(double proportion) {
        this.proportion = proportion;
    }

    @Override
    public String toString() {
        // title is printed without surrounding quotes, unlike the string fields in the other
        // classes, so a null title and the text null look the same in the output.
        return "SellerCouponCountInfo{" +
                "storeNumber=" + storeNumber +
                ", couponNumber=" + couponNumber +
                ", couponAmount=" + couponAmount +
                ", usedNumber=" + usedNumber +
                ", title=" + title +
                ", usedAmount=" + usedAmount +
                ", totalAmountByCouponOrder=" + totalAmountByCouponOrder +
                ", proportion=" + proportion +
                '}';
    }
}
