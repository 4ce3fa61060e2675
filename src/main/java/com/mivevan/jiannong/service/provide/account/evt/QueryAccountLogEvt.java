/*
 * Holds the filters for queryAccountLog on top of ServiceQueryEvt: log id, serial number, member,
 * account type, a log time range, operator and order number, plus the loadUser, userName and
 * income fields. No field carries a validation constraint, so any of them may be null.
 * accountType, both time bounds, loadUser, userName and income are marked @Ignore. operator and
 * orderSn carry an Operator annotation with the value "%like%".
 */
package com.mivevan.jiannong.service.provide.account.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.common.annotation.Operator;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;
import com.mivevan.jiannong.service.provide.account.enums.AccountType;

import java.util.Date;

/**
 * 查询帐户日志事件
 */
public class QueryAccountLogEvt extends ServiceQueryEvt {

    @Desc("日志ID")
    private Long id;

    @Desc("流水号")
    private String sn;

    @Desc("会员ID")
    @Principal
    private Long memberId;

    @Desc("账户类型")
    @Ignore
    private AccountType accountType;

    /**
     * Each bound may be null on its own, and the class does not check that minLogTime precedes
     * maxLogTime.
     */
    @Desc("查询到最小日志时间")
    @Ignore
    private Date minLogTime;

    @Desc("查询到最大日志时间")
    @Ignore
    private Date maxLogTime;

    /**
     * operator and orderSn share the Operator value "%like%". No other field in this event has an
     * Operator annotation.
     */
    @Desc("操作者")
    @Operator(value = "%like%")
    private String operator;

    @Desc("订单流水号")
    @Operator(value = "%like%")
    private String orderSn;

    /**
     * A Boolean with three states: null, true or false. Unboxing a null value throws
     * NullPointerException, so readers must test it first.
     */
    @Desc("是否加载用户")
    @Ignore
    private Boolean loadUser;


    @Desc("用户名")
    @Ignore
    private String userName;

    /**
     * Also a nullable Boolean, so the same null check applies before it is used as a primitive.
     */
    @Desc("是否收入")
    @Ignore
    private Boolean income;
    
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }

    public Date getMinLogTime() {
        return minLogTime;
    }

    public void setMinLogTime(Date minLogTime) {
        this.minLogTime = minLogTime;
    }

    public Date getMaxLogTime() {
        return maxLogTime;
    }

    public void setMaxLogTime(Date maxLogTime) {
        this.maxLogTime = maxLogTime;
    }


    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }


    public Boolean getLoadUser() {
        return loadUser;
    }

    public void setLoadUser(Boolean loadUser) {
        this.loadUser = loadUser;
    }


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    public Boolean getIncome() {
        return income;
    }

    public void setIncome(Boolean income) {
        this.income = income;
    }

    @Override
    public String toString() {
        return "QueryAccountLogEvt{" +
                "id=" + id +
                ", sn='" + sn + '\'' +
                ", memberId=" + memberId +
                ", accountType=" + accountType +
                ", minLogTime=" + minLogTime +
                ", maxLogTime=" + maxLogTime +
                ", operator='" + operator + '\'' +
                ", orderSn='" + orderSn + '\'' +
                ", loadUser=" + loadUser +
                ", userName='" + userName + '\'' +
                ", income=" + income +
                '}';
    }
}
