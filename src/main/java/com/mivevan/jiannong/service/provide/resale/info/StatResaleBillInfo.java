/*
 * Holds one row of resale settlement statistics: a delivery date and a store with its name, four
 * Integer money totals and a settlement flag. It is a Serializable value object with only getters
 * and setters, so each figure is whatever the producer sets; nothing here calculates or validates
 * it.
 */
package com.mivevan.jiannong.service.provide.resale.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;
import java.util.Date;

/**
 * 转售进货单结算统计
 */
@Desc("转售进货单结算统计")
public class StatResaleBillInfo implements Serializable {

    /**
     * A Date, so any time of day the producer sets is kept, and this class does not truncate it to
     * the day.
     */
    @Desc("日期")
    private Date deliveryDate;

    @Desc("店铺ID")
    private Long storeId;

    @Desc("店铺名称")
    private String storeName;

    /**
     * The totals carry no unit here. totalSettlement is stored as set and is not recomputed from
     * the resale amount, the fee and the return amount.
     */
    @Desc("总供应价")
    private Integer totalResaleAmount;

    @Desc("总手续费")
    private Integer totalFee;

    @Desc("退货金额")
    private Integer totalReturnAmount;

    @Desc("结算金额")
    private Integer totalSettlement;

    /**
     * Boxed, so a row can hold null as well as true or false.
     */
    @Desc("结算状态")
    private Boolean clearStatus;

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Integer getTotalResaleAmount() {
        return totalResaleAmount;
    }

    public void setTotalResaleAmount(Integer totalResaleAmount) {
        this.totalResaleAmount = totalResaleAmount;
    }

    public Integer getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Integer totalFee) {
        this.totalFee = totalFee;
    }

    public Integer getTotalReturnAmount() {
        return totalReturnAmount;
    }

    public void setTotalReturnAmount(Integer totalReturnAmount) {
        this.totalReturnAmount = totalReturnAmount;
    }

    public Integer getTotalSettlement() {
        return totalSettlement;
    }

    public void setTotalSettlement(Integer totalSettlement) {
        this.totalSettlement = totalSettlement;
    }

    public Boolean getClearStatus() {
        return clearStatus;
    }

    public void setClearStatus(Boolean clearStatus) {
        this.clearStatus = clearStatus;
    }

    /**
     * Strings are quoted, and Dates print through Date.toString in the JVM default time zone; null
     * fields print as null.
     */
    @Override
    public String toString() {
        return "StatResaleBillInfo{" +
                "deliveryDate=" + deliveryDate +
                ", storeId=" + storeId +
                ", storeName='" + storeName + '\'' +
                ", totalResaleAmount=" + totalResaleAmount +
                ", totalFee=" + totalFee +
                ", totalReturnAmount=" + totalReturnAmount +
                ", totalSettlement=" + totalSettlement +
                ", clearStatus=" + clearStatus +
                '}';
    }
}
