/*
 * Holds one row of points statistics for a single date string: amounts gained, refunded, deducted,
 * paid and exchanged, plus this period's and the previous period's balance, all as nullable Long
 * values filled through setters. Equality and hashing look only at the date, so in a set or as a
 * map key the class behaves as one record per date, whatever its amounts.
 */
package com.mivevan.jiannong.service.provide.stat.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

public class JifenStatInfo implements Serializable {

    /**
     * Stored as an unparsed string, so its format is whatever the caller supplies; it is also the
     * only field that takes part in equals and hashCode.
     */
    @Desc("日期")
    private String date;

    /**
     * Each amount is a boxed Long that stays null until set, so readers must handle null as well
     * as zero.
     */
    @Desc("积分获得")
    private Long income;

    @Desc("退款")
    private Long refund;

    @Desc("扣减")
    private Long deduction;

    @Desc("支付")
    private Long payment;

    @Desc("兑换")
    private Long exchange;

    /**
     * Nothing here computes the balance from the other amounts; the two balance fields hold
     * whatever values were set.
     */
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

    public Long getIncome() {
        return income;
    }

    public void setIncome(Long income) {
        this.income = income;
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

    public Long getExchange() {
        return exchange;
    }

    public void setExchange(Long exchange) {
        this.exchange = exchange;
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

    public Long getDeduction() {
        return deduction;
    }

    public void setDeduction(Long deduction) {
        this.deduction = deduction;
    }

    /**
     * Two rows with the same date are equal even if every amount differs, e.g. one with income 5
     * and one with income 9; adding both to a HashSet keeps only the first.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        JifenStatInfo that = (JifenStatInfo) o;

        // Null-safe on both sides: a null date equals only another null date, and the amounts are
        // never read.
        return date != null ? date.equals(that.date) : that.date == null;

    }

    /**
     * Hashes only the date to match equals; a null date hashes to 0, so every undated row falls in
     * the same bucket.
     */
    @Override
    public int hashCode() {
        return date != null ? date.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Prints all eight fields, and unset ones appear as the text null.
        return "JifenStatInfo{" +
                "date='" + date + '\'' +
                ", income=" + income +
                ", refund=" + refund +
                ", deduction=" + deduction +
                ", payment=" + payment +
                ", exchange=" + exchange +
                ", balance=" + balance +
                ", preBalance=" + preBalance +
                '}';
    }
}
