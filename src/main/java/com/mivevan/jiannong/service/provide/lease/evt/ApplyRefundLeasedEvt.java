/*
 * Carries the input of LeaseService.ApplyRefund: the lease order id, which @NotNull requires when
 * validated, and an optional note.
 */
package com.mivevan.jiannong.service.provide.lease.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

/**
 * 退租申请事件
 */
@Desc("退租申请")
public class ApplyRefundLeasedEvt extends ServiceEvt {

    @Desc("租赁订单id")
    @NotNull
    private Long orderId;

    @Desc("申请说明")
    private String applyDesc;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getApplyDesc() {
        return applyDesc;
    }

    public void setApplyDesc(String applyDesc) {
        this.applyDesc = applyDesc;
    }

    @Override
    public String toString() {
        // Builds the same form as the other events' toString, but with a StringBuilder; orderId
        // prints as "null" when unset, and applyDesc is wrapped in single quotes.
        final StringBuilder sb = new StringBuilder("ApplyRefundLeasedEvt{");
        sb.append("orderId=").append(orderId);
        sb.append(", applyDesc='").append(applyDesc).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
