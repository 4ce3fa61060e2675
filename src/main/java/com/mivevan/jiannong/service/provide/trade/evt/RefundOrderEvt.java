/*
 * Requests a refund against one order, giving the cause, the amount, and optionally the specific
 * order goods items to refund. It also carries the role and name of the requester. All fields
 * except orderGoodsId are @NotNull, so validation rejects a request that lacks any of them.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Arrays;

import javax.validation.constraints.NotNull;

/**
 * 订单退款
 */
@Desc("订单退款")
public class RefundOrderEvt extends ServiceEvt {

    /**
     * 订单ID
     */
    @Desc("订单ID")
    @NotNull
    private Long orderId;

    @Desc("退款原因")
    @NotNull
    private String cause;

    @Desc("退款金额")
    @NotNull
    private Integer amount;

    @Desc("退款商品项（为空表示全部退款）")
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
     * Returns the stored array reference itself, so a caller that changes its elements changes
     * this event's contents too.
     */
    public Long[] getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(Long[] orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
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
        // Uses Arrays.toString so the ids print as a list, for example [3, 7]. A plain array would
        // print only as a type-and-hash string, and a null array prints as null.
        return "RefundOrderEvt{" +
                "orderId=" + orderId +
                ", cause='" + cause + '\'' +
                ", amount=" + amount +
                ", orderGoodsId=" + Arrays.toString(orderGoodsId) +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                '}';
    }
}
