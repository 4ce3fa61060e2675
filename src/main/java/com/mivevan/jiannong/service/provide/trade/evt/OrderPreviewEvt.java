/*
 * Carries an order-preview request as one event. It holds the buyer, per-item arrays of goods,
 * spec, price, quantity and coupon data, the ordering stores, the order source, the buy type, a
 * delivery date and two flags. The constructor fills defaults for the flags and the buy type, and
 * the setters may overwrite any of them, including with null. Bean-validation @NotNull marks the
 * required fields. toString expands every array with Arrays.toString.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.enums.ClientType;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Arrays;
import java.util.Date;

import javax.validation.constraints.NotNull;

/**
 * Inherits whatever ServiceEvt adds; this class itself only stores fields and applies defaults in
 * its constructor.
 */
public class OrderPreviewEvt extends ServiceEvt {
    @Desc("会员ID")
    @Principal
    @NotNull
    private Long buyerId;

    /**
     * Required; its length sets how many items the other per-item arrays are read against, though
     * this class never compares lengths.
     */
    @Desc("商品ID数组")
    @NotNull
    private Long[] goodsIds;

    /**
     * Read by position against goodsIds: per the description, an item without a spec needs a null
     * slot, and the whole array may be null when no item has a spec.
     */
    @Desc("商品规格组合ID数组（无规格商品也需传null元素，全无规则整个数组可为null）")
    private Long[] goodsSpecIds;

    /**
     * Optional and Integer-typed, so single entries may be null; per the description, null is
     * passed where no VIP price exists.
     */
    @Desc("下单单价（如有VIP价，大于等于VIP价；无VIP价不允许调价，可传null）")
    private Integer[] goodsPrice;

    /**
     * Required, and read by position like goodsIds, e.g. goodsIds {7, 9} with goodsNum {2, 1}
     * means two of item 7 and one of item 9.
     */
    @Desc("购买数量")
    @NotNull
    private Integer[] goodsNum;

    /**
     * Optional array of coupon codes; unlike the item arrays, nothing here ties its length to
     * goodsIds.
     */
    @Desc("使用优惠券码")
    private String[] couponCode;

    /**
     * Defaults to false in the constructor, so it is only true when a caller sets it.
     */
    @Desc("是否更新库存")
    private Boolean updateGoodsSales;

    /**
     * Required and has no default, so a caller must always set it.
     */
    @Desc("来源")
    @NotNull
    private ClientType orderFrom;

    /**
     * Required but defaulted to NEXT_DAY, so validation only fails if a caller sets it back to
     * null.
     */
    @Desc("购买方式")
    @NotNull
    private BuyType buyType;

    /**
     * Optional; no default is applied.
     */
    @Desc("送货日期")
    private Date deliveryDate;

    /**
     * Required array of store ids, also with no default.
     */
    @Desc("下单店铺ID")
    @NotNull
    private Long[] fromStoreIds;

	/**
	 * Defaults to false in the constructor.
	 */
	@Desc("线下下单")
	private Boolean offline;

    /**
     * Sets the three defaults; every other field starts null.
     */
    public OrderPreviewEvt() {
        updateGoodsSales = false;
        buyType = BuyType.NEXT_DAY;
        offline = false;
    }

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

    public Boolean getUpdateGoodsSales() {
        return updateGoodsSales;
    }

    public void setUpdateGoodsSales(Boolean updateGoodsSales) {
        this.updateGoodsSales = updateGoodsSales;
    }

    public ClientType getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(ClientType orderFrom) {
        this.orderFrom = orderFrom;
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
        // Arrays.toString prints each element, and prints "null" for an array that was never set.
        return "OrderPreviewEvt{" +
                "buyerId=" + buyerId +
                ", goodsIds=" + Arrays.toString(goodsIds) +
                ", goodsSpecIds=" + Arrays.toString(goodsSpecIds) +
                ", goodsPrice=" + Arrays.toString(goodsPrice) +
                ", goodsNum=" + Arrays.toString(goodsNum) +
                ", couponCode=" + Arrays.toString(couponCode) +
                ", updateGoodsSales=" + updateGoodsSales +
                ", orderFrom=" + orderFrom +
                ", buyType=" + buyType +
                ", deliveryDate=" + deliveryDate +
                ", fromStoreIds=" + Arrays.toString(fromStoreIds) +
                ", offline=" + offline +
                '}';
    }

}
