/*
 * Serializable purchase-order data holding an actual quantity, a weight flag, and display settings
 * made of a multiple and a unit. Each field has a plain getter and setter with no checks, so
 * whatever a caller sets, null included, is what later readers get back.
 */
package com.mivevan.jiannong.service.provide.supply.info;

import com.dalvivia.commons.service.domain.Desc;
import java.io.Serializable;

/**
 * 采购单
 */
@Desc("采购单")
public class PurchaseOrderInfo implements Serializable {

    /**
     * Integer quantity; the setter keeps any value given, including null, zero or a negative
     * number.
     */
    @Desc("实际数量")
    private Integer actualNumber;

    /**
     * Boxed Boolean, so null is possible alongside true and false.
     */
    @Desc("是否称重")
    private Boolean byWeight;

    /**
     * Stored with no range check, so zero and negative multiples pass through unchanged.
     */
    @Desc("显示倍数")
    private Integer showMultiple;

    /**
     * Free-text unit kept next to showMultiple; nothing in this class ties the two values
     * together.
     */
    @Desc("显示单位")
    private String showUnit;

    public Integer getActualNumber() {
        return actualNumber;
    }

    public void setActualNumber(Integer actualNumber) {
        this.actualNumber = actualNumber;
    }

    public Boolean getByWeight() {
        return byWeight;
    }

    public void setByWeight(Boolean byWeight) {
        this.byWeight = byWeight;
    }

    public Integer getShowMultiple() {
        return showMultiple;
    }

    public void setShowMultiple(Integer showMultiple) {
        this.showMultiple = showMultiple;
    }

    public String getShowUnit() {
        return showUnit;
    }

    public void setShowUnit(String showUnit) {
        this.showUnit = showUnit;
    }
}
