/*
 * Carries one transport record id with an array of purchase order ids and an optional array of
 * remarks for updating that record's order list. recordId and orderId are @NotNull.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Arrays;

import javax.validation.constraints.NotNull;

/**
 * 更新运数单关系
 */
@Desc("更新运数单的采购单列表")
public class UpdateTransportRecordOrderEvt extends ServiceEvt {

    @Desc("运单")
    @NotNull
    private Long recordId;

    @Desc("采购单")
    @NotNull
    private Long[] orderId;

    /**
     * Optional, with no constraint tying its length to orderId. A three-order request may carry no
     * remarks, fewer, or more.
     */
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

    /**
     * Both arrays go through Arrays.toString, so orderId {1, 2} prints as [1, 2] and a null array
     * prints as null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("UpdateTransportRecordOrderEvt{");
        sb.append("recordId=").append(recordId);
        sb.append(", orderId=").append(Arrays.toString(orderId));
        sb.append(", remark=").append(Arrays.toString(remark));
        sb.append('}');
        return sb.toString();
    }
}
