/*
 * Holds one goods line of a resale stock statistic for a delivery date. It has the goods id and
 * its GoodsInfo, the resale and purchase prices, and requested versus actual counts for both
 * stocking and returns. It is a Serializable value holder with only getters and setters, so every
 * figure is stored exactly as the producer set it.
 */
package com.mivevan.jiannong.service.provide.resale.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.provide.goods.info.GoodsInfo;

import java.io.Serializable;
import java.util.Date;

/**
 * 转售进货单
 */
@Desc("转售进货单")
public class StatResaleStockSInfo implements Serializable {

    @Desc("日期")
    private Date deliveryDate;

    @Desc("商品ID")
    private Long goodsId;

    /**
     * goodsId and goodsInfo are set separately, so nothing here keeps them pointing at the same
     * goods, and goodsInfo may be null.
     */
    @Desc("商品信息")
    private GoodsInfo goodsInfo;

    /**
     * The two prices are independent Integers with no unit fixed here, and this class computes no
     * margin between them.
     */
    @Desc("转售价格")
    private Integer resalePrice;

    @Desc("采购价格")
    private Integer purchasePrice;

    /**
     * The four counts are unrelated fields. Nothing ensures that the actual count matches the
     * requested one or that returns stay below the stocked amounts.
     */
    @Desc("申请数量")
    private Integer estimatedNumber;

    @Desc("实际数量")
    private Integer actualNumber;

    @Desc("申请退货数量")
    private Integer returnEstimatedNumber;

    @Desc("实际退货数量")
    private Integer returnActualNumber;

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public Integer getResalePrice() {
        return resalePrice;
    }

    public void setResalePrice(Integer resalePrice) {
        this.resalePrice = resalePrice;
    }

    public Integer getEstimatedNumber() {
        return estimatedNumber;
    }

    public void setEstimatedNumber(Integer estimatedNumber) {
        this.estimatedNumber = estimatedNumber;
    }

    public Integer getActualNumber() {
        return actualNumber;
    }

    public void setActualNumber(Integer actualNumber) {
        this.actualNumber = actualNumber;
    }

    public Integer getReturnEstimatedNumber() {
        return returnEstimatedNumber;
    }

    public void setReturnEstimatedNumber(Integer returnEstimatedNumber) {
        this.returnEstimatedNumber = returnEstimatedNumber;
    }

    public Integer getReturnActualNumber() {
        return returnActualNumber;
    }

    public void setReturnActualNumber(Integer returnActualNumber) {
        this.returnActualNumber = returnActualNumber;
    }

    public Integer getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(Integer purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    @Override
    public String toString() {
        // Embeds goodsInfo's own toString, so the output grows with that object and prints null
        // when it is unset.
        return "StatResaleStockSInfo{" +
                "deliveryDate=" + deliveryDate +
                ", goodsId=" + goodsId +
                ", goodsInfo=" + goodsInfo +
                ", resalePrice=" + resalePrice +
                ", purchasePrice=" + purchasePrice +
                ", estimatedNumber=" + estimatedNumber +
                ", actualNumber=" + actualNumber +
                ", returnEstimatedNumber=" + returnEstimatedNumber +
                ", returnActualNumber=" + returnActualNumber +
                '}';
    }
}
