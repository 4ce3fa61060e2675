/*
 * Requests processing of an existing refund order, named by goods order id and refund order
 * number. It sets how the money goes back, with an optional memo and the acting role and operator.
 * refundMethod starts at RefundMethod.PRE_DEPOSI, so a caller that never sets it still passes
 * @NotNull. The other required fields have no defaults.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.enums.RefundMethod;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

/**
 * 退款单处理
 */
@Desc("退款处理")
public class RefundOrderOperationEvt extends ServiceEvt {

    /**
     * 商品订单ID
     */
    @Desc("商品订单ID")
    @NotNull
    private Long orderId;

    @Desc("退款单号")
    @NotNull
    private String refundOrderSn;


    /**
     * Per its label, this applies to third-party payments. The field initializer supplies
     * PRE_DEPOSI for every new instance.
     */
    @Desc("退款方式（针对第三方支付的）")
    @NotNull
    private RefundMethod refundMethod = RefundMethod.PRE_DEPOSI;

    @Desc("退款操作备注")
    private String memo;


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

    public String getRefundOrderSn() {
        return refundOrderSn;
    }

    public void setRefundOrderSn(String refundOrderSn) {
        this.refundOrderSn = refundOrderSn;
    }

    public RefundMethod getRefundMethod() {
        return refundMethod;
    }

    public void setRefundMethod(RefundMethod refundMethod) {
        this.refundMethod = refundMethod;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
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
        // Prints all six fields in declaration order. Null strings show as 'null' inside the
        // quotes.
        return "RefundOrderOperationEvt{" +
                "orderId=" + orderId +
                ", refundOrderSn='" + refundOrderSn + '\'' +
                ", refundMethod=" + refundMethod +
                ", memo='" + memo + '\'' +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                '}';
    }
}
