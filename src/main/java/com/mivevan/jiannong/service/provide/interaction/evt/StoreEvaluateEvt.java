/*
 * Carries a store rating for one order, sent to InteractionService.storeEvaluate, as three
 * separate integer scores: description match, service and delivery.
 */
package com.mivevan.jiannong.service.provide.interaction.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

/**
 * 描述:店铺评价
 */
@Desc("店铺评价")
public class StoreEvaluateEvt extends ServiceEvt {


    @NotNull
    @Desc("订单ID")
    private Long orderId;


    @NotNull
    @Desc("描述相符评分（默认5）")
    private Integer descCredit;


    @NotNull
    @Desc("服务态度评分（默认5）")
    private Integer serviceCredit;

    @NotNull
    @Desc("发货速度评分（默认5）")
    private Integer deliveryCredit;


    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Integer getDescCredit() {
        return descCredit;
    }

    public void setDescCredit(Integer descCredit) {
        this.descCredit = descCredit;
    }

    public Integer getServiceCredit() {
        return serviceCredit;
    }

    public void setServiceCredit(Integer serviceCredit) {
        this.serviceCredit = serviceCredit;
    }

    public Integer getDeliveryCredit() {
        return deliveryCredit;
    }

    public void setDeliveryCredit(Integer deliveryCredit) {
        this.deliveryCredit = deliveryCredit;
    }

    /**
     * Lists the order id, then the three scores in declaration order.
     */
    @Override
    public String toString() {
        return "StoreEvaluateEvt{" +
                "orderId=" + orderId +
                ", descCredit=" + descCredit +
                ", serviceCredit=" + serviceCredit +
                ", deliveryCredit=" + deliveryCredit +
                '}';
    }
}
