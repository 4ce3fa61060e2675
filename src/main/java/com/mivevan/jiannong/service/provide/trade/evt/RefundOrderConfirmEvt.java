/*
 * Requests confirmation of a refund application, identified by the goods order id and the refund
 * order number. It also carries an optional memo and the role and name of whoever confirms. All
 * fields except memo are @NotNull and must be supplied to pass bean validation.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

/**
 * 退款申请单确认
 */
@Desc("退款申请确认")
public class RefundOrderConfirmEvt extends ServiceEvt {

    /**
     * 商品订单ID
     */
    @Desc("商品订单ID")
    @NotNull
    private Long orderId;

    @Desc("退款单号")
    @NotNull
    private String refundOrderSn;

    @Desc("退款确认备注")
    private String memo;

    /**
     * Pairs with operator below to record who performed the confirmation.
     */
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
        return "RefundOrderConfirmEvt{" +
                "orderId=" + orderId +
                ", refundOrderSn='" + refundOrderSn + '\'' +
                ", memo='" + memo + '\'' +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                '}';
    }
}
