/*
 * Carries the input for bindFamilyMember. Only the main member id is required by @NotNull. The
 * family member can be given as a member id, a mobile phone number or both.
 */
package com.mivevan.jiannong.service.provide.account.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

/**
 * 绑定亲情号码事件
 */
@Desc("设置亲情号码")
public class BindFamilyMemberEvt extends ServiceEvt {

    @Desc("家庭主号会员ID")
    @NotNull
    private Long memberId;

    /**
     * Neither familyMemberId nor familyMobilePhone is constrained by validation, so either may be
     * null.
     */
    @Desc("被设置亲情号会员ID")
    private Long familyMemberId;

    /**
     * Kept as a String, with no format or size constraint applied here.
     */
    @Desc("被设置亲情号手机号")
    private String familyMobilePhone;

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public Long getFamilyMemberId() {
        return familyMemberId;
    }

    public void setFamilyMemberId(Long familyMemberId) {
        this.familyMemberId = familyMemberId;
    }

    public String getFamilyMobilePhone() {
        return familyMobilePhone;
    }

    public void setFamilyMobilePhone(String familyMobilePhone) {
        this.familyMobilePhone = familyMobilePhone;
    }

    @Override
    public String toString() {
        return "BindFamilyMemberEvt{" +
                "memberId=" + memberId +
                ", familyMemberId=" + familyMemberId +
                ", familyMobilePhone='" + familyMobilePhone + '\'' +
                '}';
    }
}
