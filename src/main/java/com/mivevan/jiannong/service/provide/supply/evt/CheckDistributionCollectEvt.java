/*
 * Holds the two inputs for checking a collection record: a pickup code and the ID of the
 * collecting operator, both required under @NotNull.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

/**
 * 校验代收单
 */
@Desc("校验代收单")
public class CheckDistributionCollectEvt extends ServiceEvt {

    /**
     * Kept as a String, so leading zeros or letters in a code are preserved as entered.
     */
    @Desc("提取码")
    @NotNull
    private String receiveCode;

    @Desc("代收员")
    @NotNull
    private Long operatorId;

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

    @Override
    public String toString() {
        // A null receiveCode still prints inside its quotes, as 'null'.
        return "ReceiveDistributionCollectEvt{" +
                "receiveCode='" + receiveCode + '\'' +
                ", operatorId=" + operatorId +
                '}';
    }
}
