/*
 * Describes one pre-deposit log row for a member: buyer name, log time, available and frozen
 * amounts, the operator who acted, and a free-text description. The fields are independent values
 * with plain accessors and carry no defaults, so any that aren't set stay null. The time is kept
 * as text, and nothing here parses or checks it. No equals or hashCode is overridden, so equality
 * is object identity.
 */
package com.mivevan.jiannong.service.provide.stat.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

/**
 * 平台预存款统计
 */
@Desc("平台预存款统计")
public class PlatformPredepositCount implements Serializable {

    /**
     * 会员名称
     */
    @Desc("会员名称")
    private String buyerName;
    /**
     * 创建时间
     */
    @Desc("创建时间")
    private String logTime;

    /**
     * 当前可用金额
     */
    @Desc("当前可用金额")
    private Integer currMoney;
    /**
     * 冻结金额
     */
    @Desc("冻结金额")
    private Integer frozenMoney;
    /**
     * 管理员名称
     */
    @Desc("管理员名称")
    private String operator;

    /**
     * 描述
     */
    @Desc("描述")
    private String description;


    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    /**
     * The time is returned exactly as it was stored. This class does no formatting or validation.
     */
    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    /**
     * The available and frozen amounts are separate Integer values. Nothing links them or checks
     * their sign.
     */
    public Integer getCurrMoney() {
        return currMoney;
    }

    public void setCurrMoney(Integer currMoney) {
        this.currMoney = currMoney;
    }

    public Integer getFrozenMoney() {
        return frozenMoney;
    }

    public void setFrozenMoney(Integer frozenMoney) {
        this.frozenMoney = frozenMoney;
    }

    /**
     * Stores the operator's name as plain text. Null is allowed and means no operator was
     * recorded.
     */
    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        // Null fields print as null, and the strings are shown quoted.
        return "PlatformPredepositCount{" +
                "buyerName='" + buyerName + '\'' +
                ",logTime='" + logTime + '\'' +
                ",currMoney=" + currMoney +
                ",frozenMoney=" + frozenMoney +
                ",operator='" + operator + '\'' +
                ",description='" + description + '\'' +
                '}';
    }
}
