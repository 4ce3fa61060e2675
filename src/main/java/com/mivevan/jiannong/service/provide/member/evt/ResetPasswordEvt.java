/*
 * Carries a password reset request: a mobile phone number, a verification code and the new
 * password, all as plain Strings with no checks in this class.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

/**
 * 重置密码
 */
@Desc("重置密码")
public class ResetPasswordEvt extends ServiceEvt {

    @Desc("手机号码")
    private String mobilePhone;

    @Desc("验证码")
    private String code;

    /**
     * Held exactly as passed in, in a plain String on this object.
     */
    @Desc("新密码")
    private String password;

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
