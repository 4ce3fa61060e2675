/*
 * Carries a request to confirm a return as plain fields with accessors: the return id, the refund
 * method, the operator and role, and optional seller, refund and shipping statuses. The @NotNull
 * constraints are checked only when a Bean Validation validator is run on the object, not by the
 * setters.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.enums.RefundMethod;
import com.mivevan.jiannong.enums.RefundStatus;
import com.mivevan.jiannong.enums.ReturnSellerStatus;
import com.mivevan.jiannong.enums.ShippingStatus;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

@Desc("退货申请确认")
public class ReturnOrderConfirmEvt extends ServiceEvt {

    @Desc("退货单ID")
    @NotNull
    private Long returnId;

    @Desc("退款方式（针对第三方支付的）")
    @NotNull
    private RefundMethod refundMethod = RefundMethod.PRE_DEPOSI;
    private ReturnSellerStatus sellerStatus;
    private RefundStatus refundStatus;
    private ShippingStatus shippingStatus;


    @Desc("操作者角色")
    @NotNull
    private OperRole operRole;

    @Desc("操作者")
    @NotNull
    private String operator;

    public Long getReturnId() {
        return returnId;
    }

    public void setReturnId(Long returnId) {
        this.returnId = returnId;
    }

    public RefundMethod getRefundMethod() {
        return refundMethod;
    }

    public void setRefundMethod(RefundMethod refundMethod) {
        this.refundMethod = refundMethod;
    }

    public ReturnSellerStatus getSellerStatus() {
        return sellerStatus;
    }

    public void setSellerStatus(ReturnSellerStatus sellerStatus) {
        this.sellerStatus = sellerStatus;
    }


    public RefundStatus getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(RefundStatus refundStatus) {
        this.refundStatus = refundStatus;
    }

    public ShippingStatus getShippingStatus() {
        return shippingStatus;
    }

    public void setShippingStatus(ShippingStatus shippingStatus) {
        this.shippingStatus = shippingStatus;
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
        // Lists only the fields declared in this class, not any that ServiceEvt holds.
        return "ReturnOrderConfirmEvt{" +
                "returnId=" + returnId +
                ", refundMethod=" + refundMethod +
                ", sellerStatus=" + sellerStatus +
                ", refundStatus=" + refundStatus +
                ", shippingStatus=" + shippingStatus +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                '}';
    }
}
