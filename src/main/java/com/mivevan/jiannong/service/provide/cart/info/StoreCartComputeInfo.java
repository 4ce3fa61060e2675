/*
 * Carries cart totals across all stores, plus per-group breakdowns keyed by a String. The
 * breakdowns cover item counts, goods amount, discount, payable amount, whether a group reached
 * its starting price, its MansongRuleInfo and a prompt. The class does no arithmetic: callers set
 * each value through the setters or write into the maps that the getters return. Numeric totals
 * start at 0 and each map starts as an empty HashMap, so a fresh instance reads as an empty cart
 * rather than as nulls.
 */
package com.mivevan.jiannong.service.provide.cart.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.provide.marketing.info.MansongRuleInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 购物车统计信息（所有店铺）
 **/
@Desc("购物车统计信息")
public class StoreCartComputeInfo implements Serializable {

    /**
     * 商品总件数
     */
    @Desc("商品总件数")
    private Integer total = 0;
    /**
     * 商品种类数
     */
    @Desc("商品种类数")
    private Integer goodsTotal = 0;
    /**
     * 总商品金额
     */
    @Desc("总商品金额")
    private Integer totalGoodsPrice = 0;
    /**
     * 总优惠金额
     */
    @Desc("总优惠金额")
    private Integer totalDiscount = 0;
    /**
     * 总应付金额（总商品金额-总优惠金额）
     */
    @Desc("总应付金额（总商品金额-总优惠金额）")
    private Integer totalPrice = 0;

    /**
     * 店铺是否达到起送价
     */
    @Desc("店铺分组是否达到起送价")
    private Map<String, Boolean> storeStartPrice = new HashMap<>();
    /**
     * 店铺小计商品件数
     */
    @Desc("店铺分组小计件数")
    private Map<String, Integer> storeTotal = new HashMap<>();
    /**
     * 店铺商品金额
     */
    @Desc("店铺分组商品金额")
    private Map<String, Integer> storeTotalGoodsPrice = new HashMap<>();
    /**
     * 店铺优惠金额
     */
    @Desc("店铺分组优惠金额")
    private Map<String, Integer> storeTotalDiscount = new HashMap<>();
    /**
     * 店铺应付金额
     */
    @Desc("店铺分组小计应付金额")
    private Map<String, Integer> storeTotalPrice = new HashMap<>();
    /**
     * 适用的满送规则
     */
    @Desc("店铺分组适用的满送规则")
    private Map<String, MansongRuleInfo> storeMansongRule = new HashMap<>();
    /**
     * 店铺提示
     */
    @Desc("店铺提示信息（如：优惠信息）")
    private Map<String, String> storePrompt = new HashMap<>();

    /**
     * Starts at 0 rather than null, so callers can add to it without a null check.
     */
    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Per the field comments, goodsTotal counts kinds of goods while total counts pieces. Neither
     * is derived from the other here.
     */
    public Integer getGoodsTotal() {
        return goodsTotal;
    }

    public void setGoodsTotal(Integer goodsTotal) {
        this.goodsTotal = goodsTotal;
    }

    public Integer getTotalGoodsPrice() {
        return totalGoodsPrice;
    }

    public void setTotalGoodsPrice(Integer totalGoodsPrice) {
        this.totalGoodsPrice = totalGoodsPrice;
    }

    public Integer getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(Integer totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    /**
     * totalPrice should equal totalGoodsPrice minus totalDiscount, but nothing here keeps them in
     * step, so whoever changes either input must reset this too. Example: 5000 minus 800 gives
     * 4200.
     */
    public Integer getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Integer totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Returns the live map, so a caller's put changes this object directly. Nothing here checks
     * that the per-group maps share the same keys.
     */
    public Map<String, Boolean> getStoreStartPrice() {
        return storeStartPrice;
    }

    /**
     * Replaces the map outright. After a null is passed, later callers get null instead of an
     * empty map.
     */
    public void setStoreStartPrice(Map<String, Boolean> storeStartPrice) {
        this.storeStartPrice = storeStartPrice;
    }

    public Map<String, Integer> getStoreTotal() {
        return storeTotal;
    }

    public void setStoreTotal(Map<String, Integer> storeTotal) {
        this.storeTotal = storeTotal;
    }

    public Map<String, Integer> getStoreTotalGoodsPrice() {
        return storeTotalGoodsPrice;
    }

    public void setStoreTotalGoodsPrice(Map<String, Integer> storeTotalGoodsPrice) {
        this.storeTotalGoodsPrice = storeTotalGoodsPrice;
    }

    public Map<String, Integer> getStoreTotalDiscount() {
        return storeTotalDiscount;
    }

    public void setStoreTotalDiscount(Map<String, Integer> storeTotalDiscount) {
        this.storeTotalDiscount = storeTotalDiscount;
    }

    public Map<String, Integer> getStoreTotalPrice() {
        return storeTotalPrice;
    }

    public void setStoreTotalPrice(Map<String, Integer> storeTotalPrice) {
        this.storeTotalPrice = storeTotalPrice;
    }

    public Map<String, MansongRuleInfo> getStoreMansongRule() {
        return storeMansongRule;
    }

    public void setStoreMansongRule(Map<String, MansongRuleInfo> storeMansongRule) {
        this.storeMansongRule = storeMansongRule;
    }

    public Map<String, String> getStorePrompt() {
        return storePrompt;
    }

    public void setStorePrompt(Map<String, String> storePrompt) {
        this.storePrompt = storePrompt;
    }

    /**
     * Maps print through HashMap.toString, so their entry order is not fixed.
     */
    @Override
    public String toString() {
        return "StoreCartComputeInfo{" +
                "total=" + total +
                ", goodsTotal=" + goodsTotal +
                ", totalGoodsPrice=" + totalGoodsPrice +
                ", totalDiscount=" + totalDiscount +
                ", totalPrice=" + totalPrice +
                ", storeStartPrice=" + storeStartPrice +
                ", storeTotal=" + storeTotal +
                ", storeTotalGoodsPrice=" + storeTotalGoodsPrice +
                ", storeTotalDiscount=" + storeTotalDiscount +
                ", storeTotalPrice=" + storeTotalPrice +
                ", storeMansongRule=" + storeMansongRule +
                ", storePrompt=" + storePrompt +
                '}';
    }
}
