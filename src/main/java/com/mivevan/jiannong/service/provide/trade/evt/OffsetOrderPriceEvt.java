/*
 * Requests an adjustment of an order's price by a given amount, with a reason and the operator's
 * role and name. All five fields are @NotNull under Bean Validation, and the class only carries
 * data between caller and handler.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

public class OffsetOrderPriceEvt extends ServiceEvt {

    @Desc("订单ID")
    @NotNull
    private Long orderId;

    /**
     * A whole number with no limit on sign or size in this class, so both positive and negative
     * values get past validation here; only null is rejected.
     */
    @Desc("调整金额")
    @NotNull
    private Integer offsetAmount;

    /**
     * Required, so every price adjustment carries a reason.
     */
    @Desc("调整原因")
    @NotNull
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

    public Integer getOffsetAmount() {
        return offsetAmount;
    }

    public void setOffsetAmount(Integer offsetAmount) {
        this.offsetAmount = offsetAmount;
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
        // Quotes memo and operator so empty strings stay visible in logs, while the numeric and
        // enum fields print bare.
        return "OffsetOrderPriceEvt{" +
                "orderId=" + orderId +
                ", offsetAmount=" + offsetAmount +
                ", memo='" + memo + '\'' +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                '}';
    }
}
