/*
 * Links a store to a goods item it resells, with its own stock, sales, timestamps and enabled
 * flag, plus the loaded StoreInfo and GoodsInfo. getShowStock and getShowSales turn the raw counts
 * into display text. For goods sold by weight they divide by the goods' showMultiple, trim
 * trailing zeros through subZeroAndDot and append showUnit. Equality and hashing use id alone.
 */
package com.mivevan.jiannong.service.provide.store.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.provide.goods.info.GoodsInfo;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

public class StoreResaleGoodsInfo implements Serializable {

    @Desc("ID")
    private Long id;

    /** 店铺id */
    @Desc("店铺ID")
    private Long storeId;

    @Desc("店铺信息")
    private StoreInfo storeInfo;

    /** 商品id */
    @Desc("商品ID")
    private Long goodsId;

    @Desc("商品信息")
    private GoodsInfo goodsInfo;

    /** 商品库存 */
    @Desc("剩余库存")
    private Integer stock;

    /** 销量 */
    @Desc("销售数量")
    private Integer sales;

    /** 添加时间 */
    @Desc("添加时间")
    private Date addTime;

    @Desc("添加时间")
    private Date updateTime;

    @Desc("是否可用")
    private Boolean enabled;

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


    /**
     * goodsInfo must be set before this is called, because its getByWeight runs first. Example:
     * stock 1500, showMultiple 1000 and showUnit kg give 1.5, then "1.5kg". Stock 2000 gives
     * "2.0", trimmed to "2kg".
     */
    public String getShowStock() {
        if (Boolean.TRUE.equals(this.goodsInfo.getByWeight())
                && this.goodsInfo.getShowMultiple() != null && this.stock != null && this.stock > 0) {
            return new StringBuffer()
                    .append(subZeroAndDot((double) this.stock / this.goodsInfo.getShowMultiple().intValue()))
                    .append(this.goodsInfo.getShowUnit() != null ? this.goodsInfo.getShowUnit() : "")
                    .toString();
        }
        // Goods not sold by weight, a zero or negative stock, or a null showMultiple fall through
        // to the plain number. String.valueOf picks its Object overload for an Integer, so a null
        // stock becomes the text "null" rather than throwing.
        return String.valueOf(this.stock);
    }

    /**
     * Same conversion as getShowStock applied to sales, with the same need for goodsInfo to be
     * non-null.
     */
    public String getShowSales() {
        if (Boolean.TRUE.equals(this.goodsInfo.getByWeight())
                && this.goodsInfo.getShowMultiple() != null && this.sales != null && this.sales > 0) {
            return new StringBuffer()
                    .append(subZeroAndDot((double) this.sales / this.goodsInfo.getShowMultiple().intValue()))
                    .append(this.goodsInfo.getShowUnit() != null ? this.goodsInfo.getShowUnit() : "")
                    .toString();
        }
        return String.valueOf(this.sales);
    }

    /**
     * 使用java正则表达式去掉多余的.与0
     */
    private String subZeroAndDot(Object number) {
        String s = number != null ? number.toString() : null;

        // Only text with a dot after its first character is trimmed, so whole numbers such as "20"
        // keep their zeros.
        if (s != null && (s.indexOf(".") > 0)) {
            // The pattern is anchored at the end, so despite the lazy quantifier it removes every
            // trailing zero: "2.500" becomes "2.5" and "2.000" becomes "2.". Double text in
            // exponent form, such as "1.0E7", ends in a digit and is left as it is.
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StoreResaleGoodsInfo that = (StoreResaleGoodsInfo) o;
        // Records with matching ids are equal, and two records with null ids count as equal as
        // well.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // Hash from id alone, consistent with equals.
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
                '}';
    }
}
