/*
 * Carries the input for registering a vehicle under a transport team: plate, brand and model,
 * owner name and ID number, rated seats and load, inspection date, an optional photo and an audit
 * flag. Callers fill it through setters or data binding. When bean validation runs, it rejects the
 * event if any @NotNull field is null; img and audited are the only fields without that rule. The
 * getters and setters only store and return values, and toString prints every field.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Date;

import javax.validation.constraints.NotNull;

import org.springframework.format.annotation.DateTimeFormat;

@Desc("创建车辆")
public class CreateTransportCarsEvt extends ServiceEvt {

    @Desc("所属运输中心")
    @NotNull
    private Long teamId;

    @Desc("车牌")
    @NotNull
    private String carNo;

    @Desc("品牌型号")
    @NotNull
    private String brand;

    @Desc("所有人姓名")
    @NotNull
    private String ownerName;

    @Desc("所有人身份证号")
    @NotNull
    private String ownerIdCard;

    @Desc("核定载人数")
    @NotNull
    private Integer carNumber;

    @Desc("核定载重量（吨）")
    @NotNull
    private Double carCapacity;

    /**
     * Under Spring data binding, a request string for this field is read as a day-only date in
     * year-month-day form, with no time-of-day part.
     */
    @Desc("年检日期")
    @NotNull
    @DateTimeFormat(iso = DateTimeFormat.ISO.DATE, pattern = "yyyy-MM-dd")
    private Date checkTime;

    @Desc("车辆照片")
    private String img;

    @Desc("是否需要审核")
    private Boolean audited = Boolean.TRUE;


    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerIdCard() {
        return ownerIdCard;
    }

    public void setOwnerIdCard(String ownerIdCard) {
        this.ownerIdCard = ownerIdCard;
    }

    public Integer getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(Integer carNumber) {
        this.carNumber = carNumber;
    }

    public Double getCarCapacity() {
        return carCapacity;
    }

    public void setCarCapacity(Double carCapacity) {
        this.carCapacity = carCapacity;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Boolean getAudited() {
        return audited;
    }

    public void setAudited(Boolean audited) {
        this.audited = audited;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers, the date and the flag are
        // printed bare. A null carNo therefore shows as carNo='null', while a null teamId shows as
        // teamId=null.
        final StringBuilder sb = new StringBuilder("CreateTransportCarsEvt{");
        sb.append("teamId=").append(teamId);
        sb.append(", carNo='").append(carNo).append('\'');
        sb.append(", brand='").append(brand).append('\'');
        sb.append(", ownerName='").append(ownerName).append('\'');
        sb.append(", ownerIdCard='").append(ownerIdCard).append('\'');
        sb.append(", carNumber=").append(carNumber);
        sb.append(", carCapacity=").append(carCapacity);
        sb.append(", checkTime=").append(checkTime);
        sb.append(", img='").append(img).append('\'');
        sb.append(", audited=").append(audited);
        sb.append('}');
        return sb.toString();
    }
}
