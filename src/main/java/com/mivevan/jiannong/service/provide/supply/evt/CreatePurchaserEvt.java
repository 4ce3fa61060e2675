/*
 * Holds registration data for a new purchaser: name, mobile number, password, the store they
 * belong to, the registration source, whether the account needs review, and an optional fid. Every
 * field except fid is @NotNull. needAudit starts as true, so an event built without setting it
 * asks for review, the opposite default from CreateDistributionOperatorEvt.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.RegSource;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

/**
 * 创建采购员参数
 */
@Desc("创建采购员")
public class CreatePurchaserEvt extends ServiceEvt {

    /**
     * 采购员姓名
     */
    @Desc("采购员姓名")
    @NotNull
    private String name;

    @Desc("采购员手机号")
    @NotNull
    private String mobilePhone;

    @Desc("密码")
    @NotNull
    private String password;

    @Desc("店铺ID")
    @NotNull
    private Long storeId;

    @Desc("注册来源")
    @NotNull
    private RegSource regSource;

    /**
     * Defaults to true, so setNeedAudit(false) must be called explicitly for an account that needs
     * no review.
     */
    @Desc("是否需要审核")
    @NotNull
    private Boolean needAudit = true;

    /**
     * The only field with no constraint, so a null fid passes validation and prints as fid=null.
     */
    @Desc("发展人ID")
    private Long fid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getFid() {
        return fid;
    }

    public void setFid(Long fid) {
        this.fid = fid;
    }

    public RegSource getRegSource() {
        return regSource;
    }

    public void setRegSource(RegSource regSource) {
        this.regSource = regSource;
    }

    public Boolean getNeedAudit() {
        return needAudit;
    }

    public void setNeedAudit(Boolean needAudit) {
        this.needAudit = needAudit;
    }

    @Override
    public String toString() {
        // The password is replaced by the literal '******', so the real value never appears in
        // this output.
        return "CreatePurchaserEvt{" +
                "name='" + name + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", password='******'" +
                ", storeId=" + storeId +
                ", regSource=" + regSource +
                ", needAudit=" + needAudit +
                ", fid=" + fid +
                '}';
    }
}
