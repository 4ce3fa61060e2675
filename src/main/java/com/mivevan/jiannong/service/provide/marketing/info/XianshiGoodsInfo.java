/*
 * Holds one goods entry of a xianshi activity as a serializable bean. It carries the IDs tying it
 * to the activity, store and goods, the display data, the regular and sale prices in fen, and
 * enable and recommend flags. It has no logic of its own: every accessor reads or writes one
 * field.
 */
package com.mivevan.jiannong.service.provide.marketing.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

/**
 * <p>
 * 描述：限时促销商品信息
 * </p>
 *
 */
@Desc("限时促销商品信息")
public class XianshiGoodsInfo implements Serializable {

    @Desc("ID")
    private Long id;

    @Desc("活动ID")
    @NotNull
    private Long xianshiId;

    @Desc("店铺ID")
    @NotNull
    private Long storeId;

    @Desc("商品ID")
    @NotNull
    private Long goodsId;

    @Desc("商品名称")
    @NotNull
    private String goodsName;

    @Desc("商品图片")
    @NotNull
    private String goodsImage;

    /**
     * The price is in fen, the smallest unit of the yuan, so 1999 means 19.99 yuan. When the goods
     * has a spec, this is the spec's price rather than the base price.
     */
    @Desc("商品价格（单位：分。如有规格，是规格价格）")
    @NotNull
    private Integer goodsPrice;

    @Desc("商品规格组合")
    private Long goodsSpecId;

    @Desc("商品规格组合描述")
    private String goodsSpecDesc;

    @Desc("商品url")
    @NotNull
    private String goodsUrl;

    /**
     * This is also in fen, and nothing here compares it with goodsPrice. With 1999 and 1499 the
     * saving is 500 fen, or 5.00 yuan.
     */
    @Desc("优惠价格（分）")
    @NotNull
    private Integer salePrice;

    /**
     * This is a Boolean wrapper, like recommend, so it stays null until set, and unboxing a null
     * into a boolean throws NullPointerException.
     */
    @Desc("是否启用")
    @NotNull
    private Boolean enable;

    @Desc("是否推荐")
    @NotNull
    private Boolean recommend;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getXianshiId() {
        return xianshiId;
    }

    public void setXianshiId(Long xianshiId) {
        this.xianshiId = xianshiId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public Integer getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Integer goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public Long getGoodsSpecId() {
        return goodsSpecId;
    }

    public void setGoodsSpecId(Long goodsSpecId) {
        this.goodsSpecId = goodsSpecId;
    }

    public String getGoodsSpecDesc() {
        return goodsSpecDesc;
    }

    public void setGoodsSpecDesc(String goodsSpecDesc) {
        this.goodsSpecDesc = goodsSpecDesc;
    }

    public Integer getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Integer salePrice) {
        this.salePrice = salePrice;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Boolean getRecommend() {
        return recommend;
    }

    public void setRecommend(Boolean recommend) {
        this.recommend = recommend;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    @Override
    public String toString() {
        return "XianshiGoodsInfo{" +
                "id=" + id +
                ", xianshiId=" + xianshiId +
                ", storeId=" + storeId +
                ", goodsId=" + goodsId +
                ", goodsName='" + goodsName + '\'' +
                ", goodsImage='" + goodsImage + '\'' +
                ", goodsPrice=" + goodsPrice +
                ", goodsSpecId=" + goodsSpecId +
                ", goodsSpecDesc='" + goodsSpecDesc + '\'' +
                ", salePrice=" + salePrice +
                ", enable=" + enable +
                ", recommend=" + recommend +
                '}';
    }
}
