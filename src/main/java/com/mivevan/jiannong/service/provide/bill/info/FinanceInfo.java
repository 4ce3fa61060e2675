/*
 * Holds the platform-wide totals of one settlement cycle as a serializable bean: order,
 * settlement, profit, per-channel payment, commission and refund amounts, a grand total, and the
 * start and end times. All amounts are boxed Long and every getter and setter passes values
 * through unchanged, so nothing here computes amount or checks that the parts add up. Unlike the
 * other bill beans in this package, it carries no @Desc annotations.
 */
package com.mivevan.jiannong.service.provide.bill.info;

import java.io.Serializable;
import java.util.Date;

/**
 * 财务平台总结算单Info
 *
 */
public class FinanceInfo implements Serializable{

    /**
     * Cycle is kept as free-form text; nothing here parses it or ties it to startTime and endTime.
     */
    private String cycle; //结算周期

    /**
     * Long totals can hold sums beyond the Integer range used by BillSummaryInfo's amount fields;
     * copying one into the other needs an explicit narrowing step that drops high bits past
     * 2,147,483,647.
     */
    private Long orderAmount; //结算时间内所有订单的金额之和

    private Long settlementAmount; //结算时间内所有订单的结算金额之和（要结算给商家的所有金额）

    private Long profitAmount; //结算时间内所有订单的利润金额之和

    private Long thirdPartAmount; //第三方支付台结算金额

    private Long balanceAmount; //实际余额支付的金额

    private Long voucherAmount; //实际优惠券支付的金额

    private Long jifenAmount; //实际积分支付的金额

    private Long commissionAmount; //抽佣金额

    private Long refundOrderAmount; //结算时间内所有订单的退款金额之和

    private Long refundAmount; //退还给用户和商家的金额

    private Long refundCommissionAmount; //退回的抽佣金额

    /**
     * Null until set, like every other field; toString then prints null rather than zero.
     */
    private Long amount; //财务总额

    /**
     * Date fields hand out the stored object itself from their getters, so a caller that mutates
     * one alters this record.
     */
    private Date startTime; //发起时间

    private Date endTime; //截止时间

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public Long getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(Long orderAmount) {
        this.orderAmount = orderAmount;
    }

    public Long getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(Long settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public Long getProfitAmount() {
        return profitAmount;
    }

    public void setProfitAmount(Long profitAmount) {
        this.profitAmount = profitAmount;
    }

    public Long getThirdPartAmount() {
        return thirdPartAmount;
    }

    public void setThirdPartAmount(Long thirdPartAmount) {
        this.thirdPartAmount = thirdPartAmount;
    }

    public Long getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(Long balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public Long getVoucherAmount() {
        return voucherAmount;
    }

    public void setVoucherAmount(Long voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    public Long getJifenAmount() {
        return jifenAmount;
    }

    public void setJifenAmount(Long jifenAmount) {
        this.jifenAmount = jifenAmount;
    }

    public Long getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(Long commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public Long getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(Long refundAmount) {
        this.refundAmount = refundAmount;
    }

    public Long getRefundCommissionAmount() {
        return refundCommissionAmount;
    }

    public void setRefundCommissionAmount(Long refundCommissionAmount) {
        this.refundCommissionAmount = refundCommissionAmount;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    /**
     * Accessors for refundOrderAmount come after the time fields, though the field sits between
     * commissionAmount and refundAmount; toString follows the declaration order.
     */
    public Long getRefundOrderAmount() {
        return refundOrderAmount;
    }

    public void setRefundOrderAmount(Long refundOrderAmount) {
        this.refundOrderAmount = refundOrderAmount;
    }

    @Override
    public String toString() {
        // Lists all fifteen fields; cycle is the only one wrapped in quotes.
        return "FinanceInfo{" +
                "cycle='" + cycle + '\'' +
                ", orderAmount=" + orderAmount +
                ", settlementAmount=" + settlementAmount +
                ", profitAmount=" + profitAmount +
                ", thirdPartAmount=" + thirdPartAmount +
                ", balanceAmount=" + balanceAmount +
                ", voucherAmount=" + voucherAmount +
                ", jifenAmount=" + jifenAmount +
                ", commissionAmount=" + commissionAmount +
                ", refundOrderAmount=" + refundOrderAmount +
                ", refundAmount=" + refundAmount +
                ", refundCommissionAmount=" + refundCommissionAmount +
                ", amount=" + amount +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }
}
