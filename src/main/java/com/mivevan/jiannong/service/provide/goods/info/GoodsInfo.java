/*
 * Serializable carrier for one product's data: its identity, owning store, texts, images, purchase
 * rules and several prices kept as whole fen (hundredths of a yuan). Every field is a boxed type
 * or a reference, so null means not set, and each getter returns the stored reference unchanged.
 * No method computes or checks anything; values come in through setters and go out through
 * getters, so the code that fills the object must keep the fields consistent with each other.
 */
package com.mivevan.jiannong.service.provide.goods.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.enums.GoodsStatus;
import com.mivevan.jiannong.service.provide.store.info.StoreInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 商品信息
 */
@Desc("商品信息")
public class GoodsInfo implements Serializable {

    @Desc("ID")
    private Long id;

    @Desc("名称")
    private String name;

    /**
     * storeId, storeName and storeInfo are set separately; changing one leaves the other two as
     * they were, so callers must keep the three in step.
     */
    @Desc("店铺ID")
    private Long storeId;

    @Desc("店铺名称")
    private String storeName;

    @Desc("店铺")
    private StoreInfo storeInfo;

    /**
     * The label reads distribution store ID; it is a separate field from storeId, and nothing in
     * this class links the two.
     */
    @Desc("分销店铺ID")
    private Long resalesStoreId;

    @Desc("广告词")
    private String slogan;

    @Desc("标签")
    private String tag;

    @Desc("描述")
    private String description;

    @Desc("协议")
    private String agreement;

    @Desc("提示")
    private String prompt;

    @Desc("主图")
    private String mainImgUrl;

    /**
     * The same list reference is stored and returned, so changes made through the getter's result
     * show up in this object.
     */
    @Desc("图片")
    private List<GoodsImagesInfo> goodsImagesInfos;

    @Desc("购买类型")
    private BuyType buyType;

    /**
     * buyType and status hold enum values from the shared enums package; null means the value was
     * never set.
     */
    @Desc("状态")
    private GoodsStatus status;

    @Desc("库存")
    private Integer stock;

    /**
     * minNum, maxNum, buyMaxNum and buyMultiple are plain Integers; this class does not check that
     * minNum is at most maxNum or that any of them is positive.
     */
    @Desc("最小购买数")
    private Integer minNum;

    @Desc("最大购买数")
    private Integer maxNum;

    @Desc("限购数")
    private Integer buyMaxNum;

    @Desc("起订倍数")
    private Integer buyMultiple;

    /**
     * Prices are whole fen, so 1999 means 19.99 yuan. An Integer tops out at 2147483647 fen, about
     * 21474836.47 yuan, and unboxing a null price throws NullPointerException.
     */
    @Desc("市场价(分)")
    private Integer marketPrice;

    /**
     * The label reads price in fen. It is separate from the market, display and member prices, and
     * nothing here derives one price from another.
     */
    @Desc("价格(分)")
    private Integer frontPrice;

    @Desc("显示价(分)")
    private Integer showPrice;

    @Desc("会员价(分)")
    private Integer vipPrice;

    /**
     * The label reads displayed member price in fen; like showPrice, it is stored as given and not
     * computed from vipPrice.
     */
    @Desc("显示会员价(分)")
    private Integer showVipPrice;

    /**
     * The label reads whether sold by weight; because the field is a Boolean, it can be null as
     * well as true or false.
     */
    @Desc("是否称重")
    private Boolean byWeight;

    /**
     * showMultiple and showUnit are labelled display multiple and display unit; both are stored
     * independently of the fen prices.
     */
    @Desc("显示倍数")
    private Integer showMultiple;

    @Desc("显示单位")
    private String showUnit;

    /**
     * The label reads evaluation star rating; this class puts no range on the value.
     */
    @Desc("评价星级")
    private Integer evaluationStar;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public StoreInfo getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreInfo storeInfo) {
        this.storeInfo = storeInfo;
    }

    public Long getResalesStoreId() {
        return resalesStoreId;
    }

    public void setResalesStoreId(Long resalesStoreId) {
        this.resalesStoreId = resalesStoreId;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public List<GoodsImagesInfo> getGoodsImagesInfos() {
        return goodsImagesInfos;
    }

    public void setGoodsImagesInfos(List<GoodsImagesInfo> goodsImagesInfos) {
        this.goodsImagesInfos = goodsImagesInfos;
    }

    public BuyType getBuyType() {
        return buyType;
    }

    public void setBuyType(BuyType buyType) {
        this.buyType = buyType;
    }

    public GoodsStatus getStatus() {
        return status;
    }

    public void setStatus(GoodsStatus status) {
        this.status = status;
    }

    public Integer getStock() {
        return stock;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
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

    public Integer getBuyMaxNum() {
        return buyMaxNum;
    }

    public void setBuyMaxNum(Integer buyMaxNum) {
        this.buyMaxNum = buyMaxNum;
    }

    public Integer getBuyMultiple() {
        return buyMultiple;
    }

    public void setBuyMultiple(Integer buyMultiple) {
        this.buyMultiple = buyMultiple;
    }

    public Integer getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(Integer marketPrice) {
        this.marketPrice = marketPrice;
    }

    public Integer getFrontPrice() {
        return frontPrice;
    }

    public void setFrontPrice(Integer frontPrice) {
        this.frontPrice = frontPrice;
    }

    public Integer getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(Integer showPrice) {
        this.showPrice = showPrice;
    }

    public Integer getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(Integer vipPrice) {
        this.vipPrice = vipPrice;
    }

    public Integer getShowVipPrice() {
        return showVipPrice;
    }

    public void setShowVipPrice(Integer showVipPrice) {
        this.showVipPrice = showVipPrice;
    }

    public Boolean getByWeight() {
        return byWeight;
    }

    public void setByWeight(Boolean byWeight) {
        this.byWeight = byWeight;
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

    public Integer getEvaluationStar() {
        return evaluationStar;
    }

    public void setEvaluationStar(Integer evaluationStar) {
        this.evaluationStar = evaluationStar;
    }
}
