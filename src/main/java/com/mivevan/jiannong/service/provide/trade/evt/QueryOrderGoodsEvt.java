/*
 * Holds the search criteria for order goods entries as a mutable bean that extends
 * ServiceQueryEvt, filled through setters or, for orderId, through a constructor.
 * loadEvaluationStar, evaluateExpired and leaseExpired carry @Ignore and stand apart from the
 * plain value fields, and no method here reads or combines the fields. toString prints each
 * declared field.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

/**
 * Apart from the constructors and toString, the class only stores values, and the getters and
 * setters pass them through unchanged.
 */
@Desc("查询订单商品")
public class QueryOrderGoodsEvt extends ServiceQueryEvt {

    @Desc("订单商品表索引id")
    private Long id;

    @Desc("订单id")
    private Long orderId;

    @Desc("商品id")
    private Long goodsId;

    @Desc("商品名称")
    private String goodsName;

    @Desc("规格值")
    private Long goodsSpecId;

    /**
     * goodsPrice and price are both Integer, so an amount with a fractional part cannot be held as
     * it is, unlike the Double totals in QueryOrderEvt.
     */
    @Desc("商品价格")
    private Integer goodsPrice;

    @Desc("商品实际成交价")
    private Integer price;

    /**
     * storeId is Integer here but Long in QueryOrderEvt, so moving a value between them needs an
     * explicit conversion. A Long above 2147483647 (Integer.MAX_VALUE) would not fit.
     */
    @Desc("店铺ID")
    private Integer storeId;

    @Desc("买家ID")
    private Long buyerId;

    /**
     * gift is a Boolean wrapper, so null, true and false are three distinct values.
     */
    @Desc("赠品")
    private Boolean gift;

    @Ignore
    @Desc("是否加载商品星级")
    private Boolean loadEvaluationStar;

    @Desc("是否已评价")
    private Boolean evaluated;

    @Desc("是否评价已过期")
    @Ignore
    private Boolean evaluateExpired;

    @Desc("租期过期")
    @Ignore
    private Boolean leaseExpired;

    public QueryOrderGoodsEvt() {
    }

    /**
     * This constructor sets only orderId and leaves every other criterion null.
     */
    public QueryOrderGoodsEvt(Long orderId) {
        this.orderId = orderId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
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

    public Integer getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Integer goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public Long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(Long buyerId) {
        this.buyerId = buyerId;
    }

    public Boolean getGift() {
        return gift;
    }

    public void setGift(Boolean gift) {
        this.gift = gift;
    }

    public Boolean getLoadEvaluationStar() {
        return loadEvaluationStar;
    }

    public void setLoadEvaluationStar(Boolean loadEvaluationStar) {
        this.loadEvaluationStar = loadEvaluationStar;
    }

    public Boolean getEvaluated() {
        return evaluated;
    }

    public void setEvaluated(Boolean evaluated) {
        this.evaluated = evaluated;
    }

    public Boolean getEvaluateExpired() {
        return evaluateExpired;
    }

    public void setEvaluateExpired(Boolean evaluateExpired) {
        this.evaluateExpired = evaluateExpired;
    }

    public Boolean getLeaseExpired() {
        return leaseExpired;
    }

    public void setLeaseExpired(Boolean leaseExpired) {
        this.leaseExpired = leaseExpired;
    }

    @Override
    public String toString() {
        // A null goodsName prints as goodsName='null' because of the quoting, while other null
        // fields print as plain null; inherited ServiceQueryEvt state is left out.
        return "QueryOrderGoodsEvt{" +
                "id=" + id +
                ", orderId=" + orderId +
                ", goodsId=" + goodsId +
                ", goodsName='" + goodsName + '\'' +
                ", goodsSpecId=" + goodsSpecId +
                ", goodsPrice=" + goodsPrice +
                ", price=" + price +
                ", storeId=" + storeId +
                ", buyerId=" + buyerId +
                ", gift=" + gift +
                ", loadEvaluationStar=" + loadEvaluationStar +
                ", evaluated=" + evaluated +
                ", evaluateExpired=" + evaluateExpired +
                ", leaseExpired=" + leaseExpired +
                '}';
    }
}
