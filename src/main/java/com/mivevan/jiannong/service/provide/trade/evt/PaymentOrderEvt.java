/*
 * Describes how a pay order is to be settled. It holds the pay order number, a third-party payment
 * method, a prepaid-balance amount, points, a voucher amount, a store coupon code and a platform
 * coupon code. Only the operator role and name carry @NotNull, so a valid event may leave every
 * payment field null. There is no explicit constructor, so all fields start null.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.enums.PaymentMethod;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

/**
 * 支付订单事件
 *
 */
@Desc("支付订单")
public class PaymentOrderEvt extends ServiceEvt {

    /**
     * Pay order number; optional to validation, unlike in PaymentEvt.
     */
    @Desc("支付订单号")
    private String payOrderSn;

    /**
     * Third-party method for the part not covered by balance, points or vouchers, per the
     * descriptions.
     */
    @Desc("第三方支付方式")
    private PaymentMethod paymentMethod;

    /**
     * Prepaid balance to use, in fen, e.g. 3 yuan is 300.
     */
    @Desc("使用预存款金额（分）")
    private Integer useBalance;

    /**
     * Points to apply; no unit is stated beyond the count.
     */
    @Desc("使用积分抵扣")
    private Integer usePoints;

    /**
     * Voucher amount in fen.
     */
    @Desc("使用代金券金额（分）")
    private Integer useCoupon;

    /**
     * A single store coupon code, not an array as in OrderPreviewEvt.
     */
    @Desc("使用店铺优惠券码")
    private String couponCode;

    /**
     * Platform coupon code, kept apart from the store coupon code.
     */
    @Desc("使用平台红包优惠券码")
    private String platformCouponCode;

    // 操作者信息

    @Desc("操作者角色")
    @NotNull
    private OperRole operRole;

    /**
     * Required operator name, together with operRole.
     */
    @Desc("操作者")
    @NotNull
    private String operator;

    /**
     * Plain accessor with no null handling.
     */
    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getPayOrderSn() {
        return payOrderSn;
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPlatformCouponCode() {
        return platformCouponCode;
    }

    public void setPlatformCouponCode(String platformCouponCode) {
        this.platformCouponCode = platformCouponCode;
    }

    public Integer getUseBalance() {
        return useBalance;
    }

    public void setUseBalance(Integer useBalance) {
        this.useBalance = useBalance;
    }

    public Integer getUsePoints() {
        return usePoints;
    }

    public void setUsePoints(Integer usePoints) {
        this.usePoints = usePoints;
    }

    public Integer getUseCoupon() {
        return useCoupon;
    }

    public void setUseCoupon(Integer useCoupon) {
        this.useCoupon = useCoupon;
    }

    public OperRole getOperRole() {
        return operRole;
    }

    public void setOperRole(OperRole operRole) {
        this.operRole = operRole;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    @Override
    public String toString() {
        // Prints the pay order number, method, platform coupon code, the three amounts and the
        // operator fields.
        return "PaymentOrderEvt{" +
                "payOrderSn='" + payOrderSn + '\'' +
                ", paymentMethod=" + paymentMethod +
                ", platformCouponCode='" + platformCouponCode + '\'' +
                ", useBalance=" + useBalance +
                ", usePoints=" + usePoints +
                ", useCoupon=" + useCoupon +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                '}';
    }
}
