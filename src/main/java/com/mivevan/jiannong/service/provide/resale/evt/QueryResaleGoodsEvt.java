/*
 * Describes filters for a query over goods tied to stores, extending ServiceQueryEvt. Most fields
 * carry commons DAO annotations (@Eq, @NotEq, @Like, @Gte, @Lte, @Fetch) that name a dotted path
 * such as goods.name or store.area. id, storeId, goodsId and enabled carry only @Desc. Every field
 * is a nullable wrapper or String with a getter and setter, and toString prints all of them.
 */
package com.mivevan.jiannong.service.provide.resale.evt;

import com.dalvivia.commons.dao.annotation.Eq;
import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Like;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.dao.annotation.NotEq;
import com.dalvivia.commons.dao.annotation.misc.Fetch;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

@Desc("查询转售商品")
public class QueryResaleGoodsEvt extends ServiceQueryEvt {

    @Desc("ID")
    private Long id;

    @Like(value = "store.area", prefix = "", suffix = "%")
    @Desc("城市编码")
    private String cityCode;

    @Eq("goods.buyType")
    @Desc("商品类型")
    private BuyType buyType;

    @NotEq("goods.buyType")
    @Desc("排除的商品类型")
    private BuyType excludeBuyType;

    /**
     * The condition expression compares this field's value with true; since it starts as
     * Boolean.FALSE, it holds only after setFetchStore(true).
     */
    @Fetch(value = {"store"}, condition = "#_val==true")
    @Desc("是否加载店铺信息")
    private Boolean fetchStore = Boolean.FALSE;

    @Eq("goods.serial")
    @Desc("货号")
    private String serial;

    @Like("goods.name")
    @Desc("搜索关键词")
    private String keyword;

    @Like("goods.tag")
    @Desc("标签（可有设置多个，新品 特价）")
    private String tag;

    @Desc("商品名称")
    @Like("goods.name")
    private String name;

    @Desc("商品分类id")
    @Like(value = "goods.classId", suffix = "%")
    private String classId;

    @Desc("店铺ID")
    private Long storeId;

    @Desc("店铺信息")
    @Eq("store.name")
    private String storeName;

    @Desc("商品ID")
    private Long goodsId;

    @Desc("是否可用")
    private Boolean enabled;

    @Desc("查询创建日期开始")
    @Gte("addTime")
    private Date minAddTime;

    @Desc("查询创建日期结束")
    @Lte("addTime")
    private Date maxAddTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public BuyType getBuyType() {
        return buyType;
    }

    public void setBuyType(BuyType buyType) {
        this.buyType = buyType;
    }

    public BuyType getExcludeBuyType() {
        return excludeBuyType;
    }

    public void setExcludeBuyType(BuyType excludeBuyType) {
        this.excludeBuyType = excludeBuyType;
    }

    public Boolean getFetchStore() {
        return fetchStore;
    }

    public void setFetchStore(Boolean fetchStore) {
        this.fetchStore = fetchStore;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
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

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Date getMinAddTime() {
        return minAddTime;
    }

    public void setMinAddTime(Date minAddTime) {
        this.minAddTime = minAddTime;
    }

    public Date getMaxAddTime() {
        return maxAddTime;
    }

    public void setMaxAddTime(Date maxAddTime) {
        this.maxAddTime = maxAddTime;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the rest are printed directly, so a null
        // String shows as 'null'.
        return "QueryResaleGoodsEvt{" +
                "id=" + id +
                ", cityCode='" + cityCode + '\'' +
                ", buyType=" + buyType +
                ", excludeBuyType=" + excludeBuyType +
                ", fetchStore=" + fetchStore +
                ", serial='" + serial + '\'' +
                ", keyword='" + keyword + '\'' +
                ", tag='" + tag + '\'' +
                ", name='" + name + '\'' +
                ", classId='" + classId + '\'' +
                ", storeId=" + storeId +
                ", storeName='" + storeName + '\'' +
                ", goodsId=" + goodsId +
                ", enabled=" + enabled +
                ", minAddTime=" + minAddTime +
                ", maxAddTime=" + maxAddTime +
                '}';
    }
}
