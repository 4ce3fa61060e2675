/*
 * Carries the basic information for uploading a goods item as a mutable bean that extends
 * ServiceEvt, with a getter and setter per field. Eight fields carry @NotNull: name, storeId,
 * classId, price, priceUnit, byWeight, stock and mainImgUrl. These checks run only when a Bean
 * Validation validator is applied to the object, and the setters themselves accept null. Several
 * fields get defaults at construction, so an event that never sets them still reports a NEXT_DAY
 * buy type, NORMAL status, no pricing by weight, zero size and its creation time as the publish
 * date.
 */
package com.mivevan.jiannong.service.provide.goods.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.enums.GoodsStatus;
import com.mivevan.jiannong.enums.VirtualCode;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Date;

import javax.validation.constraints.NotNull;

@Desc("上传商品基础信息")
public class AddGoodsEvt extends ServiceEvt {
    /**
     * Because buyType defaults to NEXT_DAY, a caller that leaves it unset gets a next-day item
     * rather than null; only an explicit setBuyType(null) removes that default.
     */
    @Desc("商品类型")
    private BuyType buyType = BuyType.NEXT_DAY;
    @Desc("商品名称")
    @NotNull
    private String name;
    @Desc("商品货号")
    private String serial;
    @Desc("附标题（广告语）")
    private String slogan;
    @Desc("标签（可有设置多个，新品 特价）")
    private String tag;
    @Desc("店铺id")
    @NotNull
    private Long storeId;
    @Desc("商品分类id")
    @NotNull
    private String classId;
    @Desc("品牌")
    private String brand;
    @Desc("产地")
    private String orgin;
    /**
     * Money fields here are Integer, so they hold whole numbers only; shippingFee's label gives
     * fen as its unit. Nothing checks that price is positive or how it relates to marketPrice,
     * vipPrice or resalePrice.
     */
    @Desc("商品价格")
    @NotNull
    private Integer price;
    @Desc("市场价")
    private Integer marketPrice;
    @Desc("价格提示（如：5元/斤）")
    private String prompt;
    @Desc("价格单位（如：包、斤）")
    @NotNull
    private String priceUnit;
    @Desc("是否按重量计价")
    @NotNull
    private Boolean byWeight = false;
    @Desc("计价重量")
    private Integer eachWeight;
    /**
     * buyUnit/buyMultiple and showUnit/showMultiple come in pairs with no defaults. The multiples
     * are boxed Integers that stay null unless set, so code that unboxes them must handle null.
     */
    @Desc("购买单位")
    private String buyUnit;
    @Desc("购买倍数")
    private Integer buyMultiple;
    @Desc("显示单位")
    private String showUnit;
    @Desc("显示倍数")
    private Integer showMultiple;
    /**
     * weight starts at 0 grams, and length, width and height start at 0.0 cm. These four are the
     * only numeric fields with non-null defaults, so an unset size reads as zero rather than null.
     */
    @Desc("重量（单位：克）")
    private Integer weight = 0;
    @Desc("商品长度（CM）")
    private Double length = 0d;
    @Desc("商品宽度（CM）")
    private Double width = 0d;
    @Desc("商品高度（CM）")
    private Double height = 0d;
    @Desc("商品描述")
    private String description;
    /**
     * Per their labels, minNum and maxNum treat 0 and null alike as "no limit", so any check must
     * test both. For example, minNum null with maxNum 5 limits only the upper end, to 5.
     */
    @Desc("单次最小购买量（为0或空表示不限制）")
    private Integer minNum;
    @Desc("单次最大购买量（为0或空表示不限制）")
    private Integer maxNum;
    @Desc("商品描述(手机端)")
    private String mobileDescription;
    /**
     * Per its label, -1 means unlimited stock, so any stock arithmetic must test for -1 first;
     * subtracting 1 would give -2 and lose that meaning. When enableSpec is true, stock is the
     * total over all spec combinations, e.g. combinations of 10 and 5 give 15.
     */
    @Desc("商品库存(-1不限库存。如有起用规格，是所有规格合计).")
    @NotNull
    private Integer stock;
    @Desc("商品主图")
    @NotNull
    private String mainImgUrl;
    /**
     * recommend and enableSpec default to false, but resale further down has no default and starts
     * null. Unboxing resale in a condition throws NullPointerException if it was never set.
     */
    @Desc("商品推荐 默认:false")
    private Boolean recommend = false;
    @Desc("是否启用规格")
    private Boolean enableSpec = false;
    /**
     * goodsPubDate is set when the object is constructed, not when the goods are saved. The getter
     * returns this same Date object, so changing the returned value changes this event's date.
     */
    @Desc("商品发布时间")
    private Date goodsPubDate = new Date();
    /**
     * status defaults to GoodsStatus.NORMAL, so a new upload is in that state unless the caller
     * chooses another.
     */
    @Desc("商品状态")
    private GoodsStatus status = GoodsStatus.NORMAL;
    @Desc("简要文字描述")
    private String textDescription;
    @Desc("搜索关键词")
    private String keyword;
    @Desc("页面标题")
    private String seoTitle;
    @Desc("页面关键词")
    private String seoKeywords;
    @Desc("页面描述")
    private String seoDescription;
    @Desc("店铺分类")
    private Long storeCategory;
    /**
     * Per its label, ranking counts from 1, but nothing here rejects 0, negatives or duplicate
     * ranks.
     */
    @Desc("推荐排序，从1开始")
    private Integer recommendTop;
    /**
     * shippingFee and transportId are both optional and independent here; nothing makes them
     * exclusive or fills one from the other.
     */
    @Desc("运费（分）")
    private Integer shippingFee;
    @Desc("运费模板ID")
    private Long transportId;
    @Desc("购买协议")
    private String agreement;
    /**
     * virtualCode and virtualQuantity stay null unless set, and nothing here requires a quantity
     * when a code is given.
     */
    @Desc("虚拟商品类型")
    private VirtualCode virtualCode;
    @Desc("虚拟商品购买数量")
    private Integer virtualQuantity;
    @Desc("VIP商品价格")
    private Integer vipPrice;
    @Desc("是否可转售")
    private Boolean resale;
    /**
     * resalePrice is not tied to resale in this class; it can be set while resale is false or
     * null.
     */
    @Desc("转售价格")
    private Integer resalePrice;

    public BuyType getBuyType() {
        return buyType;
    }

    public void setBuyType(BuyType buyType) {
        this.buyType = buyType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getOrgin() {
        return orgin;
    }

    public void setOrgin(String orgin) {
        this.orgin = orgin;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(Integer vipPrice) {
        this.vipPrice = vipPrice;
    }

    public Integer getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(Integer marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public Boolean getByWeight() {
        return byWeight;
    }

    public void setByWeight(Boolean byWeight) {
        this.byWeight = byWeight;
    }

    public Integer getEachWeight() {
        return eachWeight;
    }

    public void setEachWeight(Integer eachWeight) {
        this.eachWeight = eachWeight;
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

    public String getShowUnit() {
        return showUnit;
    }

    public void setShowUnit(String showUnit) {
        this.showUnit = showUnit;
    }

    public Integer getShowMultiple() {
        return showMultiple;
    }

    public void setShowMultiple(Integer showMultiple) {
        this.showMultiple = showMultiple;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Double getLength() {
        return length;
    }

    public void setLength(Double length) {
        this.length = length;
    }

    public Double getWidth() {
        return width;
    }

    public void setWidth(Double width) {
        this.width = width;
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getMinNum() {
        return minNum;
    }

    public void setMinNum(Integer minNum) {
        this.minNum = minNum;
    }

    public Integer getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(Integer maxNum) {
        this.maxNum = maxNum;
    }

    public String getMobileDescription() {
        return mobileDescription;
    }

    public void setMobileDescription(String mobileDescription) {
        this.mobileDescription = mobileDescription;
    }

    public Integer getStock() {
        return stock;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public Boolean getRecommend() {
        return recommend;
    }

    public void setRecommend(Boolean recommend) {
        this.recommend = recommend;
    }

    public Boolean getEnableSpec() {
        return enableSpec;
    }

    public void setEnableSpec(Boolean enableSpec) {
        this.enableSpec = enableSpec;
    }

    public Date getGoodsPubDate() {
        return goodsPubDate;
    }

    public void setGoodsPubDate(Date goodsPubDate) {
        this.goodsPubDate = goodsPubDate;
    }

    public GoodsStatus getStatus() {
        return status;
    }

    public void setStatus(GoodsStatus status) {
        this.status = status;
    }

    public String getTextDescription() {
        return textDescription;
    }

    public void setTextDescription(String textDescription) {
        this.textDescription = textDescription;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getSeoTitle() {
        return seoTitle;
    }

    public void setSeoTitle(String seoTitle) {
        this.seoTitle = seoTitle;
    }

    public String getSeoKeywords() {
        return seoKeywords;
    }

    public void setSeoKeywords(String seoKeywords) {
        this.seoKeywords = seoKeywords;
    }

    public String getSeoDescription() {
        return seoDescription;
    }

    public void setSeoDescription(String seoDescription) {
        this.seoDescription = seoDescription;
    }

    public Long getStoreCategory() {
        return storeCategory;
    }

    public void setStoreCategory(Long storeCategory) {
        this.storeCategory = storeCategory;
    }

    public Integer getRecommendTop() {
        return recommendTop;
    }

    public void setRecommendTop(Integer recommendTop) {
        this.recommendTop = recommendTop;
    }

    public Integer getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(Integer shippingFee) {
        this.shippingFee = shippingFee;
    }

    public Long getTransportId() {
        return transportId;
    }

    public void setTransportId(Long transportId) {
        this.transportId = transportId;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public VirtualCode getVirtualCode() {
        return virtualCode;
    }

    public void setVirtualCode(VirtualCode virtualCode) {
        this.virtualCode = virtualCode;
    }

    public Integer getVirtualQuantity() {
        return virtualQuantity;
    }

    public void setVirtualQuantity(Integer virtualQuantity) {
        this.virtualQuantity = virtualQuantity;
    }

    public Boolean getResale() {
        return resale;
    }

    public void setResale(Boolean resale) {
        this.resale = resale;
    }

    public Integer getResalePrice() {
        return resalePrice;
    }

    public void setResalePrice(Integer resalePrice) {
        this.resalePrice = resalePrice;
    }

    /**
     * Builds one log line from the fields. String fields are wrapped in single quotes, other
     * values are not, and null values print as null. When adding a field, check the list here by
     * hand.
     */
    @Override
    public String toString() {
        return "AddGoodsEvt{" +
                "buyType=" + buyType +
                ", name='" + name + '\'' +
                ", serial='" + serial + '\'' +
                ", slogan='" + slogan + '\'' +
                ", tag='" + tag + '\'' +
                ", storeId=" + storeId +
                ", classId='" + classId + '\'' +
                ", brand='" + brand + '\'' +
                ", orgin='" + orgin + '\'' +
                ", price=" + price +
                ", marketPrice=" + marketPrice +
                ", prompt='" + prompt + '\'' +
                ", priceUnit='" + priceUnit + '\'' +
                ", byWeight=" + byWeight +
                ", eachWeight=" + eachWeight +
                ", buyUnit='" + buyUnit + '\'' +
                ", buyMultiple=" + buyMultiple +
                ", showUnit='" + showUnit + '\'' +
                ", showMultiple=" + showMultiple +
                ", weight=" + weight +
                ", length=" + length +
                ", width=" + width +
                ", height=" + height +
                ", description='" + description + '\'' +
                ", minNum=" + minNum +
                ", maxNum=" + maxNum +
                ", mobileDescription='" + mobileDescription + '\'' +
                ", stock=" + stock +
                ", mainImgUrl='" + mainImgUrl + '\'' +
                ", recommend=" + recommend +
                ", enableSpec=" + enableSpec +
                ", goodsPubDate=" + goodsPubDate +
                ", status=" + status +
                ", textDescription='" + textDescription + '\'' +
                ", keyword='" + keyword + '\'' +
                ", seoTitle='" + seoTitle + '\'' +
                ", seoKeywords='" + seoKeywords + '\'' +
                ", seoDescription='" + seoDescription + '\'' +
                ", storeCategory=" + storeCategory +
                ", recommendTop=" + recommendTop +
                ", shippingFee=" + shippingFee +
                ", transportId=" + transportId +
                ", agreement='" + agreement + '\'' +
                ", virtualCode=" + virtualCode +
                ", virtualQuantity=" + virtualQuantity +
                ", resale=" + resale +
                ", resalePrice=" + resalePrice +
                '}';
    }
}
