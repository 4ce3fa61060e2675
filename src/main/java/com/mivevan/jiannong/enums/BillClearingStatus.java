/*
 * Lists the clearing states of a bill, from not settled and settleable through in progress to
 * settled, with labels resolved through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * 结算状态
 */
@Desc("结算状态")
public enum BillClearingStatus {
    @Desc("未结算")
    UNBALANCED,
    @Desc("可结算")
    SETTLEMENT,
    @Desc("结算中")
    UNDERWAY,
    @Desc("已结算")
    COMPLETED;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
