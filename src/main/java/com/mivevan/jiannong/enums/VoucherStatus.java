/*
 * Voucher states: unused, used, overdue, or retrieved (taken back); getDesc resolves each label
 * through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("优惠券状态")
public enum VoucherStatus {

    @Desc("未使用")
    UNUSED,
    @Desc("已使用")
    USED,
    @Desc("已过期")
    OVERDUE,
    @Desc("已收回")
    RETRIEVE;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }
}
