/*
 * Carries a single mobile phone number to be checked. It is held as a plain String, and this class
 * does no format validation.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

/**
 * 检查手机号
 */
@Desc("检查手机号")
public class CheckupEvt extends ServiceEvt {

    @Desc("手机号码")
    private String mobilePhone;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
