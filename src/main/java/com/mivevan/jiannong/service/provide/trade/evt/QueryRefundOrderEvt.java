/*
 * Holds the criteria for searching refund orders by order number, store, member, status and a
 * creation-time window. It also carries two flags that say whether the matching orders and goods
 * should be loaded as well. Callers fill the fields through setters, and query code reads them
 * through getters alongside what ServiceQueryEvt supplies.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.MemberType;
import com.mivevan.jiannong.enums.RefundOrderStatus;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

/**
 * 退款订单查询
 */
public class QueryRefundOrderEvt extends ServiceQueryEvt {

    @Desc("退款订单号")
    private String sn;

    @Desc("所属店铺")
    @Principal(role = MemberType.SELLER)
    private Long storeId;

    @Desc("店铺名称")
    private String storeName;

    @Desc("会员ID")
    @Principal
    private Long memberId;

    @Desc("退款状态")
    private RefundOrderStatus status;

    @Gte("addTime")
    @Desc("查询到最小创建日期")
    private Date minAddTime;

    @Lte("addTime")
    @Desc("查询到最大创建日期")
    private Date maxAddTime;

    @Desc("是否加载订单")
    @Ignore
    private Boolean loadOrder;

    @Desc("是否加载商品")
    @Ignore
    private Boolean loadGoods;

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

    public RefundOrderStatus getStatus() {
        return status;
    }

    public void setStatus(RefundOrderStatus status) {
        this.status = status;
    }

    public Boolean getLoadOrder() {
        return loadOrder;
    }

    public void setLoadOrder(Boolean loadOrder) {
        this.loadOrder = loadOrder;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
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

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Boolean getLoadGoods() {
        return loadGoods;
    }

    public void setLoadGoods(Boolean loadGoods) {
        this.loadGoods = loadGoods;
    }

    @Override
    public String toString() {
        // Lists all nine fields. Dates print through Date.toString, and a null field prints as
        // null.
        return "QueryRefundOrderEvt{" +
                "sn='" + sn + '\'' +
                ", storeId=" + storeId +
                ", storeName='" + storeName + '\'' +
                ", memberId=" + memberId +
                ", status=" + status +
                ", minAddTime=" + minAddTime +
                ", maxAddTime=" + maxAddTime +
                ", loadOrder=" + loadOrder +
                ", loadGoods=" + loadGoods +
                '}';
    }
}
