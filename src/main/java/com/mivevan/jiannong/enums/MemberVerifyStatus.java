/*
 * Holds a member's review outcome: pending, approved or refused. getDesc gives each constant's
 * label via EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * <P>会员审核状态</P>
 */
public enum MemberVerifyStatus {

    /**
     * 待审核
     */
    @Desc("待审核")
    PENDING,
    /**
     * 审核通过
     */
    @Desc("审核通过")
    APPROVED,

    /**
     * 审核拒绝
     */
    @Desc("审核拒绝")
    REFUSE;

    /**
     * Three constants give ordinals 0 to 2 in declaration order: PENDING, APPROVED, REFUSE.
     */
    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }
}
