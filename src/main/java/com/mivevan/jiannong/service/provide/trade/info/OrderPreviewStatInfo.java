/*
 * Carries the summary a checkout preview returns: orders split per store, order and item counts,
 * price totals, usable platform vouchers, payment methods, a delivery date and balance figures. It
 * is a plain serializable bean with no logic. Each getter returns the stored reference and each
 * setter replaces it, so a caller that edits a returned list or Date changes this object's state
 * too. Numeric fields are boxed Integers that stay null until set, so readers must null-check
 * before unboxing.
 */
package com.mivevan.jiannong.service.provide.trade.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.provide.infoprovide.info.PaymentMethodInfo;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherMemberInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 订单预览整体信息
 */
public class OrderPreviewStatInfo implements Serializable {

    /**
     * The caller sets orderSize separately, and nothing here keeps it equal to this list's size.
     */
    @Desc("按店铺拆分的订单集合")
    private List<StoreOrderPreviewInfo> storeOrderPreviewInfos;
    @Desc("订单笔数")
    private Integer orderSize;
    /**
     * goodsSize counts items while orderSize counts orders; both are filled in from outside, and
     * neither is derived from the store list.
     */
    @Desc("商品件数")
    private Integer goodsSize;
    @Desc("商品金额")
    private Integer totalPrice;
    /**
     * totalAmount is set independently of totalPrice; the class never computes one from the other.
     */
    @Desc("应付金额")
    private Integer totalAmount;
    @Desc("可用的平台优惠券")
    private List<VoucherMemberInfo> platformVoucherMembers;
    /**
     * The rate is a boxed Integer, so using it in int arithmetic throws NullPointerException while
     * it is still null.
     */
    @Desc("积分兑换汇率")
    private Integer pointsExchangeRate;

    @Desc("支付方式列表")
    private List<PaymentMethodInfo> paymentMethodInfos;
    @Desc("送货日期")
    private Date deliveryDate;
    /**
     * The available-money, recharge and arrears figures are three independent fields, and no
     * relation between them is enforced here.
     */
    @Desc("此单可用余额")
    private Integer currAvailableMoney;
    @Desc("需要预付金额")
    private Integer rechargeMoney;
    @Desc("欠款金额（分）")
    private Integer arrearsMoney;

    public List<StoreOrderPreviewInfo> getStoreOrderPreviewInfos() {
        return storeOrderPreviewInfos;
    }

    public void setStoreOrderPreviewInfos(List<StoreOrderPreviewInfo> storeOrderPreviewInfos) {
        this.storeOrderPreviewInfos = storeOrderPreviewInfos;
    }

    public Integer getOrderSize() {
        return orderSize;
    }

    public void setOrderSize(Integer orderSize) {
        this.orderSize = orderSize;
    }

    public Integer getGoodsSize() {
        return goodsSize;
    }

    public void setGoodsSize(Integer goodsSize) {
        this.goodsSize = goodsSize;
    }

    public Integer getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Integer totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Integer getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<VoucherMemberInfo> getPlatformVoucherMembers() {
        return platformVoucherMembers;
    }

    public void setPlatformVoucherMembers(List<VoucherMemberInfo> platformVoucherMembers) {
        this.platformVoucherMembers = platformVoucherMembers;
    }

    public Integer getPointsExchangeRate() {
        return pointsExchangeRate;
    }

    public void setPointsExchangeRate(Integer pointsExchangeRate) {
        this.pointsExchangeRate = pointsExchangeRate;
    }

    public List<PaymentMethodInfo> getPaymentMethodInfos() {
        return paymentMethodInfos;
    }

    public void setPaymentMethodInfos(List<PaymentMethodInfo> paymentMethodInfos) {
        this.paymentMethodInfos = paymentMethodInfos;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Integer getCurrAvailableMoney() {
        return currAvailableMoney;
    }

    public void setCurrAvailableMoney(Integer currAvailableMoney) {
        this.currAvailableMoney = currAvailableMoney;
    }

    public Integer getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(Integer rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public Integer getArrearsMoney() {
        return arrearsMoney;
    }

    public void setArrearsMoney(Integer arrearsMoney) {
        this.arrearsMoney = arrearsMoney;
    }

    /**
     * Only toString is overridden, so equals and hashCode stay Object's: two previews with
     * identical fields are still unequal.
     */
    @Override
    public String toString() {
        // Concatenation calls String.valueOf on each field, so null fields print as "null". Each
        // list prints through its own toString, which includes every element.
        return "OrderPreviewStatInfo{"
                + "storeOrderPreviewInfos=" + storeOrderPreviewInfos
                + ", orderSize=" + orderSize
                + ", goodsSize=" + goodsSize
                + ", totalPrice=" + totalPrice
                + ", totalAmount=" + totalAmount
                + ", platformVoucherMembers=" + platformVoucherMembers
                + ", pointsExchangeRate=" + pointsExchangeRate
                + ", paymentMethodInfos=" + paymentMethodInfos
                + ", deliveryDate=" + deliveryDate
                + ", currAvailableMoney=" + currAvailableMoney
                + ", rechargeMoney=" + rechargeMoney
                + ", arrearsMoney=" + arrearsMoney
                + '}';
    }
}
