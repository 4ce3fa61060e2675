/*
 * Carries a store's order dashboard figures: customer counts, 30-day order and sales totals,
 * counts of orders waiting at each stage, and average prices in fen. It is a plain Serializable
 * holder: callers set values through the setters and read them back through the getters, and
 * nothing is computed inside. The four customer and 30-day goods/member fields have no initializer
 * and stay null until set, while the rest start at zero. Code that unboxes those four getters must
 * therefore expect null.
 */
package com.mivevan.jiannong.service.provide.stat.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.annotation.Alias;

import java.io.Serializable;

public class StoreOrderStatInfo implements Serializable {
    @Desc(value = "累计购买顾客数量统计")
    private Integer customerTotal;
    @Desc(value = "当月新增购买顾客数量统计")
    @Alias(value = "customerNewCount")
    private Integer newCustomerCount;
    @Desc(value = "近30天下单商品数")
    private Integer salesGoodsCountBy30Day;
    @Desc(value = "近30天下单会员数")
    private Integer salesMemberCountBy30Day;

    @Desc(value = "待付款总数")
    private Integer unPaidTotal = 0;
    @Desc(value = "待配货总数")
    private Integer waitPacked = 0;
    @Desc(value = "待发货总数")
    private Integer paidTotal = 0;
    @Desc(value = "退款待确认数")
    private Integer refundTotal = 0;
    @Desc(value = "退货待确认数")
    private Integer returnTotal = 0;
    @Desc(value = "待确认账单数")
    private Integer billTotal = 0;
    @Desc(value = "平均客单价（分）")
    private Integer agvMemberPrice = 0;
    @Desc(value = "平均价格（分）")
    private Integer agvPrice = 0;
    @Desc(value = "近30天下单量")
    private Integer salesCountBy30Day = 0;
    @Desc(value = "近30天下单金额")
    private Integer salesAmountBy30Day = 0;


    public Integer getNewCustomerCount() {
        return newCustomerCount;
    }

    public void setNewCustomerCount(Integer newCustomerCount) {
        this.newCustomerCount = newCustomerCount;
    }

    public Integer getUnPaidTotal() {
        return unPaidTotal;
    }

    public void setUnPaidTotal(Integer unPaidTotal) {
        this.unPaidTotal = unPaidTotal;
    }

    public Integer getPaidTotal() {
        return paidTotal;
    }

    public void setPaidTotal(Integer paidTotal) {
        this.paidTotal = paidTotal;
    }

    public Integer getRefundTotal() {
        return refundTotal;
    }

    public void setRefundTotal(Integer refundTotal) {
        this.refundTotal = refundTotal;
    }

    public Integer getReturnTotal() {
        return returnTotal;
    }

    public void setReturnTotal(Integer returnTotal) {
        this.returnTotal = returnTotal;
    }

    public Integer getBillTotal() {
        return billTotal;
    }

    public void setBillTotal(Integer billTotal) {
        this.billTotal = billTotal;
    }

    public Integer getAgvMemberPrice() {
        return agvMemberPrice;
    }

    public void setAgvMemberPrice(Integer agvMemberPrice) {
        this.agvMemberPrice = agvMemberPrice;
    }

    public Integer getAgvPrice() {
        return agvPrice;
    }

    public void setAgvPrice(Integer agvPrice) {
        this.agvPrice = agvPrice;
    }

    public Integer getSalesMemberCountBy30Day() {
        return salesMemberCountBy30Day;
    }

    public void setSalesMemberCountBy30Day(Integer salesMemberCountBy30Day) {
        this.salesMemberCountBy30Day = salesMemberCountBy30Day;
    }

    public Integer getSalesGoodsCountBy30Day() {
        return salesGoodsCountBy30Day;
    }

    public void setSalesGoodsCountBy30Day(Integer salesGoodsCountBy30Day) {
        this.salesGoodsCountBy30Day = salesGoodsCountBy30Day;
    }

    public Integer getSalesCountBy30Day() {
        return salesCountBy30Day;
    }

    public void setSalesCountBy30Day(Integer salesCountBy30Day) {
        this.salesCountBy30Day = salesCountBy30Day;
    }

    public Integer getSalesAmountBy30Day() {
        return salesAmountBy30Day;
    }

    public void setSalesAmountBy30Day(Integer salesAmountBy30Day) {
        this.salesAmountBy30Day = salesAmountBy30Day;
    }

    public Integer getCustomerTotal() {
        return customerTotal;
    }

    public void setCustomerTotal(Integer customerTotal) {
        this.customerTotal = customerTotal;
    }

    public Integer getWaitPacked() {
        return waitPacked;
    }

    public void setWaitPacked(Integer waitPacked) {
        this.waitPacked = waitPacked;
    }

    /**
     * Lists the fields in a different order from their declarations, with customerTotal and
     * newCustomerCount last. Unset fields print as null; a fresh instance ends with
     * customerTotal=null, newCustomerCount=null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("StoreOrderStatInfo{");
        sb.append("unPaidTotal=").append(unPaidTotal);
        sb.append(", waitPacked=").append(waitPacked);
        sb.append(", paidTotal=").append(paidTotal);
        sb.append(", refundTotal=").append(refundTotal);
        sb.append(", returnTotal=").append(returnTotal);
        sb.append(", billTotal=").append(billTotal);
        sb.append(", agvMemberPrice=").append(agvMemberPrice);
        sb.append(", agvPrice=").append(agvPrice);
        sb.append(", salesMemberCountBy30Day=").append(salesMemberCountBy30Day);
        sb.append(", salesGoodsCountBy30Day=").append(salesGoodsCountBy30Day);
        sb.append(", salesCountBy30Day=").append(salesCountBy30Day);
        sb.append(", salesAmountBy30Day=").append(salesAmountBy30Day);
        sb.append(", customerTotal=").append(customerTotal);
        sb.append(", newCustomerCount=").append(newCustomerCount);
        sb.append('}');
        return sb.toString();
    }
}
