/*
 * Carries a request to receive one purchase order within a transport record: its id, the city
 * operator's id, an optional remark, and the operator's role and name. id, operRole and operator
 * are @NotNull, so Bean Validation rejects the object when any of them is null.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.MemberType;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

@Desc("接收运输单中采购单")
public class RecieveTransportRecordOrderEvt extends ServiceEvt {

    @Desc("ID")
    @NotNull
    private Long id;

    @Desc("城区配送员ID")
    @Principal(role = MemberType.CITY_DELIVERY)
    private Long cityOperatorId;

    /**
     * Optional free text. A null value passes validation and prints as remark='null' in toString.
     */
    @Desc("备注")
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

    public Long getCityOperatorId() {
        return cityOperatorId;
    }

    public void setCityOperatorId(Long cityOperatorId) {
        this.cityOperatorId = cityOperatorId;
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

    /**
     * Quotes remark and operator and leaves the ids and role unquoted. A null field shows as null.
     */
    @Override
    public String toString() {
        return "RecieveTransportRecordOrderEvt{" +
                "id=" + id +
                ", cityOperatorId=" + cityOperatorId +
                ", remark='" + remark + '\'' +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                '}';
    }
}
