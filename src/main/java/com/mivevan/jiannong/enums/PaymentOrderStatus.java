/*
 * States of a payment order, from unpaid through partial or full payment and refund to cancelled;
 * getDesc passes the enum class and constant name to EnumsStore to get each label.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("支付订单状态")
public enum PaymentOrderStatus {

    @Desc("未支付")
    UNPAID,
    @Desc("部分支付")
    PARTIALPAYMENT,
    @Desc("已支付")
    PAID,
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
