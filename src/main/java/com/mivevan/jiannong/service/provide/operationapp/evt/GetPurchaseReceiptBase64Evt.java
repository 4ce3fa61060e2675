/*
 * Request for a purchase receipt, identified by the purchase order date, the purchaser and the
 * supplier. All three are required. The class holds hand-written getters and setters and a
 * toString over its own fields.
 */
package com.mivevan.jiannong.service.provide.operationapp.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

@Desc("获取采购回执单")
public class GetPurchaseReceiptBase64Evt extends ServiceEvt {
    /*采购单日期*/
    @Desc("采购单日期（yyyyMMdd）")
    @NotNull
    private String day;
    /*采购员ID*/
    @Desc("采购员ID")
    @NotNull
    private Long purchaserId;
    /*供应商ID*/
    @Desc("供应商ID")
    @NotNull
    private Long supplierId;

    /**
     * The day is a String rather than a Date. Nothing here checks it against the yyyyMMdd format
     * that the description asks for.
     */
    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public Long getPurchaserId() {
        return purchaserId;
    }

    public void setPurchaserId(Long purchaserId) {
        this.purchaserId = purchaserId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    @Override
    public String toString() {
        // The day is wrapped in quotes because it is a String, while both ids print bare.
        return "GetPurchaseReceiptBase64Evt{" +
                "day='" + day + '\'' +
                ", purchaserId=" + purchaserId +
                ", supplierId=" + supplierId +
                '}';
    }
}
