/*
 * Gathers everything needed to create orders in one call. That is the buyer, parallel arrays
 * describing each goods line, discount sources, delivery details, the source client and the acting
 * operator. Per the goodsSpecIds description, goods without specs still take a null element, which
 * keeps the per-line arrays aligned by position with goodsIds. Only buyType (NEXT_DAY) and offline
 * (false) get defaults, and every other field starts null. toString renders arrays through
 * Arrays.toString, so logs show their contents.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.enums.ClientType;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.enums.ShippingMethod;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Arrays;
import java.util.Date;

import javax.validation.constraints.NotNull;

@Desc("创建订单")
public class OrderEvt extends ServiceEvt {

    @Desc("会员ID")
    @Principal
    @NotNull
    private Long buyerId;

    @Desc("商品ID数组")
    @NotNull
    private Long[] goodsIds;

    /**
     * Needs one entry per goods ID, with null for goods that have no spec. For example, goodsIds
     * {7, 9} where only goods 9 uses spec 3 gives goodsSpecIds {null, 3}, so index 1 of each array
     * refers to goods 9.
     */
    @Desc("商品规格组合ID数组（无规格商品也需传null元素）")
    @NotNull
    private Long[] goodsSpecIds;

    /**
     * Optional. An entry may be null when the goods has no VIP price, and otherwise it is not
     * meant to be below that VIP price; this class does not enforce that.
     */
    @Desc("下单单价（如有VIP价，大于等于VIP价；无VIP价不允许调价，可传null）")
    private Integer[] goodsPrice;

    /**
     * Required quantities, one per line in the same order as goodsIds.
     */
    @Desc("购买数量")
    @NotNull
    private Integer[] goodsNum;

    /**
     * Store coupons come as an array of codes, while the platform coupon below is a single code.
     */
    @Desc("使用店铺优惠券码")
    private String[] couponCode;

    @Desc("使用平台红包优惠券码")
    private String platformCouponCode;

    /**
     * useBalance and useCoupon are amounts in fen per their descriptions, while usePoints is a
     * points count; all three are optional and stay null when unused.
     */
    @Desc("使用预存款金额（分）")
    private Integer useBalance;

    @Desc("使用积分抵扣")
    private Integer usePoints;

    @Desc("使用代金券金额（分）")
    private Integer useCoupon;

    /**
     * The delivery arrays (shipping methods, receive addresses, receive times) and invoices are
     * optional, and their lengths are not checked here.
     */
    @Desc("配置送方式")
    private ShippingMethod[] shippingMethods;

    @Desc("收货地址")
    private Long[] recieves;

    @Desc("收货时间")
    private String[] reciverTime;

    @Desc("订单备注")
    @NotNull
    private String[] mome;

    @Desc("发票信息")
    private Long[] invoices;

    @Desc("是否预充值")
    private Boolean preRegcharge;

    @Desc("来源")
    @NotNull
    private ClientType orderFrom;

    @Desc("操作者角色")
    @NotNull
    private OperRole operRole;

    @Desc("操作者")
    @NotNull
    private String operator;

    @Desc("是来源立即购买")
    private Boolean immediately;

    @Desc("送货日期")
    private Date deliveryDate;

    @Desc("购买方式")
    @NotNull
    private BuyType buyType = BuyType.NEXT_DAY;

    /**
     * No default, so this stays null until set, unlike offline below, which starts false; readers
     * must handle the null case for this one.
     */
    @Desc("是否使用线下付款")
    private Boolean useOffline;

    /**
     * Required array of store IDs the order is placed from; as with the goods arrays, only null is
     * rejected, not an empty array.
     */
    @Desc("下单店铺ID")
    @NotNull
    private Long[] fromStoreIds;

    /**
     * Starts false, so an event that never calls setOffline counts as not offline rather than
     * unknown.
     */
    @Desc("线下下单")
    private Boolean offline = false;

    public Long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(Long buyerId) {
        this.buyerId = buyerId;
    }

    public Long[] getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(Long[] goodsIds) {
        this.goodsIds = goodsIds;
    }

    public Long[] getGoodsSpecIds() {
        return goodsSpecIds;
    }

    public void setGoodsSpecIds(Long[] goodsSpecIds) {
        this.goodsSpecIds = goodsSpecIds;
    }

    public Integer[] getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Integer[] goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String[] getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String[] couponCode) {
        this.couponCode = couponCode;
    }

    public ShippingMethod[] getShippingMethods() {
        return shippingMethods;
    }

    public void setShippingMethods(ShippingMethod[] shippingMethods) {
        this.shippingMethods = shippingMethods;
    }

    public Long[] getRecieves() {
        return recieves;
    }

    public void setRecieves(Long[] recieves) {
        this.recieves = recieves;
    }

    public String[] getReciverTime() {
        return reciverTime;
    }

    public void setReciverTime(String[] reciverTime) {
        this.reciverTime = reciverTime;
    }

    public String[] getMome() {
        return mome;
    }

    public void setMome(String[] mome) {
        this.mome = mome;
    }

    public Long[] getInvoices() {
        return invoices;
    }

    public void setInvoices(Long[] invoices) {
        this.invoices = invoices;
    }

    public String getPlatformCouponCode() {
        return platformCouponCode;
    }

    public void setPlatformCouponCode(String platformCouponCode) {
        this.platformCouponCode = platformCouponCode;
    }

    public Integer getUseBalance() {
        return useBalance;
    }

    public void setUseBalance(Integer useBalance) {
        this.useBalance = useBalance;
    }

    public Integer getUsePoints() {
        return usePoints;
    }

    public void setUsePoints(Integer usePoints) {
        this.usePoints = usePoints;
    }

    public Integer getUseCoupon() {
        return useCoupon;
    }

    public void setUseCoupon(Integer useCoupon) {
        this.useCoupon = useCoupon;
    }

    public ClientType getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(ClientType orderFrom) {
        this.orderFrom = orderFrom;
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

    public Boolean getImmediately() {
        return immediately;
    }

    public void setImmediately(Boolean immediately) {
        this.immediately = immediately;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public BuyType getBuyType() {
        return buyType;
    }

    public void setBuyType(BuyType buyType) {
        this.buyType = buyType;
    }

    public Boolean getPreRegcharge() {
        return preRegcharge;
    }

    public void setPreRegcharge(Boolean preRegcharge) {
        this.preRegcharge = preRegcharge;
    }

    public Boolean getUseOffline() {
        return useOffline;
    }

    public void setUseOffline(Boolean useOffline) {
        this.useOffline = useOffline;
    }

    public Long[] getFromStoreIds() {
        return fromStoreIds;
    }

    public void setFromStoreIds(Long[] fromStoreIds) {
        this.fromStoreIds = fromStoreIds;
    }

    public Boolean getOffline() {
        return offline;
    }

    public void setOffline(Boolean offline) {
        this.offline = offline;
    }

    public Integer[] getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Integer[] goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    @Override
    public String toString() {
        // Arrays go through Arrays.toString and so print as contents such as [7, 9] instead of an
        // identity hash, and a null array prints as null. The scalar fields and deliveryDate print
        // with their own toString.
        return "OrderEvt{" +
                "buyerId=" + buyerId +
                ", goodsIds=" + Arrays.toString(goodsIds) +
                ", goodsSpecIds=" + Arrays.toString(goodsSpecIds) +
                ", goodsPrice=" + Arrays.toString(goodsPrice) +
                ", goodsNum=" + Arrays.toString(goodsNum) +
                ", couponCode=" + Arrays.toString(couponCode) +
                ", shippingMethods=" + Arrays.toString(shippingMethods) +
                ", recieves=" + Arrays.toString(recieves) +
                ", reciverTime=" + Arrays.toString(reciverTime) +
                ", mome=" + Arrays.toString(mome) +
                ", invoices=" + Arrays.toString(invoices) +
                ", platformCouponCode='" + platformCouponCode + '\'' +
                ", useBalance=" + useBalance +
                ", usePoints=" + usePoints +
                ", useCoupon=" + useCoupon +
                ", orderFrom=" + orderFrom +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                ", immediately=" + immediately +
                ", deliveryDate=" + deliveryDate +
                ", buyType=" + buyType +
                ", preRegcharge=" + preRegcharge +
                ", useOffline=" + useOffline +
                ", fromStoreIds=" + Arrays.toString(fromStoreIds) +
                ", offline=" + offline +
                '}';
    }
}
