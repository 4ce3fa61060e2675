/*
 * Outcomes of a single payment record, which adds a FAIL state that PaymentOrderStatus lacks;
 * getDesc resolves each label through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("支付流水结果")
public enum PaymentStatus {

    @Desc("未支付")
    UNPAID,
    @Desc("已支付")
    PAID,
    @Desc("支付失败")
    FAIL,
    @Desc("部分退款")
    PARTIALREFUNDS,
    @Desc("已退款")
    REFUNDED,
    @Desc("已取消")
    CANCEL;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }
}
