/*
 * Records one period's balance movements: recharge, deduction, refund, payment, cash withdrawal,
 * the current balance and the previous balance, all Long and null until set. Identity rests on the
 * date alone. equals and hashCode ignore every amount, so in sets and map keys two rows for the
 * same date count as one entry even when their amounts differ. Nothing here checks that balance
 * follows from preBalance and the movements.
 */
package com.mivevan.jiannong.service.provide.stat.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

public class PreDeposiStatInfo implements Serializable {
    @Desc("日期")
    private String date;
    @Desc("充值")
    private Long recharge;
    @Desc("扣减")
    private Long deduction;
    @Desc("退款")
    private Long refund;
    @Desc("消费")
    private Long payment;
    @Desc("提现")
    private Long cash;
    @Desc("本期余额")
    private Long balance;
    @Desc("上期结余")
    private Long preBalance;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Long getRecharge() {
        return recharge;
    }

    public void setRecharge(Long recharge) {
        this.recharge = recharge;
    }

    public Long getDeduction() {
        return deduction;
    }

    public void setDeduction(Long deduction) {
        this.deduction = deduction;
    }

    public Long getRefund() {
        return refund;
    }

    public void setRefund(Long refund) {
        this.refund = refund;
    }

    public Long getPayment() {
        return payment;
    }

    public void setPayment(Long payment) {
        this.payment = payment;
    }

    public Long getCash() {
        return cash;
    }

    public void setCash(Long cash) {
        this.cash = cash;
    }

    public Long getBalance() {
        return balance;
    }

    public void setBalance(Long balance) {
        this.balance = balance;
    }

    public Long getPreBalance() {
        return preBalance;
    }

    public void setPreBalance(Long preBalance) {
        this.preBalance = preBalance;
    }

    @Override
    public boolean equals(Object o) {
        // Because this compares getClass() rather than using instanceof, an instance never equals
        // an instance of a subclass. Two instances with null dates compare equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PreDeposiStatInfo statInfo = (PreDeposiStatInfo) o;

        return date != null ? date.equals(statInfo.date) : statInfo.date == null;
    }

    @Override
    public int hashCode() {
        // Hashes only the date, with 0 for a null date, which matches equals, so equal objects
        // always share a hash code. For example, two rows with the same date string and recharges
        // of 100 and 200 are equal and hash alike.
        return date != null ? date.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "PreDeposiStatInfo{" +
                "date='" + date + '\'' +
                ", recharge=" + recharge +
                ", deduction=" + deduction +
                ", refund=" + refund +
                ", payment=" + payment +
                ", cash=" + cash +
                ", balance=" + balance +
                ", preBalance=" + preBalance +
                '}';
    }
}
