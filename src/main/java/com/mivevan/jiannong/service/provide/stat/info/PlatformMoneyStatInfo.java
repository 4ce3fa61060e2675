/*
 * Holds one period's platform money figures for a single date, including the amounts, the
 * previous-period amounts they sit beside, and balances. Callers build an instance, often through
 * the date constructor, and then fill each amount through its setter. Every amount starts at 0L,
 * so a new record can be added to or printed without null checks. Two records count as equal when
 * their dates match, whatever their amounts, so a hash-based collection keeps at most one record
 * per date.
 */
package com.mivevan.jiannong.service.provide.stat.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

/**
 * 平台资金统计
 */
public class PlatformMoneyStatInfo implements Serializable {


    /**
     * The date is the only field that equals and hashCode read, so it acts as the record's key.
     */
    @Desc("日期")
    private String date;
    /**
     * Each amount defaults to 0L so that an unfilled figure reads as zero. Setters accept any
     * Long, including null, which replaces that default.
     */
    @Desc("充值")
    private Long recharge = 0L;
    @Desc("退款")
    private Long refund = 0L;
    @Desc("余额消费")
    private Long preDeposiPayment = 0L;
    @Desc("余额扣减")
    private Long preDeposiDeduction = 0L;
    @Desc("提现")
    private Long cash = 0L;
    @Desc("第三方支付")
    private Long thirdPayment = 0L;
    /**
     * The previous-period figures are stored values that callers supply. Nothing in this class
     * derives them from the current-period fields.
     */
    @Desc("上期第三方支付")
    private Long preThirdPayment = 0L;
    @Desc("本期结算支出")
    private Long bill = 0L;
    @Desc("上期结算支出")
    private Long preBill = 0L;
    @Desc("手续费")
    private Long commissionAmount = 0L;
    @Desc("未结算金额")
    private Long uncompletedBill = 0L;
    @Desc("本期余额")
    private Long balance = 0L;
    @Desc("上期结余")
    private Long preBalance = 0L;
    @Desc("预存款余额")
    private Long preDeposiBalance = 0L;

    /**
     * Leaves date null and every amount at 0L. Two such records are therefore equal to each other
     * under equals.
     */
    public PlatformMoneyStatInfo() {
    }

    /**
     * Sets only the key. All amounts keep their 0L defaults until a caller sets them.
     */
    public PlatformMoneyStatInfo(String date) {
        this.date = date;
    }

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

    public Long getRefund() {
        return refund;
    }

    public void setRefund(Long refund) {
        this.refund = refund;
    }

    public Long getPreDeposiPayment() {
        return preDeposiPayment;
    }

    public void setPreDeposiPayment(Long preDeposiPayment) {
        this.preDeposiPayment = preDeposiPayment;
    }

    public Long getPreDeposiDeduction() {
        return preDeposiDeduction;
    }

    public void setPreDeposiDeduction(Long preDeposiDeduction) {
        this.preDeposiDeduction = preDeposiDeduction;
    }

    public Long getCash() {
        return cash;
    }

    public void setCash(Long cash) {
        this.cash = cash;
    }

    public Long getThirdPayment() {
        return thirdPayment;
    }

    public void setThirdPayment(Long thirdPayment) {
        this.thirdPayment = thirdPayment;
    }

    public Long getPreThirdPayment() {
        return preThirdPayment;
    }

    public void setPreThirdPayment(Long preThirdPayment) {
        this.preThirdPayment = preThirdPayment;
    }

    public Long getBill() {
        return bill;
    }

    public void setBill(Long bill) {
        this.bill = bill;
    }

    public Long getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(Long commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public Long getUncompletedBill() {
        return uncompletedBill;
    }

    public void setUncompletedBill(Long uncompletedBill) {
        this.uncompletedBill = uncompletedBill;
    }

    public Long getPreBalance() {
        return preBalance;
    }

    public void setPreBalance(Long preBalance) {
        this.preBalance = preBalance;
    }

    public Long getPreDeposiBalance() {
        return preDeposiBalance;
    }

    public void setPreDeposiBalance(Long preDeposiBalance) {
        this.preDeposiBalance = preDeposiBalance;
    }

    public Long getBalance() {
        return balance;
    }

    public void setBalance(Long balance) {
        this.balance = balance;
    }

    public Long getPreBill() {
        return preBill;
    }

    public void setPreBill(Long preBill) {
        this.preBill = preBill;
    }

    /**
     * Compares dates only. For example, two records dated with the same string but with recharge
     * 100 and 250 are equal, so adding both to a HashSet keeps just the first.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check, rather than instanceof, means a subclass instance never equals a
        // plain PlatformMoneyStatInfo with the same date.
        if (o == null || getClass() != o.getClass()) return false;

        PlatformMoneyStatInfo that = (PlatformMoneyStatInfo) o;

        // A null date equals only another null date, so records built with the no-arg constructor
        // all match one another.
        return date != null ? date.equals(that.date) : that.date == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, which keeps equal records in the same
        // bucket. A null date hashes to 0.
        return date != null ? date.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Prints every amount, including the previous-period and balance fields, so a log line
        // shows the whole record and not just its key.
        return "PlatformMoneyStatInfo{" +
                "date='" + date + '\'' +
                ", recharge=" + recharge +
                ", refund=" + refund +
                ", preDeposiPayment=" + preDeposiPayment +
                ", preDeposiDeduction=" + preDeposiDeduction +
                ", cash=" + cash +
                ", thirdPayment=" + thirdPayment +
                ", preThirdPayment=" + preThirdPayment +
                ", bill=" + bill +
                ", preBill=" + preBill +
                ", commissionAmount=" + commissionAmount +
                ", uncompletedBill=" + uncompletedBill +
                ", balance=" + balance +
                ", preBalance=" + preBalance +
                ", preDeposiBalance=" + preDeposiBalance +
                '}';
    }
}
