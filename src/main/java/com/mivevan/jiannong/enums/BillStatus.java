/*
 * Lists the states of a settlement bill, waiting for confirmation, confirmed or completed, with
 * labels resolved through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * 结算单状态
 */
@Desc("结算单状态")
public enum BillStatus {
    @Desc("等待确认")
    WAIT,
    @Desc("已确认")
    CONFIRMED,
    @Desc("结算完成")
    COMPLETED;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
