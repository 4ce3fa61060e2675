/*
 * Carries one payment record of a settlement bill as a serializable bean: the payment number, when
 * it was paid, the total paid and five per-channel amounts. Every field is stored and returned as
 * given by its getter and setter, with no checks and no derived values, and toString prints all
 * eight fields for logs.
 */
package com.mivevan.jiannong.service.provide.bill.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;
import java.util.Date;

/**
 * 结算单详细Info
 *
 */
public class BillDetailInfo implements Serializable{

    @Desc("支付单号")
    private String sn;

    @Desc("支付日期")
    private Date paymentTime;

    /**
     * Boxed Double, so null stands for an amount never set; the class does not check that the five
     * per-channel amounts below add up to this total.
     */
    @Desc("支付金额")
    private Double paymentMoney;

    @Desc("积分支付金额")
    private Double paymentByIntegral;

    @Desc("优惠券支付金额")
    private Double paymentByVoucher;

    @Desc("余额支付金额")
    private Double paymentByDeposit;

    @Desc("支付宝支付金额")
    private Double paymentByAlipay;

    @Desc("微信支付金额")
    private Double paymentByWeixin;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * Hands back the stored Date itself, not a copy, so a caller that changes it changes this
     * record too.
     */
    public Date getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(Date paymentTime) {
        this.paymentTime = paymentTime;
    }

    public Double getPaymentMoney() {
        return paymentMoney;
    }

    public void setPaymentMoney(Double paymentMoney) {
        this.paymentMoney = paymentMoney;
    }

    public Double getPaymentByIntegral() {
        return paymentByIntegral;
    }

    public void setPaymentByIntegral(Double paymentByIntegral) {
        this.paymentByIntegral = paymentByIntegral;
    }

    public Double getPaymentByVoucher() {
        return paymentByVoucher;
    }

    public void setPaymentByVoucher(Double paymentByVoucher) {
        this.paymentByVoucher = paymentByVoucher;
    }

    public Double getPaymentByDeposit() {
        return paymentByDeposit;
    }

    public void setPaymentByDeposit(Double paymentByDeposit) {
        this.paymentByDeposit = paymentByDeposit;
    }

    public Double getPaymentByAlipay() {
        return paymentByAlipay;
    }

    public void setPaymentByAlipay(Double paymentByAlipay) {
        this.paymentByAlipay = paymentByAlipay;
    }

    public Double getPaymentByWeixin() {
        return paymentByWeixin;
    }

    public void setPaymentByWeixin(Double paymentByWeixin) {
        this.paymentByWeixin = paymentByWeixin;
    }

    @Override
    public String toString() {
        // Joins all eight fields in declaration order; null fields print as null and the Date uses
        // its default toString.
        return "BillDetailInfo{" +
                "sn='" + sn + '\'' +
                ", paymentTime=" + paymentTime +
                ", paymentMoney=" + paymentMoney +
                ", paymentByIntegral=" + paymentByIntegral +
                ", paymentByVoucher=" + paymentByVoucher +
                ", paymentByDeposit=" + paymentByDeposit +
                ", paymentByAlipay=" + paymentByAlipay +
                ", paymentByWeixin=" + paymentByWeixin +
                '}';
    }
}
