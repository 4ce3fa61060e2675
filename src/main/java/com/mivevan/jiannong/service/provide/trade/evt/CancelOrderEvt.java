/*
 * Request to cancel one order, extending ServiceEvt with the order ID, a memo, the operator and
 * the operator's role. The accessors only store and return values, so any field may be null.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

/**
 * 取消订单
 */
@Desc("取消订单")
public class CancelOrderEvt extends ServiceEvt {

    @Desc("订单ID")
    private Long orderId;

    @Desc("备注")
    private String memo;

    @Desc("操作人")
    private String operator;

    /**
     * The role is an OperRole enum value rather than a string, so a caller can only pick one of
     * that enum's constants or leave it null.
     */
    @Desc("操作角色")
    private OperRole operRole;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public OperRole getOperRole() {
        return operRole;
    }

    public void setOperRole(OperRole operRole) {
        this.operRole = operRole;
    }
}
