/*
 * Holds a stored shipping address as returned to callers: ID, buyer name, contact, phone numbers,
 * area, street address and default flag, plus a list of AreaInfo entries. The area appears in
 * three forms: area holds a code, areaInfo holds text, and areaList holds nested AreaInfo objects.
 * Nothing in this class keeps the three in step, so whoever fills one must fill the others to
 * match.
 */
package com.mivevan.jiannong.service.provide.member.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.provide.system.info.AreaInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 收货地址
 */
@Desc("收货地址")
public class MemberReceiveInfo implements Serializable {

    @Desc("ID")
    private Long id;

    @Desc("买家名称")
    private String buyerName;

    @Desc("联系人")
    private String contact;

    @Desc("手机")
    private String mobPhone;

    @Desc("电话")
    private String telPhone;

    @Desc("地区编码")
    private String area;

    /**
     * Despite its name, this is a String and not an AreaInfo, unlike MemberInfo's field of the
     * same name.
     */
    @Desc("地区")
    private String areaInfo;

    @Desc("地址")
    private String address;

    /**
     * A boxed Boolean; null means not set.
     */
    @Desc("是否默认")
    private Boolean theDefault;

    /**
     * Stored and returned as the same list reference, and null until set.
     */
    @Desc("地区列表")
    private List<AreaInfo> areaList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMobPhone() {
        return mobPhone;
    }

    public void setMobPhone(String mobPhone) {
        this.mobPhone = mobPhone;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Boolean getTheDefault() {
        return theDefault;
    }

    public void setTheDefault(Boolean theDefault) {
        this.theDefault = theDefault;
    }

    public List<AreaInfo> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaInfo> areaList) {
        this.areaList = areaList;
    }
}
