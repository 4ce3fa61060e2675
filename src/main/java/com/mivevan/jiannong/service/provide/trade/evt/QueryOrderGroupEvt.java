/*
 * Describes a grouped order query for one member, where memberId is required and marked
 * @Principal. Only the add-time bounds name a column (addTime) through @Gte and @Lte without
 * @Ignore; sn carries neither annotation, and the other filters carry @Ignore. With no explicit
 * constructor, the object is built empty and filled through setters.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.enums.OrderStatus;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

import javax.validation.constraints.NotNull;

@Desc("查询商品订单分组服务")
public class QueryOrderGroupEvt extends ServiceQueryEvt {

    /**
     * 买家id
     */
    @Principal
    @Desc("买家id")
    @NotNull
    private Long memberId;

    @Desc("支付单SN")
    private String sn;

    @Desc("商品订单SN")
    @Ignore
    private String orderSn;


    @Desc("购买类型")
    @Ignore
    private BuyType buyType;

    @Ignore
    @Desc("订单状态")
    private OrderStatus orderStatus;


    @Lte("addTime")
    @Desc("最大下单时间")
    private Date maxAddTime;

    @Gte("addTime")
    @Desc("最小下单时间")
    private Date minAddTime;

    @Ignore
    @Desc("是否已评价")
    private Boolean evaluated;

    @Ignore
    @Desc("查询待退款订单")
    private Boolean waitingForRefund;

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public BuyType getBuyType() {
        return buyType;
    }

    public void setBuyType(BuyType buyType) {
        this.buyType = buyType;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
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

    public Boolean getEvaluated() {
        return evaluated;
    }

    public void setEvaluated(Boolean evaluated) {
        this.evaluated = evaluated;
    }

    public Boolean getWaitingForRefund() {
        return waitingForRefund;
    }

    public void setWaitingForRefund(Boolean waitingForRefund) {
        this.waitingForRefund = waitingForRefund;
    }

    @Override
    public String toString() {
        // toString prints only the nine fields declared here, quoting the two Strings, so an unset
        // sn shows as sn='null'.
        return "QueryOrderGroupEvt{" +
                "memberId=" + memberId +
                ", sn='" + sn + '\'' +
                ", orderSn='" + orderSn + '\'' +
                ", buyType=" + buyType +
                ", orderStatus=" + orderStatus +
                ", minAddTime=" + minAddTime +
                ", maxAddTime=" + maxAddTime +
                ", evaluated=" + evaluated +
                ", waitingForRefund=" + waitingForRefund +
                '}';
    }
}
