/*
 * Voucher quota states: usable, cancelled or ended; getDesc resolves each label through EnumsStore
 * by class and name.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("")
public enum VoucherQuotaStatus {

    @Desc("可用")
    USABLE,
    @Desc("取消")
    CANCEL,
    @Desc("结束")
    END;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }
}
