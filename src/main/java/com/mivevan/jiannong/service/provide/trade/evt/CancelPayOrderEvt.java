/*
 * Carries a request to cancel a payment order. The order is named by its sn string, and the event
 * also holds a cancellation memo and the operator's role and name. The class inherits from
 * ServiceEvt and has only getters and setters.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

@Desc("取消支付订单")
public class CancelPayOrderEvt extends ServiceEvt {

    @Desc("订单编码")
    @NotNull
    private String sn;

    @Desc("取消原因")
    @NotNull
    private String memo;

    @Desc("操作者角色")
    @NotNull
    private OperRole operRole;

    @Desc("操作者")
    @NotNull
    private String operator;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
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
}
