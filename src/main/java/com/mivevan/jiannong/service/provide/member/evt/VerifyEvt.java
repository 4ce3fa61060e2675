/*
 * Carries a mobile number and an SMS code for a verification check, together with an optional uid
 * and an immediatelyInvalidated flag. mobilePhone and code are both NotNull and both marked Sign,
 * and uid has no constraint.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.dalvivia.commons.service.domain.Sign;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

@Desc("短信验证请求")
public class VerifyEvt extends ServiceEvt {

    @Desc("手机号码")
    @Sign
    @NotNull
    private String mobilePhone;

    @Desc("验证码")
    @Sign
    @NotNull
    private String code;

    @Desc("用户ID（重新绑定手机时使用）")
    private Long uid;

    /**
     * Starts as false rather than null, so a request built without the setter reads false; after
     * setImmediatelyInvalidated(null), unboxing the value throws NullPointerException.
     */
    @Desc("验证完是否立即失效")
    private Boolean immediatelyInvalidated = false;

    public VerifyEvt() {
    }

    /**
     * Fills only the two required fields, so uid stays null and immediatelyInvalidated keeps its
     * false default.
     */
    public VerifyEvt(String mobilePhone, String code) {
        this.mobilePhone = mobilePhone;
        this.code = code;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public Boolean getImmediatelyInvalidated() {
        return immediatelyInvalidated;
    }

    public void setImmediatelyInvalidated(Boolean immediatelyInvalidated) {
        this.immediatelyInvalidated = immediatelyInvalidated;
    }

    @Override
    public String toString() {
        return "VerifyEvt{" +
                "mobilePhone='" + mobilePhone + '\'' +
                ", code='" + code + '\'' +
                ", uid=" + uid +
                ", immediatelyInvalidated=" + immediatelyInvalidated +
                '}';
    }
}
