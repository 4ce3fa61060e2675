/*
 * Holds the filter values for one query on receive records, one criterion per field. orderId,
 * goodsId and storeId all take paths that begin with "e.order", so they are matched on the linked
 * order. minAddTime and maxAddTime bound addTime. The load flags start at false, while
 * distributable starts at null. All three are marked @Ignore and so carry no path. The accessors
 * only read and write fields, and toString lists every field in declaration order.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.dao.annotation.Eq;
import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.DistributionReceiveStatus;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

@Desc("查询入库单")
public class QueryDistributionReceiveEvt extends ServiceQueryEvt {


    @Desc("ID")
    private Long id;
    @Desc("入库单编号")
    private String sn;

    /**
     * The paths in this class begin with "e.", as in "e.order.id", while the collect query's paths
     * start directly at order. A new path added here should follow the form its siblings in this
     * class use.
     */
    @Eq("e.order.id")
    @Desc("采购单")
    private Long orderId;

    /**
     * The goods id is read from the linked order through "e.order.goodsId", not from the receive
     * record.
     */
    @Eq("e.order.goodsId")
    @Desc("货品ID")
    private Long goodsId;

    @Desc("配送中心ID")
    private Long centreId;


    @Desc("城区配送员ID")
    private Long operatorId;

    @Desc("状态")
    private DistributionReceiveStatus status;
    @Desc("状态说明")
    private String statusRemark;


    @Desc("查询创建日期开始")
    @Gte("addTime")
    private Date minAddTime;
    @Desc("查询创建日期结束")
    @Lte("addTime")
    private Date maxAddTime;

    /**
     * The store is matched on the linked order through "e.order.storeId".
     */
    @Desc("归属店铺")
    @Eq("e.order.storeId")
    private Long storeId;


    /**
     * These flags start at false but accept null. Unboxing a null flag throws
     * NullPointerException.
     */
    @Ignore
    @Desc("是否加载配送中心")
    private Boolean loadCentre = false;

    @Ignore
    @Desc("是否加载配送员")
    private Boolean loadOperator = false;

    /**
     * Unlike the load flags, distributable has no initializer, so it can be null, true or false.
     * Code that reads it as a plain boolean must handle the null case first.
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

    public Long getCentreId() {
        return centreId;
    }

    public void setCentreId(Long centreId) {
        this.centreId = centreId;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public DistributionReceiveStatus getStatus() {
        return status;
    }

    public void setStatus(DistributionReceiveStatus status) {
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

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Boolean getLoadCentre() {
        return loadCentre;
    }

    public void setLoadCentre(Boolean loadCentre) {
        this.loadCentre = loadCentre;
    }

    public Boolean getLoadOperator() {
        return loadOperator;
    }

    public void setLoadOperator(Boolean loadOperator) {
        this.loadOperator = loadOperator;
    }

    public Boolean getDistributable() {
        return distributable;
    }

    public void setDistributable(Boolean distributable) {
        this.distributable = distributable;
    }

    @Override
    public String toString() {
        // Fields are concatenated in declaration order. sn and statusRemark are quoted, so a null
        // sn prints sn='null'.
        return "QueryDistributionReceiveEvt{" +
                "id=" + id +
                ", sn='" + sn + '\'' +
                ", orderId=" + orderId +
                ", goodsId=" + goodsId +
                ", centreId=" + centreId +
                ", operatorId=" + operatorId +
                ", status=" + status +
                ", statusRemark='" + statusRemark + '\'' +
                ", minAddTime=" + minAddTime +
                ", maxAddTime=" + maxAddTime +
                ", storeId=" + storeId +
                ", loadCentre=" + loadCentre +
                ", loadOperator=" + loadOperator +
                ", distributable=" + distributable +
                '}';
    }
}
