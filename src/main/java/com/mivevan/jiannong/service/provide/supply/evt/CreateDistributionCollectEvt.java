/*
 * Holds the input for creating a collection record for a member order at a collection point: the
 * order, the centre, the collecting operator, and the acting role and name. Every field carries
 * @NotNull, so a validator rejects the event if any of the five is unset.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

/**
 * 创建代收单参数
 */
@Desc("创建代收单")
public class CreateDistributionCollectEvt extends ServiceEvt {

    @Desc("会员订单")
    @NotNull
    private Long orderId;

    @Desc("代收点")
    @NotNull
    private Long centreId;

    @Desc("代收员")
    @NotNull
    private Long operatorId;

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

    public Long getCentreId() {
        return centreId;
    }

    public void setCentreId(Long centreId) {
        this.centreId = centreId;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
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
        // Prints IDs bare and the operator in single quotes, for example orderId=12, …,
        // operator='x'.
        return "CreateDistributionCollectEvt{" +
                "orderId=" + orderId +
                ", centreId=" + centreId +
                ", operatorId=" + operatorId +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                '}';
    }
}
