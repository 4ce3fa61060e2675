/*
 * Holds the filter criteria for searching return records by id, order, refund order, store, buyer,
 * logistics number, three separate status enums and a creation-date window. Values go in through
 * setters and are read back through getters; any other criteria come from ServiceQueryEvt.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.MemberType;
import com.mivevan.jiannong.enums.RefundStatus;
import com.mivevan.jiannong.enums.ReturnSellerStatus;
import com.mivevan.jiannong.enums.ShippingStatus;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

public class QueryReturnEvt extends ServiceQueryEvt {

    @Desc("ID")
    private Long id;

    @Desc("订单ID")
    private Long orderId;

    @Desc("订单编号")
    private String orderSn;

    @Desc("退款单号")
    private String refundOrderSn;

    @Desc("店铺ID")
    @Principal(role = MemberType.SELLER)
    private Long storeId;

    @Desc("买家ID")
    @Principal
    private Long buyerId;

    @Desc("物流单号")
    private String invoiceNo;

    /**
     * The three status fields use three distinct enum types: the seller's handling state, the
     * refund state and the shipping state. Each can be filtered on its own.
     */
    @Desc("卖家处理状态")
    private ReturnSellerStatus sellerStatus;

    @Desc("申请状态")
    private RefundStatus refundStatus;


    @Desc("物流状态")
    private ShippingStatus shippingStatus;

    @Desc("查询到最小创建日期")
    @Ignore
    private Date minAddTime;

    @Desc("查询到最大创建日期")
    @Ignore
    private Date maxAddTime;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getRefundOrderSn() {
        return refundOrderSn;
    }

    public void setRefundOrderSn(String refundOrderSn) {
        this.refundOrderSn = refundOrderSn;
    }

    public Long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(Long buyerId) {
        this.buyerId = buyerId;
    }

    public ReturnSellerStatus getSellerStatus() {
        return sellerStatus;
    }

    public void setSellerStatus(ReturnSellerStatus sellerStatus) {
        this.sellerStatus = sellerStatus;
    }

    public RefundStatus getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(RefundStatus refundStatus) {
        this.refundStatus = refundStatus;
    }

    public ShippingStatus getShippingStatus() {
        return shippingStatus;
    }

    public void setShippingStatus(ShippingStatus shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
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

    @Override
    public String toString() {
        // Prints storeId before orderSn, which is not the order in which the fields are declared.
        // Null values appear as null.
        return "QueryReturnEvt{" +
                "id=" + id +
                ", orderId=" + orderId +
                ", storeId=" + storeId +
                ", orderSn='" + orderSn + '\'' +
                ", refundOrderSn='" + refundOrderSn + '\'' +
                ", buyerId=" + buyerId +
                ", sellerStatus=" + sellerStatus +
                ", refundStatus=" + refundStatus +
                ", shippingStatus=" + shippingStatus +
                ", invoiceNo='" + invoiceNo + '\'' +
                ", minAddTime=" + minAddTime +
                ", maxAddTime=" + maxAddTime +
                '}';
    }
}
