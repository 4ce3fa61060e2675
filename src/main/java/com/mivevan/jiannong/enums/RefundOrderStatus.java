/*
 * Handling states of a refund request, from waiting through confirmed and pending to completed;
 * getDesc resolves each label through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("退款申请处理")
public enum RefundOrderStatus {

    @Desc("等待处理")
    WAIT,
    @Desc("已确认")
    CONFIRMED,
    @Desc("处理中")
    PENDING,
    @Desc("完成")
    COMPLETED;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }
}
