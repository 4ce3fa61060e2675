/*
 * Carries purchaser search criteria in a mutable bean extending ServiceQueryEvt, read and written
 * only through its getters and setters. id is tagged @Principal for the PURCHASER member type,
 * three text fields carry @Like, and the addTime pair carries @Gte and @Lte. loadMember is marked
 * @Ignore and starts false, while every other field starts null, and toString lists all ten fields
 * for logs.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.dao.annotation.Like;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.MemberType;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

@Desc("查询采购员")
public class QueryPurchaserEvt extends ServiceQueryEvt {
    @Principal(role = MemberType.PURCHASER)
    @Desc("会员ID")
    private Long id;

    @Desc("店铺ID")
    private Long storeId;

    @Desc("店铺名称")
    @Like
    private String storeName;

    @Desc("采购员姓名")
    @Like
    private String name;

    @Desc("采购员编号")
    private String no;

    @Desc("采购员手机号")
    @Like
    private String mobilePhone;

    /**
     * enabled is a nullable Boolean with no default, so it can be left unset, true or false.
     */
    @Desc("是否可用")
    private Boolean enabled;

    @Desc("查询创建日期开始")
    @Gte("addTime")
    private Date minAddTime;


    @Desc("查询创建日期结束")
    @Lte("addTime")
    private Date maxAddTime;

    @Ignore
    @Desc("是否加载会员")
    private Boolean loadMember = false;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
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

    /**
     * Text fields are single-quoted and numeric, Boolean and Date fields are not, with all fields
     * in declaration order.
     */
    @Override
    public String toString() {
        return "QueryPurchaserEvt{" +
                "id=" + id +
                ", storeId=" + storeId +
                ", storeName='" + storeName + '\'' +
                ", name='" + name + '\'' +
                ", no='" + no + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", enabled=" + enabled +
                ", minAddTime=" + minAddTime +
                ", maxAddTime=" + maxAddTime +
                ", loadMember=" + loadMember +
                '}';
    }
}
