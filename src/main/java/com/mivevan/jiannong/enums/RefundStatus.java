/*
 * Outcome of a refund transaction: waiting, succeeded or failed; getDesc fetches each label from
 * EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("退款交易状态")
public enum RefundStatus {

    @Desc("等待退款")
    WAIT,
    @Desc("退款成功")
    SUCCESS,
    @Desc("退款失败")
    FAIL;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }
}
