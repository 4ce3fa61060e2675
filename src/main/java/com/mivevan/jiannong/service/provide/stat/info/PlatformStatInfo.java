/*
 * Holds one snapshot of platform-wide statistics as a serializable bean: a date string, order
 * totals and averages, member, store and goods counts, and order counts by state. Every statistic
 * field starts at zero rather than null, so a new instance reports 0, or 0.0 for the averages, for
 * anything the caller never sets. The boxed setters still accept null and overwrite that default.
 * Values enter only through setters and leave through getters or toString. The class computes
 * nothing itself, so any link between totals and averages depends entirely on whoever fills it.
 */
package com.mivevan.jiannong.service.provide.stat.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

@Desc("平台统计概述")
public class PlatformStatInfo implements Serializable {
    /**
     * A plain String with no default, so it stays null until set, and no date format is enforced.
     */
    @Desc("时间")
    private String date;

    /**
     * Order-level totals use Long, which has more range than the Integer counters further down;
     * the lowercase l suffix makes a long literal that is boxed to 0L.
     */
    @Desc("下单金额")
    private Long totalOrderPrice = 0l;

    @Desc("下单会员数")
    private Long totalOrderMember = 0l;

    @Desc("下单量")
    private Long totalOrderCount = 0l;

    @Desc("下单商品数")
    private Long totalOrderGoodsCount = 0l;

    /**
     * Both averages are Double and labelled as amounts in fen. Nothing here divides
     * totalOrderPrice by totalOrderCount or by totalOrderMember, so the averages are only as
     * consistent with those totals as the caller makes them.
     */
    @Desc("平均客单价（分）")
    private Double agvMemberPrice = 0d;

    @Desc("平均价格（分）")
    private Double agvPrice = 0d;

    @Desc("会员数（分）")
    private Integer totalMemberCount = 0;

    @Desc("新增会员")
    private Integer newMemberCount = 0;

    @Desc("新增店铺")
    private Integer newStoreCount = 0;

    @Desc("在运营店铺")
    private Integer openStoreNumber = 0;

    @Desc("店铺数量")
    private Integer totalStoreCount = 0;

    @Desc("新增商品")
    private Integer newGoodsCount = 0;

    /**
     * totalGoodsCount is labelled goods currently on sale, while totalGoodsCount1 is labelled all
     * goods on the platform; keep the two apart when filling them.
     */
    @Desc("在售商品总数")
    private Integer totalGoodsCount = 0;

    @Desc("平台商品总数")
    private Integer totalGoodsCount1 = 0;

    /**
     * The two shelf counters are labelled as today's figures, unlike the running totals above, so
     * what they count depends on the date the caller reports.
     */
    @Desc("今日上架商品数")
    private Integer putOnShelves = 0;

    @Desc("今日下架商品数")
    private Integer putOffShelves = 0;

    /**
     * The order-state counters from here down are independent Integers, and nothing checks that
     * they add up to totalOrderCount.
     */
    @Desc("未付款订单")
    private Integer unpaidOrderNumber = 0;

    @Desc("已付款订单")
    private Integer paidOrderNumber = 0;

    @Desc("已发货订单")
    private Integer deliverOrderNumber = 0;

    @Desc("未评价订单")
    private Integer uncommentOrderNumber = 0;

    @Desc("成功的订单")
    private Integer successOrderNumber = 0;

    @Desc("退款订单")
    private Integer refundOrderNumber = 0;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getOpenStoreNumber() {
        return openStoreNumber;
    }

    public void setOpenStoreNumber(Integer openStoreNumber) {
        this.openStoreNumber = openStoreNumber;
    }

    public Integer getUnpaidOrderNumber() {
        return unpaidOrderNumber;
    }

    public void setUnpaidOrderNumber(Integer unpaidOrderNumber) {
        this.unpaidOrderNumber = unpaidOrderNumber;
    }

    public Integer getPaidOrderNumber() {
        return paidOrderNumber;
    }

    public void setPaidOrderNumber(Integer paidOrderNumber) {
        this.paidOrderNumber = paidOrderNumber;
    }

    public Integer getDeliverOrderNumber() {
        return deliverOrderNumber;
    }

    public void setDeliverOrderNumber(Integer deliverOrderNumber) {
        this.deliverOrderNumber = deliverOrderNumber;
    }

    public Integer getUncommentOrderNumber() {
        return uncommentOrderNumber;
    }

    public void setUncommentOrderNumber(Integer uncommentOrderNumber) {
        this.uncommentOrderNumber = uncommentOrderNumber;
    }

    public Integer getSuccessOrderNumber() {
        return successOrderNumber;
    }

    public void setSuccessOrderNumber(Integer successOrderNumber) {
        this.successOrderNumber = successOrderNumber;
    }

    public Integer getRefundOrderNumber() {
        return refundOrderNumber;
    }

    public void setRefundOrderNumber(Integer refundOrderNumber) {
        this.refundOrderNumber = refundOrderNumber;
    }

    public Integer getPutOnShelves() {
        return putOnShelves;
    }

    public void setPutOnShelves(Integer putOnShelves) {
        this.putOnShelves = putOnShelves;
    }

    public Integer getPutOffShelves() {
        return putOffShelves;
    }

    public void setPutOffShelves(Integer putOffShelves) {
        this.putOffShelves = putOffShelves;
    }

    public Integer getTotalGoodsCount1() {
        return totalGoodsCount1;
    }

    public void setTotalGoodsCount1(Integer totalGoodsCount1) {
        this.totalGoodsCount1 = totalGoodsCount1;
    }

    public Long getTotalOrderPrice() {
        return totalOrderPrice;
    }

    /**
     * Passing null replaces the zero default, and a caller that later unboxes the getter's result
     * into a long gets a NullPointerException.
     */
    public void setTotalOrderPrice(Long totalOrderPrice) {
        this.totalOrderPrice = totalOrderPrice;
    }

    public Long getTotalOrderMember() {
        return totalOrderMember;
    }

    public void setTotalOrderMember(Long totalOrderMember) {
        this.totalOrderMember = totalOrderMember;
    }

    public Long getTotalOrderCount() {
        return totalOrderCount;
    }

    public void setTotalOrderCount(Long totalOrderCount) {
        this.totalOrderCount = totalOrderCount;
    }

    public Long getTotalOrderGoodsCount() {
        return totalOrderGoodsCount;
    }

    public void setTotalOrderGoodsCount(Long totalOrderGoodsCount) {
        this.totalOrderGoodsCount = totalOrderGoodsCount;
    }

    public Double getAgvMemberPrice() {
        return agvMemberPrice;
    }

    public void setAgvMemberPrice(Double agvMemberPrice) {
        this.agvMemberPrice = agvMemberPrice;
    }

    public Double getAgvPrice() {
        return agvPrice;
    }

    public void setAgvPrice(Double agvPrice) {
        this.agvPrice = agvPrice;
    }

    public Integer getTotalMemberCount() {
        return totalMemberCount;
    }

    public void setTotalMemberCount(Integer totalMemberCount) {
        this.totalMemberCount = totalMemberCount;
    }

    public Integer getNewMemberCount() {
        return newMemberCount;
    }

    public void setNewMemberCount(Integer newMemberCount) {
        this.newMemberCount = newMemberCount;
    }

    public Integer getNewStoreCount() {
        return newStoreCount;
    }

    public void setNewStoreCount(Integer newStoreCount) {
        this.newStoreCount = newStoreCount;
    }

    public Integer getTotalStoreCount() {
        return totalStoreCount;
    }

    public void setTotalStoreCount(Integer totalStoreCount) {
        this.totalStoreCount = totalStoreCount;
    }

    public Integer getNewGoodsCount() {
        return newGoodsCount;
    }

    public void setNewGoodsCount(Integer newGoodsCount) {
        this.newGoodsCount = newGoodsCount;
    }

    public Integer getTotalGoodsCount() {
        return totalGoodsCount;
    }

    public void setTotalGoodsCount(Integer totalGoodsCount) {
        this.totalGoodsCount = totalGoodsCount;
    }

    /**
     * Prints every field in declaration order, and null values appear as the word null. A null
     * date prints as date='null', because StringBuilder appends the text null inside the quotes.
     * For example, a new instance prints "PlatformStatInfo{date='null', totalOrderPrice=0, ...,
     * agvMemberPrice=0.0, ...}".
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PlatformStatInfo{");
        sb.append("date='").append(date).append('\'');
        sb.append(", totalOrderPrice=").append(totalOrderPrice);
        sb.append(", totalOrderMember=").append(totalOrderMember);
        sb.append(", totalOrderCount=").append(totalOrderCount);
        sb.append(", totalOrderGoodsCount=").append(totalOrderGoodsCount);
        sb.append(", agvMemberPrice=").append(agvMemberPrice);
        sb.append(", agvPrice=").append(agvPrice);
        sb.append(", totalMemberCount=").append(totalMemberCount);
        sb.append(", newMemberCount=").append(newMemberCount);
        sb.append(", newStoreCount=").append(newStoreCount);
        sb.append(", openStoreNumber=").append(openStoreNumber);
        sb.append(", totalStoreCount=").append(totalStoreCount);
        sb.append(", newGoodsCount=").append(newGoodsCount);
        sb.append(", totalGoodsCount=").append(totalGoodsCount);
        sb.append(", totalGoodsCount1=").append(totalGoodsCount1);
        sb.append(", putOnShelves=").append(putOnShelves);
        sb.append(", putOffShelves=").append(putOffShelves);
        sb.append(", unpaidOrderNumber=").append(unpaidOrderNumber);
        sb.append(", paidOrderNumber=").append(paidOrderNumber);
        sb.append(", deliverOrderNumber=").append(deliverOrderNumber);
        sb.append(", uncommentOrderNumber=").append(uncommentOrderNumber);
        sb.append(", successOrderNumber=").append(successOrderNumber);
        sb.append(", refundOrderNumber=").append(refundOrderNumber);
        sb.append('}');
        return sb.toString();
    }
}
