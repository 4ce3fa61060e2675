/*
 * Carries the input of LeaseService.leaseComplete: the lease order to close, an optional note and
 * the deposit to return, all held in boxed fields with plain accessors.
 */
package com.mivevan.jiannong.service.provide.lease.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

/**
 * 租赁完成事件
 */
@Desc("退租申请")
public class ApplyCompleteLeasedEvt extends ServiceEvt {

    @Desc("租赁订单id")
    @NotNull
    private Long orderId;

    @Desc("申请说明")
    private String applyDesc;

    /**
     * Boxed Long, so null means no amount was given; no constraint or range check is applied here.
     */
    @Desc("退还保证金")
    private Long returnDeposit;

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

    public Long getReturnDeposit() {
        return returnDeposit;
    }

    public void setReturnDeposit(Long returnDeposit) {
        this.returnDeposit = returnDeposit;
    }

    @Override
    public String toString () {
        // Nulls print as "null"; only applyDesc is quoted.
        return "ApplyCompleteLeasedEvt{" +
                "orderId=" + orderId +
                ", applyDesc='" + applyDesc + '\'' +
                ", returnDeposit=" + returnDeposit +
                '}';
    }
}
