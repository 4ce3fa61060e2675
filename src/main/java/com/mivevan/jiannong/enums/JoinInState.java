/*
 * Tracks a city-station join application through submission, payment, the review outcomes and
 * opening. Each constant has one @Desc label, and getDesc resolves the label text through
 * EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * <P>城市站加盟状态</P>
 */
@Desc("城市站加盟状态")
public enum JoinInState {

    /**
     * 提交申请
     */
    @Desc("已提交申请")
    APPLY,
    /**
     * 缴费完成
     */
    @Desc("缴费完成")
    PAYMENT_COMPLETION,
    /**
     * 审核成功
     */
    @Desc("审核成功")
    AUDIT_SUCCESS,
    /**
     * 审核失败
     */
    @Desc("审核失败")
    AUDIT_FAIL,
    /**
     * 缴费审核失败
     */
    @Desc("缴费审核失败")
    PAYMENT_AUDIT_FAIL,

    /**
     * 审核通过开店
     */
    @Desc("审核通过开店")
    PASS;

    /**
     * Declaration order sets ordinal(), so inserting a state between APPLY and PASS shifts the
     * ordinal of every later constant; the arguments passed here use name() and do not depend on
     * ordinal.
     */
    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }

}
