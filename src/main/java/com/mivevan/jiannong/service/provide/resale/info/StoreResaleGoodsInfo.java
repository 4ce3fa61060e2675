/*
 * Holds one goods item listed for resale by one store, with its remaining stock and sales counts,
 * and renders those counts as display text. getShowStock and getShowSales read the weight flag,
 * the display multiple and the unit from goodsInfo, then pass the scaled number to subZeroAndDot
 * for trimming. goodsInfo must therefore be set before either method is called. equals and
 * hashCode compare by id alone.
 */
package com.mivevan.jiannong.service.provide.resale.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.provide.goods.info.GoodsInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
 * 店铺转售商品信息
 */
@Desc("店铺转售商品信息")
public class StoreResaleGoodsInfo implements Serializable {
    @Desc("ID")
    private Long id;

    @Desc("店铺ID")
    private Long storeId;

    @Desc("店铺信息")
    private StoreInfo storeInfo;

    @Desc("商品ID")
    private Long goodsId;

    @Desc("商品信息")
    private GoodsInfo goodsInfo;

    /**
     * Stored as a raw integer count; only getShowStock scales it for display, and it never changes
     * the field.
     */
    @Desc("剩余库存")
    private Integer stock;

    @Desc("销售数量")
    private Integer sales;

    @Desc("添加时间")
    private Date addTime;

    @Desc("添加时间")
    private Date updateTime;

    @Desc("是否可用")
    private Boolean enabled;

    @Desc("自动进货")
    private Boolean autoStock;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public StoreInfo getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreInfo storeInfo) {
        this.storeInfo = storeInfo;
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

    public Integer getStock() {
        return stock;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public Integer getSales() {
        return sales;
    }

    public void setSales(Integer sales) {
        this.sales = sales;
    }

    public Date getAddTime() {
        return addTime;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getAutoStock() {
        return autoStock;
    }

    public void setAutoStock(Boolean autoStock) {
        this.autoStock = autoStock;
    }

    /**
     * Converts only weight-sold goods that have a showMultiple and positive stock. It divides by
     * showMultiple and appends showUnit: 1500 with multiple 1000 gives "1.5", and 2000 gives "2".
     * Zero or negative stock is returned as the raw integer, and a null stock as "null". goodsInfo
     * must not be null.
     */
    public String getShowStock() {
        return (Boolean.TRUE.equals(goodsInfo.getByWeight()) && goodsInfo.getShowMultiple() != null && stock != null && stock > 0) ?
                subZeroAndDot(stock / Double.valueOf(goodsInfo.getShowMultiple())) +
                        (goodsInfo.getShowUnit() != null ? goodsInfo.getShowUnit() : "") :
                String.valueOf(stock);
    }

    /**
     * Uses the same test and formatting as getShowStock, applied to sales: 2500 with multiple 1000
     * shows as 2.5 followed by showUnit. It throws NullPointerException when goodsInfo is null,
     * because getByWeight is called first.
     */
    public String getShowSales() {
        return (Boolean.TRUE.equals(goodsInfo.getByWeight()) && goodsInfo.getShowMultiple() != null && sales != null && sales > 0) ?
                subZeroAndDot(sales / Double.valueOf(goodsInfo.getShowMultiple())) +
                        (goodsInfo.getShowUnit() != null ? goodsInfo.getShowUnit() : "") :
                String.valueOf(sales);
    }

    /**
     * 去掉数字字符串末尾多余的0和小数点
     */
    private String subZeroAndDot(Object number) {
        // A null number yields null, and the check below then returns it unchanged.
        String s = number != null ? number.toString() : null;
        // The dot check keeps whole numbers such as 100 intact, which the zero-stripping would
        // otherwise cut to 1. For decimals, the first regex removes the trailing run of zeros and
        // the second removes a dot left at the end. Double 2.0 prints as 2.0, becomes 2., then 2,
        // while 1.5 has no trailing zero and stays as it is.
        return (s != null && s.indexOf(".") > 0) ?
                s.replaceAll("0+?$", "").replaceAll("[.]$", "")
                : s;
    }

    /**
     * Compares by id only, so two records with the same id but different stock or store are equal,
     * and so are two records with null ids. Using getClass rather than instanceof keeps subclasses
     * from matching.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StoreResaleGoodsInfo that = (StoreResaleGoodsInfo) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // Hashes only the field that equals compares, so hash-based sets and maps stay consistent
        // with equals.
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return "StoreResaleGoodsInfo{" +
                "id=" + id +
                ", storeId=" + storeId +
                ", storeInfo=" + storeInfo +
                ", goodsId=" + goodsId +
                ", goodsInfo=" + goodsInfo +
                ", stock=" + stock +
                ", sales=" + sales +
                ", addTime=" + addTime +
                ", updateTime=" + updateTime +
                ", enabled=" + enabled +
                ", autoStock=" + autoStock +
                '}';
    }
}
