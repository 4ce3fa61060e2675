/*
 * Lists the states of a voucher quota application, under review, adopted or not passed, with
 * labels resolved through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * 代金券申请状态
 */
@Desc("代金券申请状态")
public enum CouponQuotaStatus {
    @Desc("审核中")
    PENDING,
    @Desc("通过")
    ADOPT,
    @Desc("未通过")
    NOT_PASS;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
