/*
 * Carries driver search criteria in a mutable bean extending ServiceQueryEvt, with getters and
 * setters and no other logic besides toString. id is tagged @Principal for the TRANSPORT member
 * type, only the addTime pair carries @Gte and @Lte, and five fields are marked @Ignore: valid,
 * noCars, loadMember, loadTeam and storeId. loadMember and loadTeam start false and every other
 * field starts null. toString builds a one-line summary of all sixteen fields with a
 * StringBuilder.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.DriverType;
import com.mivevan.jiannong.enums.MemberType;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

@Desc("查询司机")
public class QueryTransportDriverEvt extends ServiceQueryEvt {
    @Desc("ID")
    @Principal(role = MemberType.TRANSPORT)
    private Long id;

    @Desc("所属运输中心")
    private Long teamId;

    @Desc("车辆ID")
    private Long carsId;

    @Desc("驾驶员姓名")
    private String name;

    @Desc("驾驶员证件号")
    private String no;

    @Desc("驾驶员手机号")
    private String mobilePhone;

    /**
     * driverType holds a DriverType constant and toString prints it through that constant's
     * toString.
     */
    @Desc("驾驶员证件类型")
    private DriverType driverType;

    @Ignore
    @Desc("驾照是否有效")
    private Boolean valid;

    @Ignore
    @Desc("是否绑定车辆")
    private Boolean noCars;

    @Desc("是否可用")
    private Boolean enabled;

    @Desc("是否审核通过")
    private Boolean audited;

    @Gte("addTime")
    @Desc("查询创建日期开始")
    private Date minAddTime;

    @Lte("addTime")
    @Desc("查询创建日期结束")
    private Date maxAddTime;

    /**
     * loadMember and loadTeam both start false, but their setters accept null. After that the
     * getters return null, and unboxing the result would throw NullPointerException.
     */
    @Ignore
    @Desc("是否加载会员")
    private Boolean loadMember = false;

    @Ignore
    @Desc("是否加载运输中心信息")
    private Boolean loadTeam = false;

    @Ignore
    @Desc("所属的店铺")
    private Long storeId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public DriverType getDriverType() {
        return driverType;
    }

    public void setDriverType(DriverType driverType) {
        this.driverType = driverType;
    }

    public Boolean getValid() {
        return valid;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }

    public Boolean getNoCars() {
        return noCars;
    }

    public void setNoCars(Boolean noCars) {
        this.noCars = noCars;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getAudited() {
        return audited;
    }

    public void setAudited(Boolean audited) {
        this.audited = audited;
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

    public Boolean getLoadTeam() {
        return loadTeam;
    }

    public void setLoadTeam(Boolean loadTeam) {
        this.loadTeam = loadTeam;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    @Override
    public String toString() {
        // Appends each field in declaration order to one StringBuilder. StringBuilder.append
        // writes a null as the text null, so the quoted name, no and mobilePhone fields show
        // 'null' when unset.
        final StringBuilder sb = new StringBuilder("QueryTransportDriverEvt{");
        sb.append("id=").append(id);
        sb.append(", teamId=").append(teamId);
        sb.append(", carsId=").append(carsId);
        sb.append(", name='").append(name).append('\'');
        sb.append(", no='").append(no).append('\'');
        sb.append(", mobilePhone='").append(mobilePhone).append('\'');
        sb.append(", driverType=").append(driverType);
        sb.append(", valid=").append(valid);
        sb.append(", noCars=").append(noCars);
        sb.append(", enabled=").append(enabled);
        sb.append(", audited=").append(audited);
        sb.append(", minAddTime=").append(minAddTime);
        sb.append(", maxAddTime=").append(maxAddTime);
        sb.append(", loadMember=").append(loadMember);
        sb.append(", loadTeam=").append(loadTeam);
        sb.append(", storeId=").append(storeId);
        // The closing brace is appended last so the output matches the brace-wrapped form the
        // other query beans produce by concatenation.
        sb.append('}');
        return sb.toString();
    }
}
