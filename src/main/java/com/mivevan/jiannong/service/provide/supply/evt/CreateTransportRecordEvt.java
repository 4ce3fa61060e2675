/*
 * Holds the input for creating a transport record. The record assigns a car and a driver from a
 * distribution centre to a planned time window and can list the purchase orders it carries. It
 * also names the operator and the operator's role. Every field except the purchase order list is
 * @NotNull. The accessors store and return values as given, and toString renders the order array
 * through Arrays.toString so its contents appear.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Arrays;
import java.util.Date;

import javax.validation.constraints.NotNull;

/**
 * @desp 创建运单
 */
@Desc("创建运输单")
public class CreateTransportRecordEvt extends ServiceEvt{

    @Desc("配送中心")
    @NotNull
    private Long centreId; //配送中心


    @Desc("车辆")
    @NotNull
    private Long carsId; //车辆

    @Desc("司机")
    @NotNull
    private Long driverId; //司机

    /**
     * Both plan times are required, but nothing here checks that planBeginTime comes before
     * planEndTime.
     */
    @Desc("计划开始时间")
    @NotNull
    private Date planBeginTime;

    @Desc("计划结束时间")
    @NotNull
    private Date planEndTime;

    @Desc("运输采购单")
    private Long[] purshaseOrderIds; //运输的采购单

    @Desc("操作者角色")
    @NotNull
    private OperRole operRole;

    @Desc("操作者")
    @NotNull
    private String operator;

    public Long getCentreId() {
        return centreId;
    }

    public void setCentreId(Long centreId) {
        this.centreId = centreId;
    }

    public Long getCarsId() {
        return carsId;
    }

    public void setCarsId(Long carsId) {
        this.carsId = carsId;
    }

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public Date getPlanBeginTime() {
        return planBeginTime;
    }

    public void setPlanBeginTime(Date planBeginTime) {
        this.planBeginTime = planBeginTime;
    }

    public Date getPlanEndTime() {
        return planEndTime;
    }

    public void setPlanEndTime(Date planEndTime) {
        this.planEndTime = planEndTime;
    }

    public Long[] getPurshaseOrderIds() {
        return purshaseOrderIds;
    }

    public void setPurshaseOrderIds(Long[] purshaseOrderIds) {
        this.purshaseOrderIds = purshaseOrderIds;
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
        // Arrays.toString prints "null" for a missing id array and "[3, 7]" for ids 3 and 7.
        return "CreateTransportRecordEvt{" +
                "centreId=" + centreId +
                ", carsId=" + carsId +
                ", driverId=" + driverId +
                ", planBeginTime=" + planBeginTime +
                ", planEndTime=" + planEndTime +
                ", purshaseOrderIds=" + Arrays.toString(purshaseOrderIds) +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                '}';
    }
}
