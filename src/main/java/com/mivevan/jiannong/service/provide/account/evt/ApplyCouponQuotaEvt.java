/*
 * Carries a member's request for a coupon quota to applyCouponQuota. memberId and cause are
 * required by @NotNull, while attachment and quota may be null. toString prints all four fields.
 */
package com.mivevan.jiannong.service.provide.account.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

@Desc("代金券额度申请")
public class ApplyCouponQuotaEvt extends ServiceEvt {

    @Desc("申请会员ID")
    @Principal
    @NotNull
    private Long memberId;

    @Desc("申请原因")
    @NotNull
    private String cause;

    @Desc("上传附件")
    private String attachment;

    /**
     * The quota is in whole yuan, while ChangeAccountEvt amounts are in fen. A quota of 50 here
     * matches 5000 there.
     */
    @Desc("申请额度（元）")
    private Integer quota;

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public Integer getQuota() {
        return quota;
    }

    public void setQuota(Integer quota) {
        this.quota = quota;
    }

    @Override
    public String toString() {
        return "ApplyCouponQuotaEvt{" +
                "memberId=" + memberId +
                ", cause='" + cause + '\'' +
                ", attachment='" + attachment + '\'' +
                ", quota=" + quota +
                '}';
    }
}
