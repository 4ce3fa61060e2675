/*
 * Holds the criteria for querying the links between transport records and purchase orders. id,
 * recordId and orderId carry no path annotation. recordSn, teamId, carsId and driverId use @Eq
 * paths under e.record, and storeId uses an @Eq path under e.order, so those values point at
 * properties reached through the linked record or order. loadRecord and loadOperator are @Ignore
 * flags carried alongside the criteria. Several fields are declared after the accessors and
 * toString; Java allows this because an instance field's scope covers the whole class.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.dao.annotation.Eq;
import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

/**
 * 运单采购单关系查询
 */
@Desc("查询运输单明细")
public class QueryTransportRecordOrderEvt extends ServiceQueryEvt {

    @Desc("ID")
    private Long id;

    @Desc("运输单ID")
    private Long recordId;

    @Desc("运输单编号")
    @Eq("e.record.sn")
    private String recordSn;

    @Desc("采购单ID")
    private Long orderId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public String getRecordSn() {
        return recordSn;
    }

    public void setRecordSn(String recordSn) {
        this.recordSn = recordSn;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    /**
     * Reads a field declared further down, below toString. Moving declarations around does not
     * change how this accessor behaves.
     */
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

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Boolean getLoadRecord() {
        return loadRecord;
    }

    public void setLoadRecord(Boolean loadRecord) {
        this.loadRecord = loadRecord;
    }

    public Long getCityOperatorId() {
        return cityOperatorId;
    }

    public void setCityOperatorId(Long cityOperatorId) {
        this.cityOperatorId = cityOperatorId;
    }

    public Boolean getAssigned() {
        return assigned;
    }

    public void setAssigned(Boolean assigned) {
        this.assigned = assigned;
    }

    public Boolean getLoadOperator() {
        return loadOperator;
    }

    public void setLoadOperator(Boolean loadOperator) {
        this.loadOperator = loadOperator;
    }

    @Override
    public String toString() {
        // Concatenates every field, including the two @Ignore flags. Only recordSn is quoted, and
        // null values appear as null, e.g. recordSn='null'.
        return "QueryTransportRecordOrderEvt{" +
                "id=" + id +
                ", recordId=" + recordId +
                ", recordSn='" + recordSn + '\'' +
                ", orderId=" + orderId +
                ", teamId=" + teamId +
                ", carsId=" + carsId +
                ", driverId=" + driverId +
                ", storeId=" + storeId +
                ", cityOperatorId=" + cityOperatorId +
                ", loadRecord=" + loadRecord +
                ", loadOperator=" + loadOperator +
                ", assigned=" + assigned +
                '}';
    }

    @Desc("所属运输中心")
    @Eq("e.record.teamId")
    private Long teamId;

    @Desc("车辆")
    @Eq("e.record.carsId")
    private Long carsId;

    @Desc("司机")
    @Eq("e.record.driverId")
    private Long driverId;

    @Desc("所属的店铺")
    @Eq("e.order.storeId")
    private Long storeId;

    @Desc("是否加载运输单信息")
    @Ignore
    private Boolean loadRecord;

    @Desc("是否加载配送员信息")
    @Ignore
    private Boolean loadOperator;

    @Desc("城区配送员ID")
    private Long cityOperatorId;

    @Desc("是否已分配")
    private Boolean assigned;

}
