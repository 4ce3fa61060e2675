/*
 * Carries the criteria for a distribution-record query, as its @Desc says, in a mutable bean
 * extending ServiceQueryEvt that callers fill through setters and read back through getters, with
 * no logic in between. Some fields carry @Eq, @Gte or @Lte, whose values name either the field's
 * own property or a dotted path such as order.goodsId or cityDc.id. Others carry only @Desc, and
 * two Boolean flags are marked @Ignore. Every field starts null except loadOrder, which starts
 * false, and toString renders every field on one line for logs.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.dao.annotation.Eq;
import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.DistributionRecordStatus;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

@Desc("查询配送单")
public class QueryDistributionRecordEvt extends ServiceQueryEvt {
    @Desc("ID")
    private Long id;

    @Desc("配送单编号")
    private String sn;

    @Desc("采购单")
    private Long orderId;

    @Desc("货品ID")
    @Eq("order.goodsId")
    private Long goodsId;

    @Desc("用户商品订单ID")
    @Eq("orderGoods.orderId")
    private Long goodsOrderId;

    /**
     * cityDcId and areaDcId each map to an id property under a different prefix, cityDc and
     * areaDc. Their operator fields, cityOperator and areaOperator, carry no dao annotation.
     */
    @Desc("城区配送中心")
    @Eq("cityDc.id")
    private Long cityDcId;

    @Desc("城区配送员")
    private Long cityOperator;

    @Desc("最小城区中心处理时间")
    private Date minCityOperTime;

    @Desc("最大城区中心处理时间")
    private Date maxCityOperTime;

    @Desc("目的地（配送站或代收点）")
    @Eq("areaDc.id")
    private Long areaDcId;

    @Desc("小区配送员或代收员")
    private Long areaOperator;

    @Desc("最小小区配送中心处理时间")
    private Date minAreaOperTime;

    @Desc("最大小区配送中心处理时间")
    private Date maxAreaOperTime;

    @Desc("订单商品ID")
    private Long orderGoodsId;

    /**
     * status holds a DistributionRecordStatus constant and statusRemark holds free text, so
     * toString single-quotes statusRemark but not status.
     */
    @Desc("状态")
    private DistributionRecordStatus status;

    @Desc("状态说明")
    private String statusRemark;

    @Desc("归属店铺")
    @Eq("order.storeId")
    private Long storeId;

    @Gte("addTime")
    @Desc("查询创建日期开始")
    private Date minAddTime;

    @Lte("addTime")
    @Desc("查询创建日期结束")
    private Date maxAddTime;

    /**
     * loadOrder starts as false, so a fresh instance reports false. setLoadOrder(null) is still
     * accepted, and after that call getLoadOrder returns null, so unboxing the result into a
     * boolean would throw NullPointerException.
     */
    @Ignore
    @Desc("是否加载采购单")
    private Boolean loadOrder = false;

    /**
     * distributable has no initializer, so unlike loadOrder it reads null until set, which gives
     * three states: null, true and false.
     */
    @Ignore
    @Desc("查询可分配的")
    private Boolean distributable;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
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

    public Long getCityDcId() {
        return cityDcId;
    }

    public void setCityDcId(Long cityDcId) {
        this.cityDcId = cityDcId;
    }

    public Long getCityOperator() {
        return cityOperator;
    }

    public void setCityOperator(Long cityOperator) {
        this.cityOperator = cityOperator;
    }

    public Date getMinCityOperTime() {
        return minCityOperTime;
    }

    public void setMinCityOperTime(Date minCityOperTime) {
        this.minCityOperTime = minCityOperTime;
    }

    public Date getMaxCityOperTime() {
        return maxCityOperTime;
    }

    public void setMaxCityOperTime(Date maxCityOperTime) {
        this.maxCityOperTime = maxCityOperTime;
    }

    public Long getAreaDcId() {
        return areaDcId;
    }

    public void setAreaDcId(Long areaDcId) {
        this.areaDcId = areaDcId;
    }

    public Long getAreaOperator() {
        return areaOperator;
    }

    public void setAreaOperator(Long areaOperator) {
        this.areaOperator = areaOperator;
    }

    public Date getMinAreaOperTime() {
        return minAreaOperTime;
    }

    public void setMinAreaOperTime(Date minAreaOperTime) {
        this.minAreaOperTime = minAreaOperTime;
    }

    public Date getMaxAreaOperTime() {
        return maxAreaOperTime;
    }

    public void setMaxAreaOperTime(Date maxAreaOperTime) {
        this.maxAreaOperTime = maxAreaOperTime;
    }

    public Long getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(Long orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public Long getGoodsOrderId() {
        return goodsOrderId;
    }

    public void setGoodsOrderId(Long goodsOrderId) {
        this.goodsOrderId = goodsOrderId;
    }

    public DistributionRecordStatus getStatus() {
        return status;
    }

    public void setStatus(DistributionRecordStatus status) {
        this.status = status;
    }

    public String getStatusRemark() {
        return statusRemark;
    }

    public void setStatusRemark(String statusRemark) {
        this.statusRemark = statusRemark;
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

    /**
     * Returns the stored Boolean as is: false for a fresh instance, otherwise whatever the last
     * setLoadOrder call passed, including null.
     */
    public Boolean getLoadOrder() {
        return loadOrder;
    }

    public void setLoadOrder(Boolean loadOrder) {
        this.loadOrder = loadOrder;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Boolean getDistributable() {
        return distributable;
    }

    public void setDistributable(Boolean distributable) {
        this.distributable = distributable;
    }

    /**
     * Concatenates all fields in declaration order, so a field added to the class appears in logs
     * only if it is added here too. sn and statusRemark are wrapped in single quotes, so a null
     * prints as 'null' and an empty string as ''. Dates print through Date.toString.
     */
    @Override
    public String toString() {
        return "QueryDistributionRecordEvt{" +
                "id=" + id +
                ", sn='" + sn + '\'' +
                ", orderId=" + orderId +
                ", goodsId=" + goodsId +
                ", goodsOrderId=" + goodsOrderId +
                ", cityDcId=" + cityDcId +
                ", cityOperator=" + cityOperator +
                ", minCityOperTime=" + minCityOperTime +
                ", maxCityOperTime=" + maxCityOperTime +
                ", areaDcId=" + areaDcId +
                ", areaOperator=" + areaOperator +
                ", minAreaOperTime=" + minAreaOperTime +
                ", maxAreaOperTime=" + maxAreaOperTime +
                ", orderGoodsId=" + orderGoodsId +
                ", status=" + status +
                ", statusRemark='" + statusRemark + '\'' +
                ", storeId=" + storeId +
                ", minAddTime=" + minAddTime +
                ", maxAddTime=" + maxAddTime +
                ", loadOrder=" + loadOrder +
                ", distributable=" + distributable +
                '}';
    }

}
