/*
 * Marks packing of a whole order, given by orderId, as finished, with the operator's role and
 * name. It has the same three fields as CompleteOrderEvt, while ChangeOrderEvt works on a single
 * order goods line instead.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

@Desc("打包完成订单")
public class CompletePackEvt extends ServiceEvt {

    /**
     * Required, as are the operator role and name below; an event built with the no-argument
     * constructor fails validation until all three are set.
     */
    @Desc("订单ID")
    @NotNull
    private Long orderId;

    @Desc("操作者角色")
    @NotNull
    private OperRole operRole;

    @Desc("操作者")
    @NotNull
    private String operator;

    public CompletePackEvt() {
    }

    public CompletePackEvt(Long orderId, OperRole operRole, String operator) {
        this.orderId = orderId;
        this.operRole = operRole;
        this.operator = operator;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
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
        return "CompletePackEvt{" +
                "orderId=" + orderId +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                '}';
    }
}
