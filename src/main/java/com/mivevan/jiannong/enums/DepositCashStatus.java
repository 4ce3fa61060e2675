/*
 * Lists the states of a withdrawal record, processing, processed or closed, with labels resolved
 * through EnumsStore by class and name.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * 提现记录状态
 */
@Desc("提现记录状态")
public enum DepositCashStatus {
    @Desc("处理中")
    WAIT,
    @Desc("已处理")
    SUCCESS,
    @Desc("已关闭")
    CLOSE;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
