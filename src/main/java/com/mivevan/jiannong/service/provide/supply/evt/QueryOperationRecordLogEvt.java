/*
 * Carries the criteria for an operation-log query, as its @Desc says, in a mutable bean extending
 * ServiceQueryEvt with plain getters and setters and no logic of its own. Only the operTime pair
 * carries dao annotations. Every field starts null, and toString writes all nine fields in
 * declaration order for logs.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

@Desc("查询运营操作日志")
public class QueryOperationRecordLogEvt extends ServiceQueryEvt {

    @Desc("ID")
    private Long id;

    @Desc("类型[实体对象的名称，不包括包名]")
    private String type;

    @Desc("类型ID")
    private Long resId;

    @Desc("操作动作")
    private String action;

    /**
     * status and operator are Strings while operRole is an OperRole enum, so toString quotes the
     * two strings but not operRole.
     */
    @Desc("状态")
    private String status;

    @Desc("最小日志时间")
    @Gte("operTime")
    private Date minOperTime;

    @Desc("最大日志时间")
    @Lte("operTime")
    private Date maxOperTime;

    @Desc("操作角色")
    private OperRole operRole;

    @Desc("操作人")
    private String operator;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getResId() {
        return resId;
    }

    public void setResId(Long resId) {
        this.resId = resId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getMinOperTime() {
        return minOperTime;
    }

    public void setMinOperTime(Date minOperTime) {
        this.minOperTime = minOperTime;
    }

    public Date getMaxOperTime() {
        return maxOperTime;
    }

    public void setMaxOperTime(Date maxOperTime) {
        this.maxOperTime = maxOperTime;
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
     * String fields appear in single quotes, so a null prints as 'null', and the two Dates print
     * through Date.toString.
     */
    @Override
    public String toString() {
        return "QueryOperationRecordLogEvt{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", resId=" + resId +
                ", action='" + action + '\'' +
                ", status='" + status + '\'' +
                ", minOperTime=" + minOperTime +
                ", maxOperTime=" + maxOperTime +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                '}';
    }
}
