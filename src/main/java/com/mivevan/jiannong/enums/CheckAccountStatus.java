/*
 * Lists the states of an account reconciliation, from waiting and CHEECKING to success or failure,
 * with labels resolved through EnumsStore by name.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * 对账状态
 */
@Desc("对账状态")
public enum CheckAccountStatus {
    @Desc("等待对账")
    WAIT,
    @Desc("对账中")
    CHEECKING,
    @Desc("对账成功")
    SUCCESS,
    @Desc("对账失败")
    FAILURE;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
