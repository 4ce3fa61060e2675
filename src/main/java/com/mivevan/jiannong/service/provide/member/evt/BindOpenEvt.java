/*
 * Describes binding a member to an account on an external platform, identified by an OpenType and
 * an open ID. Member ID, platform type and open ID are required and marked @Sign. Union ID, bind
 * info and expiration date are optional and unsigned. Fields are set only through setters, and
 * toString prints all six, including the raw open ID and bind info.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.dalvivia.commons.service.domain.Sign;
import com.mivevan.jiannong.enums.OpenType;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Date;

import javax.validation.constraints.NotNull;

public class BindOpenEvt extends ServiceEvt {
    @NotNull
    @Sign
    @Desc("会员ID")
    private Long memberId;

    @NotNull
    @Sign
    @Desc("平台类型")
    private OpenType openType;

    @NotNull
    @Sign
    @Desc("OPENID")
    private String openId;

    @Desc("unionId")
    private String unionId;

    @Desc("绑定信息")
    private String bindInfo;

    /**
     * A mutable java.util.Date: the setter keeps the caller's object itself, so later changes to
     * that object are visible through the getter.
     */
    @Desc("到期日期")
    private Date expirationDate;

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public OpenType getOpenType() {
        return openType;
    }

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getBindInfo() {
        return bindInfo;
    }

    public void setBindInfo(String bindInfo) {
        this.bindInfo = bindInfo;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    @Override
    public String toString() {
        return "BindOpenEvt{" +
                "memberId=" + memberId +
                ", openType=" + openType +
                ", openId='" + openId + '\'' +
                ", unionId='" + unionId + '\'' +
                ", bindInfo='" + bindInfo + '\'' +
                ", expirationDate=" + expirationDate +
                '}';
    }
}
