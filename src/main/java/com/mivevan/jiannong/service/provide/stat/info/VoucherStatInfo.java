/*
 * Holds one dated row of voucher statistics: the amount claimed, paid, and expired or reclaimed,
 * plus this period's balance and the previous period's carried balance. Identity rests on date
 * alone, so rows with the same date compare equal and collapse into one entry in hash-based sets
 * or maps.
 */
package com.mivevan.jiannong.service.provide.stat.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

public class VoucherStatInfo implements Serializable {

    @Desc(value = "日期")
    private String date;
    @Desc(value = "领用")
    private Long amount;
    @Desc(value = "支付")
    private Long payment;
    @Desc(value = "过期或已回收")
    private Long overdue;
    @Desc(value = "本期余额")
    private Long balance;
    @Desc(value = "上期结余")
    private Long preBalance;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public Long getPayment() {
        return payment;
    }

    public void setPayment(Long payment) {
        this.payment = payment;
    }

    public Long getOverdue() {
        return overdue;
    }

    public void setOverdue(Long overdue) {
        this.overdue = overdue;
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
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VoucherStatInfo that = (VoucherStatInfo) o;

        // True exactly when both dates are null or both are equal strings. For example, two rows
        // with the same date string but amounts 5 and 7 compare equal.
        return !(date != null ? !date.equals(that.date) : that.date != null);

    }

    @Override
    public int hashCode() {
        // Consistent with equals because it hashes only date, using 0 for a null date, so equal
        // rows share a hash code.
        return date != null ? date.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "VoucherStatInfo{" +
                "date='" + date + '\'' +
                ", amount=" + amount +
                ", payment=" + payment +
                ", overdue=" + overdue +
                ", balance=" + balance +
                ", preBalance=" + preBalance +
                '}';
    }
}
