/*
 * Holds filter values for a query over platform account entries, each tied to a member, an amount
 * and balance, a business and service type, and an operator. The text fields sn, businessSn,
 * orders, description, memberName, serviceChannel and operator are marked @Like. Paired @Gte and
 * @Lte fields bound addTime, amount and balance, while id, memberId and the three enum fields
 * carry no DAO annotation. loadOrder is marked @Ignore, which sets it apart from the filter
 * fields.
 */
package com.mivevan.jiannong.service.provide.bill.evt;

import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.dao.annotation.Like;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.AmountType;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.enums.ServiceType;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

public class QueryPlatformAccountEvt extends ServiceQueryEvt {
    @Desc("ID")
    private Long id;

    @Like
    @Desc("订单编号")
    private String sn;

    @Like
    @Desc("业务流水号（如：支付单号、退款单号）")
    private String businessSn;

    /**
     * Stored as one string that may join several order numbers with | separators, so a single
     * entry can refer to more than one order.
     */
    @Like
    @Desc("关联商品订单（多笔订单用|分隔）")
    private String orders;

    @Ignore
    @Desc("订单")
    private Boolean loadOrder;

    @Like
    @Desc("账务描述")
    private String description;

    /**
     * minAddTime and maxAddTime both target addTime, giving a window on the entry's add time when
     * both are set.
     */
    @Gte("addTime")
    @Desc("最小新增时间")
    private Date minAddTime;

    @Lte("addTime")
    @Desc("最大新增时间")
    private Date maxAddTime;

    @Desc("会员ID")
    private Long memberId;

    @Like
    @Desc("会员名称")
    private String memberName;

    /**
     * The amount and balance bounds are Double, unlike the Long or Integer amounts in the bill
     * events.
     */
    @Gte("amount")
    @Desc("最小记账金额")
    private Double minAmount;

    @Lte("amount")
    @Desc("最大记账金额")
    private Double maxAmount;


    /**
     * minBalance and maxBalance reuse the description of the amount bounds, but their annotations
     * point at balance, not amount.
     */
    @Gte("balance")
    @Desc("最小记账金额")
    private Double minBalance;

    @Lte("balance")
    @Desc("最大记账金额")
    private Double maxBalance;

    @Desc("金额类型")
    private AmountType amountType;

    @Desc("业务类型")
    private ServiceType serviceType;

    @Like
    @Desc("交易渠道")
    private String serviceChannel;

    @Desc("操作者角色")
    private OperRole operRole;

    @Like
    @Desc("操作者")
    private String operator;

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

    public String getBusinessSn() {
        return businessSn;
    }

    public void setBusinessSn(String businessSn) {
        this.businessSn = businessSn;
    }

    public String getOrders() {
        return orders;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public Boolean getLoadOrder() {
        return loadOrder;
    }

    public void setLoadOrder(Boolean loadOrder) {
        this.loadOrder = loadOrder;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public AmountType getAmountType() {
        return amountType;
    }

    public void setAmountType(AmountType amountType) {
        this.amountType = amountType;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceChannel() {
        return serviceChannel;
    }

    public void setServiceChannel(String serviceChannel) {
        this.serviceChannel = serviceChannel;
    }

    public OperRole getOperRole() {
        return operRole;
    }

    public void setOperRole(OperRole operRole) {
        this.operRole = operRole;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public Double getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(Double minAmount) {
        this.minAmount = minAmount;
    }

    public Double getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(Double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public Double getMinBalance() {
        return minBalance;
    }

    public void setMinBalance(Double minBalance) {
        this.minBalance = minBalance;
    }

    public Double getMaxBalance() {
        return maxBalance;
    }

    public void setMaxBalance(Double maxBalance) {
        this.maxBalance = maxBalance;
    }

    @Override
    public String toString() {
        // Lists every field, loadOrder included, so the logged text shows that flag even though it
        // is marked @Ignore.
        return "QueryPlatformAccountEvt{" +
                "id=" + id +
                ", sn='" + sn + '\'' +
                ", businessSn='" + businessSn + '\'' +
                ", orders='" + orders + '\'' +
                ", loadOrder=" + loadOrder +
                ", description='" + description + '\'' +
                ", minAddTime=" + minAddTime +
                ", maxAddTime=" + maxAddTime +
                ", memberId=" + memberId +
                ", memberName='" + memberName + '\'' +
                ", minAmount=" + minAmount +
                ", maxAmount=" + maxAmount +
                ", minBalance=" + minBalance +
                ", maxBalance=" + maxBalance +
                ", amountType=" + amountType +
                ", serviceType=" + serviceType +
                ", serviceChannel='" + serviceChannel + '\'' +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                '}';
    }
}
