/*
 * Carries the inputs for extracting a collected item: a receive code, the collecting operator's
 * id, the operator's role and the operator's name. Every field is @NotNull, so a Bean Validation
 * pass rejects the object when any of the four is null. An empty receiveCode or operator string
 * still passes that check, because @NotNull tests only for null.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

/**
 * 代收单提取
 */
@Desc("代收单提取")
public class ReceiveDistributionCollectEvt extends ServiceEvt {

    @Desc("提取码")
    @NotNull
    private String receiveCode;

    @Desc("代收员")
    @NotNull
    private Long operatorId;

    @Desc("操作者角色")
    @NotNull
    private OperRole operRole;

    @Desc("操作者")
    @NotNull
    private String operator;

    public String getReceiveCode() {
        return receiveCode;
    }

    public void setReceiveCode(String receiveCode) {
        this.receiveCode = receiveCode;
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

    /**
     * Wraps the two String fields in single quotes and leaves operatorId and operRole unquoted. A
     * null field prints as null.
     */
    @Override
    public String toString() {
        return "ReceiveDistributionCollectEvt{" +
                "receiveCode='" + receiveCode + '\'' +
                ", operatorId=" + operatorId +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                '}';
    }
}
