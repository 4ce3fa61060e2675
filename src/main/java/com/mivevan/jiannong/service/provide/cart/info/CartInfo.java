/*
 * Holds one cart line: buyer, store, goods and spec, a price in cents, quantity, purchase limits
 * and weight-pricing settings. Equality and hashing use only goodsId and goodsSpecId. Lines for
 * the same goods spec therefore match whatever their buyer, quantity or price. getBuyPrice,
 * getBuyNum and getBuyGoodsCanBuy recompute their result on each call from goodsPrice, goodsNum,
 * goodsCanBuy, byWeight, buyMultiple, showMultiple and the units. Their setters write fields those
 * getters never read. subZeroAndDot trims the decimal text that the two string getters build.
 */
package com.mivevan.jiannong.service.provide.cart.info;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.BuyType;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotNull;

/**
 * 购物车信息
 **/
@Desc("购物车信息")
public class CartInfo implements Serializable {
    /**
     * 购物车ID
     */
    @Desc("ID")
    private Long id;
    /**
     * 买家ID
     */
    @Desc("买家id")
    private Long buyerId;

    /**
     * 买家Cookie
     */
    @Desc("买家cookies")
    private String cookies;

    /**
     * 下单店铺ID
     */
    @Desc("下单店铺ID")
    private Long fromStoreId;

    /**
     * 商品所属店铺ID
     */
    @Desc("店铺id")
    @NotNull
    private Long storeId;

    /**
     * 商品所属店铺名称
     */
    @Desc("店铺名称")
    @NotNull
    private String storeName;

    /**
     * 商品ID
     */
    @Desc("商品id")
    @NotNull
    private Long goodsId;
    /**
     * 商品名称
     */
    @Desc("商品名称")
    @NotNull
    private String goodsName;

    /**
     * 商品规格组合ID
     */
    @Desc("商品ID规格组合ID")
    private Long goodsSpecId;

    /**
     * 商品规格属性组合编码,商品ID+规格属性ID组合串,用#号隔开
     */
    @Desc("商品ID+规格属性ID组合串,用#号隔开")
    private String goodsSpecCode;

    /**
     * 商品规格组合描述
     */
    @Desc("商品ID规格组合描述")
    private String goodsSpecDesc;

    /**
     * 商品价格（分）
     */
    @Desc("商品价格（分）")
    @NotNull
    private Integer goodsPrice;

    /**
     * 商品数量
     */
    @Desc("购买商品数量")
    @NotNull
    private Integer goodsNum;

    /**
     * 商品图片
     */
    @Desc("商品图片")
    @NotNull
    private String goodsImage;

    /**
     * 是否可用
     */
    @Desc("是否可用")
    @NotNull
    private Boolean available;
    /**
     * 最后修改时间
     */
    @Desc("最后修改时间")
    @NotNull
    private Date modifyTime;
    /**
     * 提示信息
     */
    @Desc("提示信息")
    private String prompt;
    /**
     * 商品最大可购买数
     */
    @Desc("商品最大可购买数")
    private Integer goodsCanBuy;

    /**
     * 商品最小购买数量
     */
    @Desc("商品最小购买数")
    private Integer goodsMinNum;

    /**
     * 商品最大购买数量
     */
    @Desc("商品最大购买数")
    private Integer goodsMaxNum;
    /**
     * WEB地址
     */
    @Desc("WEB地址")
    private String showWebUrl;

    /**
     * H5地址
     */
    @Desc("H5地址")
    private String showH5Url;

    /**
     * 是否按重量计价
     */
    @Desc("是否按重量计价")
    private Boolean byWeight;

    /**
     * 购买单位
     */
    @Desc("购买单位")
    private String buyUnit;

    /**
     * 购买倍数
     */
    @Desc("购买倍数")
    private Integer buyMultiple;

    /**
     * 显示倍数
     */
    @Desc("显示倍数")
    private Integer showMultiple;

    /**
     * 显示单位
     */
    @Desc("显示单位")
    private String showUnit;


    /**
     * 购卖类型
     */
    @Desc("购卖类型")
    private BuyType buyType;

    /**
     * Starts as false rather than null, so getVip returns false until something sets it.
     */
    @Desc("是否VIP价格")
    private Boolean vip = false;

    /**
     * 购买价格
     */
    @Desc("购买价格")
    @Ignore
    private Integer buyPrice;


    /**
     * 购买数量
     */
    @Desc("购买数量")
    @Ignore
    private String buyNum;

    /**
     * 购物车可购买数
     */
    @Desc("购物车可购买数")
    @Ignore
    private String buyGoodsCanBuy;

    /**
     * Leaves every field null except vip, so goodsPrice and goodsNum must be set before the
     * derived getters unbox them.
     */
    public CartInfo() {

    }

    /**
     * Sets only id, so the other fields stay at their defaults.
     */
    public CartInfo(Long id) {
        this.id = id;
    }



    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(Long buyerId) {
        this.buyerId = buyerId;
    }

    public String getCookies() {
        return cookies;
    }

    public void setCookies(String cookies) {
        this.cookies = cookies;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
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

    public Long getGoodsSpecId() {
        return goodsSpecId;
    }

    public void setGoodsSpecId(Long goodsSpecId) {
        this.goodsSpecId = goodsSpecId;
    }

    public String getGoodsSpecCode() {
        return goodsSpecCode;
    }

    public void setGoodsSpecCode(String goodsSpecCode) {
        this.goodsSpecCode = goodsSpecCode;
    }

    public String getGoodsSpecDesc() {
        return goodsSpecDesc;
    }

    public void setGoodsSpecDesc(String goodsSpecDesc) {
        this.goodsSpecDesc = goodsSpecDesc;
    }

    public Integer getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Integer goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public Integer getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Integer goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getPrompt() {

        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public Integer getGoodsCanBuy() {
        return goodsCanBuy;
    }

    public void setGoodsCanBuy(Integer goodsCanBuy) {
        this.goodsCanBuy = goodsCanBuy;
    }

    public Integer getGoodsMinNum() {
        return goodsMinNum;
    }

    public void setGoodsMinNum(Integer goodsMinNum) {
        this.goodsMinNum = goodsMinNum;
    }

    public String getShowWebUrl() {
        return showWebUrl;
    }

    public void setShowWebUrl(String showWebUrl) {
        this.showWebUrl = showWebUrl;
    }

    public String getShowH5Url() {
        return showH5Url;
    }

    public void setShowH5Url(String showH5Url) {
        this.showH5Url = showH5Url;
    }

    public Integer getGoodsMaxNum() {
        return goodsMaxNum;
    }

    public void setGoodsMaxNum(Integer goodsMaxNum) {
        this.goodsMaxNum = goodsMaxNum;
    }

    public Boolean getByWeight() {
        return byWeight;
    }

    public void setByWeight(Boolean byWeight) {
        this.byWeight = byWeight;
    }

    public String getBuyUnit() {
        return buyUnit;
    }

    public void setBuyUnit(String buyUnit) {
        this.buyUnit = buyUnit;
    }

    public Integer getBuyMultiple() {
        return buyMultiple;
    }

    public void setBuyMultiple(Integer buyMultiple) {
        this.buyMultiple = buyMultiple;
    }

    public Integer getShowMultiple() {
        return showMultiple;
    }

    public void setShowMultiple(Integer showMultiple) {
        this.showMultiple = showMultiple;
    }

    public String getShowUnit() {
        return showUnit;
    }

    public void setShowUnit(String showUnit) {
        this.showUnit = showUnit;
    }

    public BuyType getBuyType() {
        return buyType;
    }

    public void setBuyType(BuyType buyType) {
        this.buyType = buyType;
    }

    public Long getFromStoreId() {
        return fromStoreId;
    }

    public void setFromStoreId(Long fromStoreId) {
        this.fromStoreId = fromStoreId;
    }

    public Boolean getVip() {
        return vip;
    }

    public void setVip(Boolean vip) {
        this.vip = vip;
    }

    /**
     * Two lines are equal when both goodsId and goodsSpecId match, with null matching only null.
     * Id, buyer, store, quantity and price are ignored, so a set or a contains check treats two
     * lines for the same goods spec as one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares classes rather than using instanceof, so an instance of a subclass never equals
        // a plain CartInfo.
        if (o == null || getClass() != o.getClass()) return false;

        CartInfo cartInfo = (CartInfo) o;

        // Null-safe comparison: a null goodsId matches only another null goodsId.
        if (goodsId != null ? !goodsId.equals(cartInfo.goodsId) : cartInfo.goodsId != null) return false;
        return goodsSpecId != null ? goodsSpecId.equals(cartInfo.goodsSpecId) : cartInfo.goodsSpecId == null;
    }

    /**
     * 按重量计价时，价格按购买倍数与显示倍数中较大者换算
     */
    public Integer getBuyPrice() {
        // Weight pricing applies only when byWeight is exactly TRUE (null counts as false) and
        // both multiples are set. Otherwise the raw goodsPrice is returned, which may be null.
        if (Boolean.TRUE.equals(this.byWeight) && this.buyMultiple != null && this.showMultiple != null) {
            // The larger multiple wins, and a tie takes showMultiple. Example: buyMultiple 500,
            // showMultiple 1 and goodsPrice 2 give 1000. goodsPrice is unboxed here, so it must be
            // non-null on this path, and a product beyond Integer range wraps around.
            if (this.buyMultiple > this.showMultiple) {
                return this.buyMultiple * this.goodsPrice;
            } else {
                return this.showMultiple * this.goodsPrice;
            }
        } else {
            return goodsPrice;
        }
    }

    public String getBuyNum() {
        // Uses the same gate as getBuyPrice plus goodsNum > 0. goodsNum is unboxed here, and a
        // count of zero or less falls to the plain-number path.
        if (Boolean.TRUE.equals(this.byWeight) && this.buyMultiple != null && this.showMultiple != null && this.goodsNum > 0) {
            if (this.buyMultiple > this.showMultiple) {
                // Example: goodsNum 1500, buyMultiple 500 and showMultiple 1 give 3.0, which is
                // trimmed to "3" and followed by a space and buyUnit. A null unit leaves a
                // trailing space.
                return subZeroAndDot((double)this.goodsNum/this.buyMultiple) + " " + (this.buyUnit != null ? this.buyUnit : "");
            } else {
                // Also taken on a tie. Example: goodsNum 3, showMultiple 2 and buyMultiple 1 give
                // 1.5, shown as "1.5 " plus showUnit.
                return subZeroAndDot((double)this.goodsNum/this.showMultiple) + " " + (this.showUnit != null ? this.showUnit : "");
            }
        } else {
            // Returns the bare count with no unit, so goodsNum must be non-null here.
            return goodsNum.toString();
        }
    }

    public String getBuyGoodsCanBuy() {
        // A null goodsCanBuy yields null. A value of zero or less falls to the plain-number path.
        if (Boolean.TRUE.equals(this.byWeight) && this.buyMultiple != null && this.showMultiple != null && this.goodsCanBuy != null && this.goodsCanBuy>0) {
            if (this.buyMultiple != this.showMultiple && this.buyMultiple > this.showMultiple) {
                // Rounds down so that the shown limit is a whole number of buy units not above
                // goodsCanBuy. Example: 1200 over buyMultiple 500 is 2.4, floored to 2.0 and shown
                // as "2 " plus buyUnit.
                return subZeroAndDot(Math.floor((double)this.goodsCanBuy/this.buyMultiple)) + " " + (this.buyUnit != null ? this.buyUnit : "");
            } else {
                // This path divides by showMultiple and uses showUnit, without flooring, so
                // 7 over 2 shows as "3.5".
                return subZeroAndDot((double)this.goodsCanBuy/this.showMultiple) + " " + (this.showUnit != null ? this.showUnit : "");
            }
        } else {
            // A null goodsCanBuy is returned as null.
            return goodsCanBuy != null ? goodsCanBuy.toString() : null;
        }
    }

    /**
     * Stores into buyPrice, which getBuyPrice never reads. The stored value appears only in
     * toString.
     */
    public void setBuyPrice(Integer price) {
        this.buyPrice = price;
    }

    /**
     * Stores into buyNum, which getBuyNum never reads.
     */
    public void setBuyNum(String num) {
        this.buyNum = num;
    }

    /**
     * Stores into buyGoodsCanBuy, which getBuyGoodsCanBuy never reads.
     */
    public void setBuyGoodsCanBuy(String canbuy) {
        this.buyGoodsCanBuy = canbuy;
    }


    // Strips trailing zeros and a trailing decimal point from a number's text form
    private String subZeroAndDot(Object num) {
        // A null argument makes the method return null.
        String str = num != null ? num.toString() : null;
        // Text is trimmed only when it has a dot after its first character, so integer text such
        // as "100" keeps its zeros. Examples: "2.50" becomes "2.5", and "3.0" becomes "3." and
        // then "3".
        return str != null && str.indexOf(".") > 0 ? str.replaceAll("0+?$", "").replaceAll("[.]$", "") : str;
    }
    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal lines get equal hashes. A null
        // field counts as 0.
        int result = goodsId != null ? goodsId.hashCode() : 0;
        result = 31 * result + (goodsSpecId != null ? goodsSpecId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the stored buyPrice, buyNum and buyGoodsCanBuy fields, not the values their
        // getters compute.
        return "CartInfo{" +
                "id=" + id +
                ", buyerId=" + buyerId +
                ", cookies='" + cookies + '\'' +
                ", storeId=" + storeId +
                ", storeName='" + storeName + '\'' +
                ", goodsId=" + goodsId +
                ", goodsName='" + goodsName + '\'' +
                ", goodsSpecId=" + goodsSpecId +
                ", goodsSpecCode='" + goodsSpecCode + '\'' +
                ", goodsSpecDesc='" + goodsSpecDesc + '\'' +
                ", goodsPrice=" + goodsPrice +
                ", goodsNum=" + goodsNum +
               ", byWeight=" + byWeight +
                ", buyUnit='" + buyUnit + '\'' +
                ", buyMultiple=" + buyMultiple +
                ", showMultiple=" + showMultiple +
                ", showUnit='" + showUnit + '\'' +
                ", goodsImage='" + goodsImage + '\'' +
                ", goodsCanBuy=" + goodsCanBuy +
                ", goodsMinNum=" + goodsMinNum +
                ", goodsMaxNum=" + goodsMaxNum +
                ", available=" + available +
                ", modifyTime=" + modifyTime +
                ", prompt='" + prompt + '\'' +
                ", showWebUrl='" + showWebUrl + '\'' +
                ", showH5Url='" + showH5Url + '\'' +
                ", buyType=" + buyType +
                ", buyPrice=" + buyPrice +
                ", buyNum='" + buyNum + '\'' +
                ", buyGoodsCanBuy='" + buyGoodsCanBuy + '\'' +
                ", fromStoreId=" + fromStoreId +
                '}';
    }

}
