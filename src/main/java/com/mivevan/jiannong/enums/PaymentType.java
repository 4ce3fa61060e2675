/*
 * Payment kinds, payment or recharge, using the same constant names as PaymentOrderType; getDesc
 * resolves each label through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * @see com.mivevan.jiannong.enums.PaymentOrderType
 */
@Desc("支付类型")
public enum PaymentType {

    @Desc("支付")
    PAYMENT,
    @Desc("充值")
    RECHARGE;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }
}
