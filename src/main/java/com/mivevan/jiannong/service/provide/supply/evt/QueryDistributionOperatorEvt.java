/*
 * Holds the filter values for one query on operator records, one criterion per field. type is
 * matched through the operator's centre, not on the operator itself. addTime sits beside a min/max
 * pair that points at the same property name. loadMember and loadCentre start at false, and
 * storeId carries @Ignore, so those three give no path. The accessors only read and write fields,
 * and toString concatenates every field in declaration order.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.dao.annotation.Eq;
import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.DistributionCentreType;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

@Desc("查询配送员")
public class QueryDistributionOperatorEvt extends ServiceQueryEvt {

    @Desc("ID")
    @Principal
    private Long id;
    /**
     * The path "centre.type" applies the DistributionCentreType criterion to the operator's linked
     * centre, so operators are picked by the kind of centre they belong to.
     */
    @Desc("类型")
    @Eq("centre.type")
    private DistributionCentreType type;
    @Desc("配送中心")
    private Long centreId;
    @Desc("配送员姓名")
    private String name;
    @Desc("配送员编号")
    private String no;
    @Desc("配送员手机号")
    private String mobilePhone;
    @Desc("是否可用")
    private Boolean enabled;
    /**
     * This field has no annotation, and the two range fields below name "addTime" as their path.
     * If the property is renamed, those two path strings must change with it, since nothing checks
     * them at compile time.
     */
    @Desc("创建日期")
    private Date addTime;

    @Desc("查询创建日期开始")
    @Gte("addTime")
    private Date minAddTime;
    @Desc("查询创建日期结束")
    @Lte("addTime")
    private Date maxAddTime;


    /**
     * Both load flags start at false but can be set to null. Unboxing a null value throws
     * NullPointerException.
     */
    @Desc("是否加载会员")
    @Ignore
    private Boolean loadMember = false;

    @Desc("是否加载配送中心")
    @Ignore
    private Boolean loadCentre = false;

    @Desc("所属的店铺")
    @Ignore
    private Long storeId;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public DistributionCentreType getType() {
        return type;
    }

    public void setType(DistributionCentreType type) {
        this.type = type;
    }

    public Long getCentreId() {
        return centreId;
    }

    public void setCentreId(Long centreId) {
        this.centreId = centreId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Date getAddTime() {
        return addTime;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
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

    public Boolean getLoadMember() {
        return loadMember;
    }

    public void setLoadMember(Boolean loadMember) {
        this.loadMember = loadMember;
    }

    public Boolean getLoadCentre() {
        return loadCentre;
    }

    public void setLoadCentre(Boolean loadCentre) {
        this.loadCentre = loadCentre;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null name renders as name='null'.
        // Concatenating a null Date prints null.
        return "QueryDistributionOperatorEvt{" +
                "id=" + id +
                ", type=" + type +
                ", centreId=" + centreId +
                ", name='" + name + '\'' +
                ", no='" + no + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", enabled=" + enabled +
                ", addTime=" + addTime +
                ", minAddTime=" + minAddTime +
                ", maxAddTime=" + maxAddTime +
                ", loadMember=" + loadMember +
                ", loadCentre=" + loadCentre +
                ", storeId=" + storeId +
                '}';
    }
}
