/*
 * Ledger amount categories for recharge, withdrawal, order payments and refunds split by channel,
 * store settlement and commission. The two match methods turn a PaymentMethod into its payment or
 * its refund category, each with its own copy of the same grouping, so a PaymentMethod constant
 * added to one branch must be added to the other or that method returns null for it.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("账务金额类型")
public enum ServiceType {
    @Desc("充值")
    RECHARGE,
    @Desc("提现")
    DEPOSIT_CASH,
    @Desc("订单支付-在线支付")
    PAYMENT_THIRD,
    @Desc("订单支付-积分")
    PAYMENT_JIFEN,
    @Desc("订单支付-预存款")
    PAYMENT_PRE_DEPOSI,
    @Desc("订单支付-平台优惠券")
    PAYMENT_VOUCHER,
    @Desc("订单退款-在线支付")
    REFUND_THIRD,
    @Desc("订单退款-积分")
    REFUND_JIFEN,
    @Desc("订单退款-预存款")
    REFUND_PRE_DEPOSI,
    @Desc("订单退款-平台优惠券")
    REFUND_VOUCHER,
    @Desc("商店结算")
    STORE_SETTLED,
    @Desc("交易手续费")
    PLATFORM_COMMISSION,
    @Desc("其它")
    OTHER;

    /**
     * Maps a payment method to its PAYMENT_* category: PRE_DEPOSI and COUPON both give
     * PAYMENT_PRE_DEPOSI, and WEIXIN, WX_JS_PAY, ALIPAY and TRANSFER all give PAYMENT_THIRD; null
     * or any method not listed gives null.
     */
    public static ServiceType matchPaymentMethod(PaymentMethod paymentMethod){
        ServiceType serviceType = null;
        if (paymentMethod != null) {
            if (PaymentMethod.JIFEN.equals(paymentMethod)) {
                serviceType = PAYMENT_JIFEN;
            } else if (PaymentMethod.PRE_DEPOSI.equals(paymentMethod) ||
                    PaymentMethod.COUPON.equals(paymentMethod)) {
                serviceType = PAYMENT_PRE_DEPOSI;
            } else if (PaymentMethod.VOUCHER.equals(paymentMethod)) {
                serviceType = PAYMENT_VOUCHER;
            } else if (PaymentMethod.WEIXIN.equals(paymentMethod) ||
                    PaymentMethod.WX_JS_PAY.equals(paymentMethod) ||
                    PaymentMethod.ALIPAY.equals(paymentMethod) ||
                    PaymentMethod.TRANSFER.equals(paymentMethod)) {
                serviceType = PAYMENT_THIRD;
            }
        }

        return serviceType;
    }

    /**
     * Mirrors matchPaymentMethod for refunds with the same groupings, so COUPON gives
     * REFUND_PRE_DEPOSI and ALIPAY gives REFUND_THIRD; null or an unlisted method gives null.
     */
    public static ServiceType matchRefundMethod(PaymentMethod paymentMethod){
        ServiceType serviceType = null;
        if (paymentMethod != null){
            if (PaymentMethod.JIFEN.equals(paymentMethod)){
                serviceType = REFUND_JIFEN;
            }else if (PaymentMethod.PRE_DEPOSI.equals(paymentMethod) ||
                    PaymentMethod.COUPON.equals(paymentMethod)){
                serviceType = REFUND_PRE_DEPOSI;
            }else if (PaymentMethod.VOUCHER.equals(paymentMethod)){
                serviceType = REFUND_VOUCHER;
            }else if (PaymentMethod.WEIXIN.equals(paymentMethod) ||
                    PaymentMethod.WX_JS_PAY.equals(paymentMethod) ||
                    PaymentMethod.ALIPAY.equals(paymentMethod) ||
                    PaymentMethod.TRANSFER.equals(paymentMethod)){
                serviceType = REFUND_THIRD;
            }
        }
        return serviceType;
    }


    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }
}
