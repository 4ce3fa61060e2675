/*
 * Holds the input for confirming one purchase order that sits inside a transport record: id,
 * actual supplied quantity and date, remark, and the operator's role and name. id, operRole and
 * operator are @NotNull. The actual quantity, date and remark are optional and stay null unless
 * set.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Date;

import javax.validation.constraints.NotNull;

@Desc("确认运输单中采购单")
public class ConfirmTransportRecordOrderEvt extends ServiceEvt {

    @Desc("ID")
    @NotNull
    private Long id;

    /**
     * Nullable, and with no range constraint, so null, zero and negative quantities all pass
     * validation.
     */
    @Desc("实际供货数量")
    private Integer actualNumber;

    /**
     * Neither accessor copies the Date, so the getter returns the same reference the setter
     * received.
     */
    @Desc("实际供货日期")
    private Date actualDate;

    @Desc("确认备注")
    private String remark;

    @Desc("操作者角色")
    @NotNull
    private OperRole operRole;

    @Desc("操作者")
    @NotNull
    private String operator;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getActualNumber() {
        return actualNumber;
    }

    public void setActualNumber(Integer actualNumber) {
        this.actualNumber = actualNumber;
    }

    public Date getActualDate() {
        return actualDate;
    }

    public void setActualDate(Date actualDate) {
        this.actualDate = actualDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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
        // Null fields print as null, so an unset actualNumber shows as actualNumber=null.
        return "ConfirmPurshaserOrderEvt{" +
                "id=" + id +
                ", actualNumber=" + actualNumber +
                ", actualDate=" + actualDate +
                ", remark='" + remark + '\'' +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                '}';
    }
}
