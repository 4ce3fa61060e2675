/*
 * Carries a request to receive a distribution record: the record id, the area operator's id, an
 * optional remark, and the operator's role and name. Every field except remark is @NotNull, so
 * Bean Validation fails when any of those four is null. areaOperId also bears @Principal with the
 * AREA_DELIVERY member type.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.MemberType;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

@Desc("接收配送单")
public class RecieveDistributionRecordEvt extends ServiceEvt {

    @Desc("配送单")
    @NotNull
    private Long id ;

    @Desc("小区配送员或代收员")
    @NotNull
    @Principal(role = MemberType.AREA_DELIVERY)
    private Long areaOperId;

    /**
     * The only optional field here. It passes validation when null, and toString then prints
     * remark='null'.
     */
    @Desc("备注说明")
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

    public Long getAreaOperId() {
        return areaOperId;
    }

    public void setAreaOperId(Long areaOperId) {
        this.areaOperId = areaOperId;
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
     * Lists the fields in declaration order and quotes remark and operator.
     */
    @Override
    public String toString() {
        return "RecieveDistributionRecordEvt{" +
                "id=" + id +
                ", areaOperId=" + areaOperId +
                ", remark='" + remark + '\'' +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                '}';
    }
}
