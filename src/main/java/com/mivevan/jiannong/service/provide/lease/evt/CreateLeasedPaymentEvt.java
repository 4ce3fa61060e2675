/*
 * Carries the input of LeaseService.createLeasedPayment: the lease order and related order ids,
 * who performed it and in what role, the amount, the days paid for and the wait flag. Apart from
 * wait, every field carries @NotNull, which takes effect only when a validator runs.
 */
package com.mivevan.jiannong.service.provide.lease.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

/**
 * 创建租赁费用缴扣收事件
 */
@Desc("创建租赁缴费记录")
public class CreateLeasedPaymentEvt extends ServiceEvt {

    @Desc("租赁订单ID")
    @NotNull
    private Long leasedOrderId;

    @Desc("操作者角色")
    @NotNull
    private OperRole operRole;

    @Desc("操作者账号")
    @NotNull
    private String operator;

    /**
     * Boxed Long with no range check here, so zero or negative amounts pass; the unit is not fixed
     * by this class.
     */
    @Desc("缴费金额")
    @NotNull
    private Long amount;

    @Desc("租用天数")
    @NotNull
    private Integer days;

    /**
     * Unlike CreateLeasedOrderEvt, this field has no initial value and stays null until set.
     */
    @Desc("是否等待安装,默认为true")
    private Boolean wait;

    @Desc("关联订单ID")
    @NotNull
    private Long orderId;

    public Long getLeasedOrderId() {
        return leasedOrderId;
    }

    public void setLeasedOrderId(Long leasedOrderId) {
        this.leasedOrderId = leasedOrderId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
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

    public Boolean getWait() {
        return wait;
    }

    public void setWait(Boolean wait) {
        this.wait = wait;
    }

    @Override
    public String toString() {
        // Prints leasedOrderId, orderId, amount, days, operRole and operator in that order; wait
        // is not included, and only operator is quoted.
        final StringBuilder sb = new StringBuilder("CreateLeasedPaymentEvt{");
        sb.append("leasedOrderId=").append(leasedOrderId);
        sb.append(", orderId=").append(orderId);
        sb.append(", amount=").append(amount);
        sb.append(", days=").append(days);
        sb.append(", operRole=").append(operRole);
        sb.append(", operator='").append(operator).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
