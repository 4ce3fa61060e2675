/*
 * Carries a request that attaches one or more purchase orders, by ID, to a single transport
 * record, with optional remarks. Values are filled through setters and read through getters, and
 * @NotNull marks which ones a validator must find set.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Arrays;

import javax.validation.constraints.NotNull;

@Desc("运单添加采购单")
public class AddTransportRecordOrderEvt extends ServiceEvt {

    @Desc("采购单")
    @NotNull
    private Long[] orderId;

    @Desc("运单")
    @NotNull
    private Long recordId;

    @Desc("备注")
    private String[] remark;

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public Long[] getOrderId() {
        return orderId;
    }

    public void setOrderId(Long[] orderId) {
        this.orderId = orderId;
    }

    public String[] getRemark() {
        return remark;
    }

    public void setRemark(String[] remark) {
        this.remark = remark;
    }


    @Override
    public String toString() {
        // Arrays.toString renders the arrays, so an orderId of {3, 5} prints as [3, 5] and a null
        // array prints as null.
        return "AddTransportRecordOrderEvt{" +
                "recordId=" + recordId +
                ", orderId=" + Arrays.toString(orderId) +
                ", remark=" + Arrays.toString(remark) +
                '}';
    }
}
