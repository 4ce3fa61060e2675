/*
 * Holds a lease order id, required by @NotNull when validated, and an optional note, through plain
 * accessors; it declares no toString, so the inherited one is used.
 */
package com.mivevan.jiannong.service.provide.lease.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

/**
 * 租赁结束事件
 */
@Desc("完成租赁")
public class LeasedCompleteEvt extends ServiceEvt {

    @Desc("租赁订单id")
    @NotNull
    private Long orderId;

    /**
     * Optional; no length or content check.
     */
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
}
