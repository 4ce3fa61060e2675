/*
 * Classifies ledger amounts as incoming, outgoing or ignored, and maps a PaymentMethod to that
 * class twice, once for a payment and once for a refund. The two mappings mirror each other for
 * JIFEN and VOUCHER, while PRE_DEPOSI and COUPON stay FLAT both ways.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("账务金额类型")
public enum AmountType {
    @Desc("进账")
    IN,
    @Desc("出账")
    OUT,
    @Desc("忽略")
    FLAT;

    /**
     * Gives the direction of a payment made with the given method, e.g. ALIPAY gives IN and
     * VOUCHER gives OUT; null input, or any method not tested here, gives null.
     */
    public static AmountType matchPaymentMethod(PaymentMethod paymentMethod) {
        AmountType amountType = null;
        if (paymentMethod != null) {
            if (PaymentMethod.JIFEN.equals(paymentMethod)) {
                amountType = AmountType.OUT;
            } else if (PaymentMethod.PRE_DEPOSI.equals(paymentMethod)) {
                amountType = AmountType.FLAT;
            } else if (PaymentMethod.COUPON.equals(paymentMethod)) {
                amountType = AmountType.FLAT;
            } else if (PaymentMethod.VOUCHER.equals(paymentMethod)) {
                amountType = AmountType.OUT;
            } else if (PaymentMethod.WEIXIN.equals(paymentMethod) || PaymentMethod.WX_JS_PAY.equals(paymentMethod) || PaymentMethod.ALIPAY.equals(paymentMethod) || PaymentMethod.TRANSFER.equals(paymentMethod)) {
                amountType = AmountType.IN;
            }
        }
        return amountType;
    }

    /**
     * Refund counterpart: JIFEN and VOUCHER flip to IN, and WEIXIN, WX_JS_PAY, ALIPAY and TRANSFER
     * become FLAT rather than OUT; null or unlisted methods again give null.
     */
    public static AmountType matchRefundMethod(PaymentMethod paymentMethod) {
        AmountType amountType = null;
        if (paymentMethod != null) {
            if (PaymentMethod.JIFEN.equals(paymentMethod)) {
                amountType = AmountType.IN;
            } else if (PaymentMethod.PRE_DEPOSI.equals(paymentMethod)) {
                amountType = AmountType.FLAT;
            } else if (PaymentMethod.COUPON.equals(paymentMethod)) {
                amountType = AmountType.FLAT;
            } else if (PaymentMethod.VOUCHER.equals(paymentMethod)) {
                amountType = AmountType.IN;
            } else if (PaymentMethod.WEIXIN.equals(paymentMethod) || PaymentMethod.WX_JS_PAY.equals(paymentMethod) || PaymentMethod.ALIPAY.equals(paymentMethod) || PaymentMethod.TRANSFER.equals(paymentMethod)) {
                amountType = AmountType.FLAT;
            }
        }
        return amountType;
    }

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
