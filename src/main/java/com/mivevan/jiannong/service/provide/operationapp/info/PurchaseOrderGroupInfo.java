/*
 * Groups purchase orders by supplier and supply date, and carries the order list plus a flag for
 * whether a receipt may be output. The group's identity is the supplier and date alone: equals and
 * hashCode ignore orders and allowReceipt. Two groups with the same supplier and date therefore
 * compare equal whatever orders they hold, and a HashSet or HashMap treats them as one entry.
 */
package com.mivevan.jiannong.service.provide.operationapp.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.provide.supply.info.PurchaseOrderInfo;
import com.mivevan.jiannong.service.provide.supply.info.SupplierInfo;

import java.io.Serializable;
import java.util.List;

@Desc("采购单分组列表")
public class PurchaseOrderGroupInfo implements Serializable {
    @Desc("供应商")
    private SupplierInfo supplierInfo;

    @Desc("供应日期")
    private String actualDate;

    @Desc("采购单列表")
    private List<PurchaseOrderInfo> orders;

    @Desc("允许输出回执单")
    private Boolean allowReceipt;

    public SupplierInfo getSupplierInfo() {
        return supplierInfo;
    }

    public void setSupplierInfo(SupplierInfo supplierInfo) {
        this.supplierInfo = supplierInfo;
    }

    public String getActualDate() {
        return actualDate;
    }

    public void setActualDate(String actualDate) {
        this.actualDate = actualDate;
    }

    public List<PurchaseOrderInfo> getOrders() {
        return orders;
    }

    public void setOrders(List<PurchaseOrderInfo> orders) {
        this.orders = orders;
    }

    public Boolean getAllowReceipt() {
        return allowReceipt;
    }

    public void setAllowReceipt(Boolean allowReceipt) {
        this.allowReceipt = allowReceipt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // PurchaseOrderGroupInfo.
        if (o == null || getClass() != o.getClass()) return false;

        PurchaseOrderGroupInfo that = (PurchaseOrderGroupInfo) o;

        // Null-safe comparison: two null suppliers count as equal, but one null and one set do
        // not.
        if (supplierInfo != null ? !supplierInfo.equals(that.supplierInfo) : that.supplierInfo != null)
            return false;
        return actualDate != null ? actualDate.equals(that.actualDate) : that.actualDate == null;

    }

    @Override
    public int hashCode() {
        int result = supplierInfo != null ? supplierInfo.hashCode() : 0;
        // Combines the same two fields that equals compares with the usual multiplier of 31, so
        // equal groups get equal hash codes; when both fields are null the result is 0.
        result = 31 * result + (actualDate != null ? actualDate.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PurchaseOrderGroupInfo{" +
                "supplierInfo=" + supplierInfo +
                ", actualDate='" + actualDate + '\'' +
                ", orders=" + orders +
                ", allowReceipt=" + allowReceipt +
                '}';
    }
}
