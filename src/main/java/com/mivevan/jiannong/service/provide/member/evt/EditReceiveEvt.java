/*
 * Carries an edit to an existing shipping address, identified by id. It has the same contact,
 * phone, area, address and default fields that AddReceiveEvt uses, but no member ID. Every field
 * is a nullable reference type, so the handler sees null for anything not set.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

/**
 * 修改收货地址
 */
@Desc("修改收货地址")
public class EditReceiveEvt extends ServiceEvt {

    /**
     * Identifies which stored address to change; it takes the place of the memberId that
     * AddReceiveEvt carries.
     */
    @Desc("ID")
    private Long id;

    @Desc("联系人")
    private String contact;

    @Desc("手机")
    private String mobPhone;

    @Desc("电话")
    private String telPhone;

    @Desc("地区")
    private String area;

    @Desc("地址")
    private String address;

    /**
     * Null when not set, which is separate from an explicit false.
     */
    @Desc("是否默认")
    private Boolean theDefault;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
}
