/*
 * Query request extending ServiceQueryEvt, whose fields describe cart lines to search for by id,
 * buyer, cookies, store, goods, spec, spec code and availability, plus a window on last
 * modification time. The two time fields carry @Gte and @Lte, both naming modifyTime. onlyCookies
 * carries @Ignore, and buyerId is marked @Principal.
 */
package com.mivevan.jiannong.service.provide.cart.evt;

import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

public class QueryCartEvt extends ServiceQueryEvt {


    @Desc("ID")
    private Long id;


    @Desc("买家id")
    @Principal
    private Long buyerId;

    @Desc("买家cookies")
    private String cookies;

    @Desc("店铺id")
    private Long storeId;

    @Desc("商品id")
    private Long goodsId;

    @Desc("商品ID规格组合ID")
    private Long goodsSpecId;

    /**
     * Uses the same goodsId#goodsSpecId form that DelCartEvt builds, for example "12#3".
     */
    @Desc("商品ID+规格属性ID组合串,用#号隔开")
    private String goodsSpecCode;


    /**
     * Boolean wrapper, so the value is true, false or null.
     */
    @Desc("是否可用")
    private Boolean available;


    /**
     * minModifyTime and maxModifyTime give a lower and an upper bound on the same modifyTime name.
     * Neither field is required, so either bound can be left null.
     */
    @Gte("modifyTime")
    @Desc("查询到最小最后修改时间")
    private Date minModifyTime;


    @Lte("modifyTime")
    @Desc("查询到最大最后修改时间")
    private Date maxModifyTime;


    @Desc("仅cookies关联")
    @Ignore
    private Boolean onlyCookies;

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

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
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

    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public Date getMinModifyTime() {
        return minModifyTime;
    }

    public void setMinModifyTime(Date minModifyTime) {
        this.minModifyTime = minModifyTime;
    }

    public Date getMaxModifyTime() {
        return maxModifyTime;
    }

    public void setMaxModifyTime(Date maxModifyTime) {
        this.maxModifyTime = maxModifyTime;
    }

    public Boolean getOnlyCookies() {
        return onlyCookies;
    }

    public void setOnlyCookies(Boolean onlyCookies) {
        this.onlyCookies = onlyCookies;
    }

    @Override
    public String toString() {
        // Prints every field, including cookies and both dates, the dates through Date.toString.
        return "QueryCartEvt{" +
                "id=" + id +
                ", buyerId=" + buyerId +
                ", cookies='" + cookies + '\'' +
                ", storeId=" + storeId +
                ", goodsId=" + goodsId +
                ", goodsSpecId=" + goodsSpecId +
                ", goodsSpecCode='" + goodsSpecCode + '\'' +
                ", available=" + available +
                ", minModifyTime=" + minModifyTime +
                ", maxModifyTime=" + maxModifyTime +
                ", onlyCookies=" + onlyCookies +
                '}';
    }
}
