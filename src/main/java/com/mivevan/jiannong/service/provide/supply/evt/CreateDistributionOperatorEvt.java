/*
 * Holds registration data for a new delivery operator: name, mobile number, password, registration
 * source and the delivery centre they join, plus whether the account needs review. Every field is
 * @NotNull. needAudit starts as false, so an event built without calling its setter passes that
 * check and asks for no review.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.RegSource;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

@Desc("创建配送员")
public class CreateDistributionOperatorEvt extends ServiceEvt {

    @Desc("姓名")
    @NotNull
    private String name;

    @Desc("手机号")
    @NotNull
    private String mobilePhone;

    @Desc("密码")
    @NotNull
    private String password;

    @Desc("注册来源")
    @NotNull
    private RegSource regSource;

    @Desc("配送中心ID")
    @NotNull
    private Long centreId;

    /**
     * Defaults to false. Calling setNeedAudit(null) clears it and makes validation fail.
     */
    @Desc("是否需要审核")
    @NotNull
    private Boolean needAudit = false;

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

    public RegSource getRegSource() {
        return regSource;
    }

    public void setRegSource(RegSource regSource) {
        this.regSource = regSource;
    }

    public Long getCentreId() {
        return centreId;
    }

    public void setCentreId(Long centreId) {
        this.centreId = centreId;
    }

    public Boolean getNeedAudit() {
        return needAudit;
    }

    public void setNeedAudit(Boolean needAudit) {
        this.needAudit = needAudit;
    }

    @Override
    public String toString() {
        // The password field is never read here. A fixed '******' is printed in its place, so
        // logging the event does not print the password.
        return "CreateDistributionOperatorEvt{" +
                "name='" + name + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", password='******'" +
                ", regSource=" + regSource +
                ", needAudit=" + needAudit +
                ", centreId=" + centreId +
                '}';
    }
}
