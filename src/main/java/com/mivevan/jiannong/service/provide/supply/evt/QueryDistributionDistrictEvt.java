/*
 * Holds the filter values for one query on district records, one criterion per field. name and
 * eqName both aim at the name property, one through @Like and one through @Eq. area is the only
 * field with a @Like suffix. minAddTime and maxAddTime bound addTime from opposite sides. storeId
 * and the three load flags carry @Ignore and so give no path. The accessors only read and write
 * fields, and toString lists every field.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.dao.annotation.Eq;
import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.dao.annotation.Like;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

@Desc("查询配送小区")
public class QueryDistributionDistrictEvt extends ServiceQueryEvt {


    @Desc("ID")
    private Long id;
    @Desc("小区名称(模糊查询)")
    @Like
    private String name;
    @Desc("小区名称(全等查询)")
    @Eq("name")
    private String eqName;

    /**
     * This field alone sets a suffix, "%", which is the SQL wildcard. Appended to "3301" it gives
     * "3301%", which matches any code starting with 3301.
     */
    @Desc("地区编码")
    @Like(suffix = "%")
    private String area;
    @Desc("地址")
    private String address;
    @Desc("归属配送中心")
    private Long centreId;
    @Desc("是否可用")
    private Boolean enabled;

    @Desc("查询创建日期开始")
    @Gte("addTime")
    private Date minAddTime;
    @Desc("查询创建日期结束")
    @Lte("addTime")
    private Date maxAddTime;

    @Desc("归属店铺")
    @Ignore
    private Long storeId;

    /**
     * Boolean.FALSE is the same cached instance that autoboxing false yields. The setters still
     * accept null, and unboxing a null flag throws NullPointerException.
     */
    @Ignore
    @Desc("是否加载配送中心")
    private Boolean loadCentre = Boolean.FALSE;

    @Ignore
    @Desc("是否加载地区信息")
    private Boolean loadArea = Boolean.FALSE;

    @Ignore
    @Desc("是否加载地区列表(省、市、县等)")
    private Boolean loadAreaAll = Boolean.FALSE;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEqName() {
        return eqName;
    }

    public void setEqName(String eqName) {
        this.eqName = eqName;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getCentreId() {
        return centreId;
    }

    public void setCentreId(Long centreId) {
        this.centreId = centreId;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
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

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Boolean getLoadCentre() {
        return loadCentre;
    }

    public void setLoadCentre(Boolean loadCentre) {
        this.loadCentre = loadCentre;
    }

    public Boolean getLoadArea() {
        return loadArea;
    }

    public void setLoadArea(Boolean loadArea) {
        this.loadArea = loadArea;
    }

    public Boolean getLoadAreaAll() {
        return loadAreaAll;
    }

    public void setLoadAreaAll(Boolean loadAreaAll) {
        this.loadAreaAll = loadAreaAll;
    }

    @Override
    public String toString() {
        // Appends fields in declaration order. name, eqName, area and address are quoted, so a
        // null name prints as name='null'.
        final StringBuilder sb = new StringBuilder("QueryDistributionDistrictEvt{");
        sb.append("id=").append(id);
        sb.append(", name='").append(name).append('\'');
        sb.append(", eqName='").append(eqName).append('\'');
        sb.append(", area='").append(area).append('\'');
        sb.append(", address='").append(address).append('\'');
        sb.append(", centreId=").append(centreId);
        sb.append(", enabled=").append(enabled);
        sb.append(", minAddTime=").append(minAddTime);
        sb.append(", maxAddTime=").append(maxAddTime);
        sb.append(", storeId=").append(storeId);
        sb.append(", loadCentre=").append(loadCentre);
        sb.append(", loadArea=").append(loadArea);
        sb.append(", loadAreaAll=").append(loadAreaAll);
        sb.append('}');
        return sb.toString();
    }
}
