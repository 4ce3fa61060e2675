/*
 * Aggregates pre-deposit totals: the amount deposited, amount spent, amount withdrawn, overall
 * balance, and the number of users. Each total starts at zero, so an unfilled result reads as zero
 * rather than null. The balance is a stored value that callers set, not one computed from the
 * other three amounts. Setters replace values outright, and there is no accumulate or add method.
 */
package com.mivevan.jiannong.service.provide.stat.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

/**
 * 平台预存款数据统计
 */
@Desc("平台预存款数据统计")
public class PlatformPredepositCountTotalInfo implements Serializable {
    /**
     * 存入金额
     */
    @Desc("存入金额")
    private Long amount = 0L;
    /**
     * 消费金额
     */
    @Desc("消费金额")
    private Long monetary = 0L;
    /**
     * 提现金额
     */
    @Desc("提现金额")
    private Long withdrawalAmount = 0L;
    /**
     * 总余额
     */
    @Desc("总余额")
    private Long totalAmount = 0L;

    /**
     * 使用总人数
     */
    @Desc("使用总人数")
    private Integer userNumber = 0;

    /**
     * Returns 0L until it is set. A caller that sums into this total must read, add and set the
     * value back itself.
     */
    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public Long getMonetary() {
        return monetary;
    }

    public void setMonetary(Long monetary) {
        this.monetary = monetary;
    }

    public Long getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public void setWithdrawalAmount(Long withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }

    /**
     * This is set directly by the caller. For example, amount 500, monetary 200 and withdrawal 100
     * do not make this 200 unless the caller sets it to 200.
     */
    public Long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Long totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Counts users as an Integer that starts at 0, separate from the money totals, which are Long
     * values.
     */
    public Integer getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(Integer userNumber) {
        this.userNumber = userNumber;
    }

    @Override
    public String toString() {
        // Prints all five totals, with zeros showing for any that were never set.
        return "PlatformPredepositCountTotalInfo{" +
                "amount=" + amount +
                ",monetary=" + monetary +
                ",withdrawalAmount=" + withdrawalAmount +
                ",totalAmount=" + totalAmount +
                ",userNumber=" + userNumber +
                '}';
    }
}
