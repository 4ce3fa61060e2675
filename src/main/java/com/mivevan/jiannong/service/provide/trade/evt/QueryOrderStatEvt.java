/*
 * Holds the criteria for an order statistics query as a bean extending ServiceQueryEvt, filled
 * through setters, with each field's annotations naming the property or comparison it is tied to.
 * Every field starts null except the status set, which starts with three values.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.In;
import com.dalvivia.commons.dao.annotation.Like;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.MemberType;
import com.mivevan.jiannong.enums.OrderStatus;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Arrays;
import java.util.Date;

@Desc("订单统计")
public class QueryOrderStatEvt extends ServiceQueryEvt {

    @Desc("买家id")
    @Principal
    private Long buyerId;

    @Desc("卖家店铺id")
    @Principal(role = MemberType.SELLER)
    private Long storeId;

    @Like
    @Desc("卖家店铺名称")
    private String storeName;

    @Gte(value = "addTime")
    @Desc("开始时间")
    private Date minAddTime;

    @Lte(value = "addTime")
    @Desc("结束时间")
    private Date maxAddTime;

    /**
     * A new array is created for each instance, holding PAID, SHIPPED and COMPLETED, so a query
     * that never calls setStatus still carries these three values. setStatus replaces the whole
     * array, and passing null drops the default.
     */
    @In
    @Desc("状态")
    private OrderStatus[] status = new OrderStatus[]{
            OrderStatus.PAID, OrderStatus.SHIPPED, OrderStatus.COMPLETED
    };


    public Long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(Long buyerId) {
        this.buyerId = buyerId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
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

    /**
     * Returns the stored array itself, so changing its elements changes this instance's status
     * set.
     */
    public OrderStatus[] getStatus() {
        return status;
    }

    public void setStatus(OrderStatus[] status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each status, or prints null if setStatus(null) was called.
        return "QueryOrderStatEvt{" +
                "buyerId=" + buyerId +
                ", storeId=" + storeId +
                ", storeName='" + storeName + '\'' +
                ", minAddTime=" + minAddTime +
                ", maxAddTime=" + maxAddTime +
                ", status=" + Arrays.toString(status) +
                '}';
    }
}
