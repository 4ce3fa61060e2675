/*
 * Holds the criteria for querying payment orders; an instance is created empty or around a single
 * payment order number and then filled through setters. Annotations tie several fields to property
 * paths: member name and phone go through po.member, the status array is redirected onto status,
 * and paired @Gte and @Lte fields bracket the creation and expiration times. Fields marked @Ignore
 * are set apart from that mapping.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.dao.annotation.Eq;
import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.dao.annotation.In;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.enums.PaymentOrderStatus;
import com.mivevan.jiannong.enums.PaymentOrderType;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Arrays;
import java.util.Date;

public class QueryPaymentOrderEvt extends ServiceQueryEvt {

    @Desc("支付单号")
    private String sn;

    @Desc("支付类型")
    private PaymentOrderType type;

    @Desc("买家ID")
    @Principal
    private Long memberId;

    @Eq(value = "po.member.userName")
    @Desc("会员名")
    private String userName;

    @Eq(value = "po.member.mobilePhone")
    @Desc("手机号")
    private String mobilePhone;
    
    @Ignore
    @Desc("是否加载买家")
    private Boolean loadUser;


    @Desc("应付金额")
    private Integer amount;

    @Desc("订单支付状态")
    private PaymentOrderStatus status;

    @In(value = "status")
    @Desc("包含状态")
    private PaymentOrderStatus[] inStatus;

    @Desc("查询到最小创建日期")
    @Gte(value = "addTime")
    private Date minAddTime;

    @Desc("查询到最大创建日期")
    @Lte(value = "addTime")
    private Date maxAddTime;


    @Desc("查询到最小过期日期")
    @Gte(value = "expirationTime")
    private Date minExpirationTime;

    @Desc("查询到最大过期日期")
    @Lte(value = "expirationTime")
    private Date maxExpirationTime;


    @Desc("是否加载支付明细")
    @Ignore
    private Boolean loadPaymentList;

    @Desc("订单类型")
    @Ignore
    private BuyType buyType;

    @Desc("排除的订单类型")
    @Ignore
    private BuyType excludedBuyType;

    @Desc("关联订单支付")
    private String refPayOrderSn;

    public QueryPaymentOrderEvt() {
    }

    /**
     * Sets only sn. There is only one one-argument constructor here, so new
     * QueryPaymentOrderEvt(null) compiles and leaves sn null.
     */
    public QueryPaymentOrderEvt(String sn) {
        this.sn = sn;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public PaymentOrderType getType() {
        return type;
    }

    public void setType(PaymentOrderType type) {
        this.type = type;
    }

    public Date getMinAddTime() {
        return minAddTime;
    }

    public void setMinAddTime(Date minAddTime) {
        this.minAddTime = minAddTime;
    }

    public Date getMaxAddTime() {
        return maxAddTime;
    }

    public void setMaxAddTime(Date maxAddTime) {
        this.maxAddTime = maxAddTime;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public PaymentOrderStatus getStatus() {
        return status;
    }

    public void setStatus(PaymentOrderStatus status) {
        this.status = status;
    }

    public Boolean getLoadPaymentList() {
        return loadPaymentList;
    }

    public void setLoadPaymentList(Boolean loadPaymentList) {
        this.loadPaymentList = loadPaymentList;
    }

    /**
     * Returns the stored array itself, so changing its elements changes this instance's criteria.
     */
    public PaymentOrderStatus[] getInStatus() {
        return inStatus;
    }

    public void setInStatus(PaymentOrderStatus[] inStatus) {
        this.inStatus = inStatus;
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

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public Date getMinExpirationTime() {
        return minExpirationTime;
    }

    public void setMinExpirationTime(Date minExpirationTime) {
        this.minExpirationTime = minExpirationTime;
    }

    public Date getMaxExpirationTime() {
        return maxExpirationTime;
    }

    public void setMaxExpirationTime(Date maxExpirationTime) {
        this.maxExpirationTime = maxExpirationTime;
    }

    public BuyType getBuyType() {
        return buyType;
    }

    public void setBuyType(BuyType buyType) {
        this.buyType = buyType;
    }

    public BuyType getExcludedBuyType() {
        return excludedBuyType;
    }

    public void setExcludedBuyType(BuyType excludedBuyType) {
        this.excludedBuyType = excludedBuyType;
    }

    public String getRefPayOrderSn() {
        return refPayOrderSn;
    }

    public void setRefPayOrderSn(String refPayOrderSn) {
        this.refPayOrderSn = refPayOrderSn;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each inStatus element, or null when the array is unset, which is
        // its starting state. String fields are quoted, so an unset userName prints as 'null'.
        return "QueryPaymentOrderEvt{" +
                "sn='" + sn + '\'' +
                ", type=" + type +
                ", memberId=" + memberId +
                ", userName='" + userName + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", loadUser=" + loadUser +
                ", amount=" + amount +
                ", status=" + status +
                ", inStatus=" + Arrays.toString(inStatus) +
                ", minAddTime=" + minAddTime +
                ", maxAddTime=" + maxAddTime +
                ", minExpirationTime=" + minExpirationTime +
                ", maxExpirationTime=" + maxExpirationTime +
                ", loadPaymentList=" + loadPaymentList +
                ", buyType=" + buyType +
                ", excludedBuyType=" + excludedBuyType +
                ", refPayOrderSn='" + refPayOrderSn + '\'' +
                '}';
    }
}
