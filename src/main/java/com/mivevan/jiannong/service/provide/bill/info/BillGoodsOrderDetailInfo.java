/*
 * Describes one goods order listed on a settlement bill as a serializable bean: order number,
 * store name, the order, goods, discount and price-change amounts, placed and finished times, and
 * order status. Its members are plain getters and setters that store and return values unchanged,
 * and toString lists every field for logs.
 */
package com.mivevan.jiannong.service.provide.bill.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OrderStatus;

import java.io.Serializable;
import java.util.Date;

/**
 * 结算单商品订单详细Info
 *
 */
public class BillGoodsOrderDetailInfo implements Serializable{

    @Desc("订单编号")
    private String sn;

    /**
     * The amount fields are boxed Double, so each may be null, and nothing here relates the order
     * amount to the goods, voucher, manjian or change amounts.
     */
    @Desc("订单金额")
    private Double orderAmount;

    @Desc("商家名称")
    private String storeName;

    @Desc("商品金额")
    private Double goodsAmount;

    @Desc("优惠金额")
    private Double voucherAmount;

    @Desc("满减金额")
    private Double manjianAmount;

    @Desc("改价金额")
    private Double changeAmount;

    @Desc("下单时间")
    private Date addTime;

    @Desc("订单完成时间")
    private Date finishedTime;

    /**
     * Held as the OrderStatus enum value; toString prints it through the enum's own toString.
     */
    @Desc("订单状态")
    private OrderStatus status;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public void setStatus(OrderStatus status) {
        this.status = status;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public Double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(Double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public Double getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(Double goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public Double getVoucherAmount() {
        return voucherAmount;
    }

    public void setVoucherAmount(Double voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    public Double getManjianAmount() {
        return manjianAmount;
    }

    public void setManjianAmount(Double manjianAmount) {
        this.manjianAmount = manjianAmount;
    }

    public Double getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(Double changeAmount) {
        this.changeAmount = changeAmount;
    }

    public Date getAddTime() {
        return addTime;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    /**
     * Returns the stored Date reference, not a copy, so changes a caller makes to it show up in
     * this object.
     */
    public Date getFinishedTime() {
        return finishedTime;
    }

    public void setFinishedTime(Date finishedTime) {
        this.finishedTime = finishedTime;
    }

    @Override
    public String toString() {
        // Follows field declaration order, not getter order; text fields are wrapped in single
        // quotes and nulls print as null.
        return "BillGoodsOrderDetailInfo{" +
                "sn='" + sn + '\'' +
                ", orderAmount=" + orderAmount +
                ", storeName='" + storeName + '\'' +
                ", goodsAmount=" + goodsAmount +
                ", voucherAmount=" + voucherAmount +
                ", manjianAmount=" + manjianAmount +
                ", changeAmount=" + changeAmount +
                ", addTime=" + addTime +
                ", finishedTime=" + finishedTime +
                ", status=" + status +
                '}';
    }
}
