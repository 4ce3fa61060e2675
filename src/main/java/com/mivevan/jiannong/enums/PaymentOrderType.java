/*
 * Payment order kinds, order payment or recharge; getDesc looks up each label in EnumsStore by
 * class and name.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * @see com.mivevan.jiannong.enums.PaymentType
 */
@Desc("支付订单类型")
public enum PaymentOrderType {

    @Desc("订单支付")
    PAYMENT,
    @Desc("充值")
    RECHARGE;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }
}
