/*
 * Carries a request to register a return against an order as plain fields with accessors: the
 * order id, the cause, optional order-goods ids, and the operator with role. Validation of the
 * @NotNull fields happens only where a validator checks the object.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Arrays;

import javax.validation.constraints.NotNull;

@Desc("订单退货登记")
public class ReturnOrderEvt extends ServiceEvt {

    @Desc("订单ID")
    @NotNull
    private Long orderId;

    @Desc("退货原因")
    @NotNull
    private String cause;

    @Desc("退货商品项（为空表示全部退款）")
    private Long[] orderGoodsId;

    @Desc("操作者角色")
    @NotNull
    private OperRole operRole;

    @Desc("操作者")
    @NotNull
    private String operator;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    /**
     * Returns the array itself rather than a copy, so a caller that changes its elements changes
     * this event too.
     */
    public Long[] getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(Long[] orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public OperRole getOperRole() {
        return operRole;
    }

    public void setOperRole(OperRole operRole) {
        this.operRole = operRole;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the ids themselves, or "null" when no array is set, instead of
        // the array's identity hash.
        return "ReturnOrderEvt{" +
                "orderId=" + orderId +
                ", cause='" + cause + '\'' +
                ", orderGoodsId=" + Arrays.toString(orderGoodsId) +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                '}';
    }
}
