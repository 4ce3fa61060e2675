/*
 * Names the bill summary to confirm and who is confirming it, by role and by name.
 */
package com.mivevan.jiannong.service.provide.bill.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

public class ConfirmBillSummaryEvt extends ServiceEvt {
    @Desc("结算汇总ID")
    @NotNull
    private Long billSummaryId;

    @Desc("操作者角色")
    @NotNull
    private OperRole operRole;

    @Desc("操作者")
    @NotNull
    private String operator;

    public Long getBillSummaryId() {
        return billSummaryId;
    }

    public void setBillSummaryId(Long billSummaryId) {
        this.billSummaryId = billSummaryId;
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
        // Lists the three fields for logging; operator is quoted while the id and role print bare.
        return "ConfirmBillSummaryEvt{" +
                "billSummaryId=" + billSummaryId +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                '}';
    }
}
