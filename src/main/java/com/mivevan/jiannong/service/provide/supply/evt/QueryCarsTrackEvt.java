/*
 * Describes a filtered query for car track records, narrowed by record id, car id, transport
 * record id and an add-time window, with a flag for also loading car details. It extends
 * ServiceQueryEvt rather than ServiceEvt. It has no @NotNull fields, so every filter is optional.
 * toString prints all filters.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

@Desc("查询车辆轨迹")
public class QueryCarsTrackEvt extends ServiceQueryEvt {

    @Desc("ID")
    private Long id;

    @Desc("车辆ID")
    private Long carsId;

    @Desc("运单")
    private Long recordId;

    /**
     * The Gte and Lte annotations point both bounds at addTime. Either bound can be null, since no
     * constraint requires it.
     */
    @Desc("查询创建日期开始")
    @Gte("addTime")
    private Date minAddTime ;

    @Desc("查询创建日期结束")
    @Lte("addTime")
    private Date maxAddTime ;


    @Desc("是否加载车辆信息")
    @Ignore
    private Boolean loadCars = false;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCarsId() {
        return carsId;
    }

    public void setCarsId(Long carsId) {
        this.carsId = carsId;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public Date getMinAddTime() {
        return minAddTime;
    }

    public void setMinAddTime(Date minAddTime) {
        this.minAddTime = minAddTime;
    }

    public Date getMaxAddTime() {
        return maxAddTime;
    }

    public void setMaxAddTime(Date maxAddTime) {
        this.maxAddTime = maxAddTime;
    }

    public Boolean getLoadCars() {
        return loadCars;
    }

    public void setLoadCars(Boolean loadCars) {
        this.loadCars = loadCars;
    }

    @Override
    public String toString() {
        return "QueryCarsTrackEvt{" +
                "id=" + id +
                ", carsId=" + carsId +
                ", recordId=" + recordId +
                ", minAddTime=" + minAddTime +
                ", maxAddTime=" + maxAddTime +
                ", loadCars=" + loadCars +
                '}';
    }
}
