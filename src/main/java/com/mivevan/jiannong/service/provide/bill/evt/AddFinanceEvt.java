/*
 * Carries the figures of one finance settlement record: a cycle label, a set of Long amounts split
 * by payment source and by refund, and a start and end time for the period. It only stores values
 * through getters and setters and prints them in toString. No amount is computed or checked here,
 * so any link between the parts and the totals has to be kept by whoever fills the event.
 */
package com.mivevan.jiannong.service.provide.bill.evt;

import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Date;

public class AddFinanceEvt extends ServiceEvt {

    /**
     * Kept as free text; nothing here checks its format, so callers must agree on how a period is
     * written.
     */
    private String cycle; //结算账期
    /**
     * Every amount field is a boxed Long, so null means unset and is not the same as zero;
     * unboxing an unset amount in arithmetic throws NullPointerException.
     */
    private Long settlementAmount;  //本期结算
    private Long profitAmount;  //本期收入
    private Long orderAmount;  //消费订单
    private Long thirdPartAmount;  //第三方订单
    private Long balanceAmount;  //余额支付
    private Long voucherAmount;  //代金券
    private Long jifenAmount;  //积分
    private Long commissionAmount;  //手续费
    /**
     * Unlike their neighbours, refundAmount and refundCommissionAmount have no note;
     * refundOrderAmount below is the one marked as the refund expense.
     */
    private Long refundAmount;
    private Long refundCommissionAmount;
    private Long refundOrderAmount;  //支出-退款
    /**
     * amount stands apart from the per-source fields; no code here derives it from them or checks
     * it against them.
     */
    private Long amount;
    /**
     * startTime and endTime store and return the caller's own mutable Date objects, so changing
     * such a Date later also changes this event's value.
     */
    private Date startTime;
    private Date endTime;

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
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

    public Long getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(Long orderAmount) {
        this.orderAmount = orderAmount;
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

    public Long getRefundOrderAmount() {
        return refundOrderAmount;
    }

    public void setRefundOrderAmount(Long refundOrderAmount) {
        this.refundOrderAmount = refundOrderAmount;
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

    @Override
    public String toString() {
        // Prints refundOrderAmount ahead of refundAmount and refundCommissionAmount, an order that
        // differs from the field declarations; unset fields print as the text null.
        return "AddFinanceEvt{" +
                "cycle='" + cycle + '\'' +
                ", settlementAmount=" + settlementAmount +
                ", profitAmount=" + profitAmount +
                ", orderAmount=" + orderAmount +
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
