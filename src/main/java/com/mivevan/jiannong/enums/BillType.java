/*
 * Lists what a settlement bill covers: earnings, a refund or a manual adjustment, with labels
 * resolved through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("结算单类型")
public enum BillType {
    @Desc("收益")
    PAYOFF,
    @Desc("退款")
    REFUND,
    @Desc("手工调帐")
    MANUAL;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
