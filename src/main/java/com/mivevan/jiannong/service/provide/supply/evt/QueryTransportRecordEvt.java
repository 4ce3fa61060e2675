/*
 * Holds the criteria for a transport-record query as a ServiceQueryEvt subclass, with plain
 * nullable fields that a caller fills through setters. Time criteria come in pairs: for each of
 * planBeginTime, planEndTime, beginTime and endTime, one field carries @Gte and the other @Lte
 * naming that property. excludeStatus names the same status property as status, through @NotIn.
 * storeId is the only field here marked @Ignore. Nothing in the class checks that a lower time is
 * before its upper partner, or that status and excludeStatus agree.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.dao.annotation.NotIn;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.MemberType;
import com.mivevan.jiannong.enums.TransportRecordStatus;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Arrays;
import java.util.Date;

@Desc("查询运输单")
public class QueryTransportRecordEvt extends ServiceQueryEvt{

    @Desc("ID")
    private Long id;

    @Desc("运输单编号")
    private String sn;

    @Desc("配送中心")
    private Long centreId;

    @Desc("所属运输中心")
    private Long teamId;

    @Desc("车辆")
    private Long carsId;

    @Desc("司机")
    @Principal(role = MemberType.TRANSPORT)
    private Long driverId;

    @Gte("planBeginTime")
    @Desc("查询到最小计划开始时间")
    private Date minPlanBeginTime;

    @Lte("planBeginTime")
    @Desc("查询到最小计划开始时间")
    private Date maxPlanBeginTime;

    @Gte("planEndTime")
    @Desc("查询到最小计划结束时间")
    private Date minPlanEndTime;

    @Lte("planEndTime")
    @Desc("查询到最大计划结束时间")
    private Date maxPlanEndTime;

    /**
     * The beginTime and endTime pairs follow the same pattern as the plan pairs above but name
     * different properties, so setting them leaves the plan-time fields untouched.
     */
    @Gte("beginTime")
    @Desc("查询到最小计划开始时间")
    private Date minBeginTime;

    @Lte("beginTime")
    @Desc("查询到最小计划开始时间")
    private Date maxBeginTime;

    @Gte("endTime")
    @Desc("查询到最小计划结束时间")
    private Date minEndTime;

    @Lte("endTime")
    @Desc("查询到最大计划结束时间")
    private Date maxEndTime;

    @Desc("状态")
    private TransportRecordStatus status;

    @NotIn("status")
    @Desc("排除的状态")
    private TransportRecordStatus[] excludeStatus;

    /**
     * Boolean wrapper, so null, true and false are three distinct values; code that unboxes it to
     * boolean must handle null first.
     */
    @Desc("是否删除")
    private Boolean deleted;

    @Ignore
    @Desc("所属的店铺")
    private Long storeId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public Long getCentreId() {
        return centreId;
    }

    public void setCentreId(Long centreId) {
        this.centreId = centreId;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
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

    public Date getMinPlanBeginTime() {
        return minPlanBeginTime;
    }

    public void setMinPlanBeginTime(Date minPlanBeginTime) {
        this.minPlanBeginTime = minPlanBeginTime;
    }

    public Date getMaxPlanBeginTime() {
        return maxPlanBeginTime;
    }

    public void setMaxPlanBeginTime(Date maxPlanBeginTime) {
        this.maxPlanBeginTime = maxPlanBeginTime;
    }

    public Date getMinPlanEndTime() {
        return minPlanEndTime;
    }

    public void setMinPlanEndTime(Date minPlanEndTime) {
        this.minPlanEndTime = minPlanEndTime;
    }

    public Date getMaxPlanEndTime() {
        return maxPlanEndTime;
    }

    public void setMaxPlanEndTime(Date maxPlanEndTime) {
        this.maxPlanEndTime = maxPlanEndTime;
    }

    public Date getMinBeginTime() {
        return minBeginTime;
    }

    public void setMinBeginTime(Date minBeginTime) {
        this.minBeginTime = minBeginTime;
    }

    public Date getMaxBeginTime() {
        return maxBeginTime;
    }

    public void setMaxBeginTime(Date maxBeginTime) {
        this.maxBeginTime = maxBeginTime;
    }

    public Date getMinEndTime() {
        return minEndTime;
    }

    public void setMinEndTime(Date minEndTime) {
        this.minEndTime = minEndTime;
    }

    public Date getMaxEndTime() {
        return maxEndTime;
    }

    public void setMaxEndTime(Date maxEndTime) {
        this.maxEndTime = maxEndTime;
    }

    public TransportRecordStatus getStatus() {
        return status;
    }

    public void setStatus(TransportRecordStatus status) {
        this.status = status;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public TransportRecordStatus[] getExcludeStatus() {
        return excludeStatus;
    }

    public void setExcludeStatus(TransportRecordStatus[] excludeStatus) {
        this.excludeStatus = excludeStatus;
    }

    /**
     * Builds a one-line dump of every field in declaration order, with sn wrapped in single
     * quotes. A null reference appends as the text null. excludeStatus goes through
     * Arrays.toString, so a two-element array prints its elements as [X, Y] instead of an identity
     * hash, and a null array prints null.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("QueryTransportRecordEvt{");
        sb.append("id=").append(id);
        sb.append(", sn='").append(sn).append('\'');
        sb.append(", centreId=").append(centreId);
        sb.append(", teamId=").append(teamId);
        sb.append(", carsId=").append(carsId);
        sb.append(", driverId=").append(driverId);
        sb.append(", minPlanBeginTime=").append(minPlanBeginTime);
        sb.append(", maxPlanBeginTime=").append(maxPlanBeginTime);
        sb.append(", minPlanEndTime=").append(minPlanEndTime);
        sb.append(", maxPlanEndTime=").append(maxPlanEndTime);
        sb.append(", minBeginTime=").append(minBeginTime);
        sb.append(", maxBeginTime=").append(maxBeginTime);
        sb.append(", minEndTime=").append(minEndTime);
        sb.append(", maxEndTime=").append(maxEndTime);
        sb.append(", status=").append(status);
        sb.append(", excludeStatus=").append(Arrays.toString(excludeStatus));
        sb.append(", deleted=").append(deleted);
        sb.append(", storeId=").append(storeId);
        sb.append('}');
        return sb.toString();
    }
}
