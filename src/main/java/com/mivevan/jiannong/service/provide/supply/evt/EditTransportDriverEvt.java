/*
 * Carries changes to a driver record picked by id. They cover personal and licence details,
 * licence validity dates, the owning transport team, a bound car, and the audit, enable and
 * status-note fields. Only id is @NotNull, and it is also tagged @Principal. Every other field is
 * a boxed or reference type that stays null unless set. The accessors store and return values as
 * given, and toString lists every field.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.DriverType;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Date;

import javax.validation.constraints.NotNull;

@Desc("修改司机信息")
public class EditTransportDriverEvt extends ServiceEvt {

    /**
     * id is the one field that bean validation demands; the other fields here carry no
     * constraints.
     */
    @NotNull
    @Desc("ID")
    @Principal
    private Long id;

    @Desc("姓名")
    private String name;

    @Desc("驾驶员证件号")
    private String no;

    @Desc("驾驶员手机号")
    private String mobilePhone;

    /**
     * Typed as the DriverType enum rather than a free string, so the field holds only one of its
     * declared constants or null.
     */
    @Desc("驾驶员证件类型")
    private DriverType driverType;

    @Desc("初次领证日期")
    private Date firstIssueDate;

    /**
     * startDate and endDate bound the licence validity period. Nothing here checks that startDate
     * comes before endDate, or that either comes after firstIssueDate.
     */
    @Desc("驾照有效期开始日期")
    private Date startDate;

    @Desc("驾照有效期结束日期")
    private Date endDate;

    @Desc("所属运输中心")
    private Long teamId;


    @Desc("绑定车辆ID")
    private Long carsId;

    /**
     * audited and enabled are boxed Booleans with no default, so each can be true, false or null.
     * This differs from the car-creation event, whose audited flag starts as true.
     */
    @Desc("是否审核通过")
    private Boolean audited;

    @Desc("是否可用")
    private Boolean enabled;

    /**
     * A free-text status note with no length or content check in this class.
     */
    @Desc("状态说明")
    private String explain;

    @Desc("驾照图片")
    private String drivingLicense;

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

    public Date getFirstIssueDate() {
        return firstIssueDate;
    }

    public void setFirstIssueDate(Date firstIssueDate) {
        this.firstIssueDate = firstIssueDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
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

    public Boolean getAudited() {
        return audited;
    }

    public void setAudited(Boolean audited) {
        this.audited = audited;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the rest are printed bare. A null name
        // therefore shows as name='null', while a null teamId shows as teamId=null.
        return "EditTransportDriverEvt{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", no='" + no + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", driverType=" + driverType +
                ", firstIssueDate=" + firstIssueDate +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", teamId=" + teamId +
                ", carsId=" + carsId +
                ", audited=" + audited +
                ", enabled=" + enabled +
                ", explain='" + explain + '\'' +
                ", drivingLicense='" + drivingLicense + '\'' +
                '}';
    }
}
