/*
 * Holds one row of the refund report: order and refund numbers, store and buyer names, goods name,
 * application time, refund amount, and the seller's review status. Each field is set independently
 * through its setter and is null until set. The review status is held as a ReturnSellerStatus enum
 * value rather than as text. Equality is object identity, since equals isn't overridden.
 */
package com.mivevan.jiannong.service.provide.stat.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.ReturnSellerStatus;

import java.io.Serializable;

/**
 * 平台退款情况统计
 */
@Desc("平台退款情况统计")
public class PlatformRefundCountInfo implements Serializable {
    /**
     * 订单编号
     */
    @Desc("订单编号")
    private String orderSn;
    /**
     * 退款编号
     */
    @Desc("退款编号")
    private String refundOrderSn;
    /**
     * 店铺名称
     */
    @Desc("店铺名称")
    private String storeName;

    /**
     * 买家会员名
     */
    @Desc("买家会员名")
    private String memberName;
    /**
     * 商品名称
     */
    @Desc("商品名称")
    private String goodsName;
    /**
     * 申请时间
     */
    @Desc("申请时间")
    private String addTime;
    /**
     * 退款金额
     */
    @Desc("退款金额")
    private Integer returnMoney;

    /**
     * 商家审核状态
     */
    @Desc("商家审核状态")
    private ReturnSellerStatus sellerStatus;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    /**
     * The status comes back as the enum constant that was stored, or null when none was set.
     */
    public ReturnSellerStatus getSellerStatus() {
        return sellerStatus;
    }

    public void setSellerStatus(ReturnSellerStatus sellerStatus) {
        this.sellerStatus = sellerStatus;
    }

    public String getRefundOrderSn() {
        return refundOrderSn;
    }

    public void setRefundOrderSn(String refundOrderSn) {
        this.refundOrderSn = refundOrderSn;
    }

    public String getStoreName() {
        return storeName;
    }


    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * The application time is kept as a string in whatever form the caller supplied. It isn't
     * parsed here.
     */
    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    /**
     * The refund amount is an Integer with no default, so it is null until set.
     */
    public Integer getReturnMoney() {
        return returnMoney;
    }

    public void setReturnMoney(Integer returnMoney) {
        this.returnMoney = returnMoney;
    }


    @Override
    public String toString() {
        // The sellerStatus part prints through the enum's toString, and the text fields appear in
        // single quotes.
        return "PlatformRefundCountInfo{" +
                "orderSn='" + orderSn + '\'' +
                ",refundOrderSn='" + refundOrderSn + '\'' +
                ",storeName='" + storeName + '\'' +
                ",memberName='" + memberName + '\'' +
                ",goodsName='" + goodsName + '\'' +
                ",addTime='" + addTime + '\'' +
                ",returnMoney=" + returnMoney +
                ",sellerStatus=" + sellerStatus +
                '}';
    }
}
