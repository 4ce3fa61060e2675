/*
 * Asks to lock selected goods lines of one purchase order for an operator. It names the purchase
 * order, the order-goods ids and the operator id tagged @Principal, and all three are @NotNull.
 * toString expands the id array.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Arrays;

import javax.validation.constraints.NotNull;

@Desc("锁定分配订单")
public class LockAllocationOrderEvt extends ServiceEvt {

    @NotNull
    @Desc("采购单ID")
    private Long purchaseOrderId;

    public Long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(Long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    @NotNull
    @Desc("订单商品ID")
    private Long[] orderGoodsIds;


    public Long[] getOrderGoodsIds() {
        return orderGoodsIds;
    }

    public void setOrderGoodsIds(Long[] orderGoodsIds) {
        this.orderGoodsIds = orderGoodsIds;
    }

    @Principal
    @NotNull
    @Desc("配送员ID")
    private Long operatorId;

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    @Override
    public String toString() {
        return "LockAllocationOrderEvt{" +
                "purchaseOrderId=" + purchaseOrderId +
                ", orderGoodsIds=" + Arrays.toString(orderGoodsIds) +
                ", operatorId=" + operatorId +
                '}';
    }
}
