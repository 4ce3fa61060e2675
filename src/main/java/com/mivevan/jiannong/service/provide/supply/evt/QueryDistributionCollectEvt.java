/*
 * Holds the filter values for one query on collect records, one criterion per field. Annotations
 * from the dao annotation package tie each field to a comparison and, where a value is given, to a
 * property path. Two Date pairs bound receiveTime and addTime, one side each. orderId and storeId
 * both reach through order. The three Boolean load flags carry @Ignore and start at false, so they
 * ride beside the criteria with no path of their own. The accessors only read and write fields
 * with no checks, and toString renders every field as text.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.dao.annotation.Eq;
import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.DistributionCollectStatus;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

@Desc("查询代收单")
public class QueryDistributionCollectEvt extends ServiceQueryEvt {


    @Desc("ID")
    private Long id;
    @Desc("代收单编号")
    private String sn;
    /**
     * The path "order.id" puts this criterion on the linked order's id rather than on a property
     * named orderId. storeId below also goes through order.
     */
    @Desc("会员订单")
    @Eq("order.id")
    private Long orderId;
    @Desc("代收点ID")
    private Long centreId;
    @Desc("代收员ID")
    @Principal
    private Long operatorId;

    @Desc("状态")
    private DistributionCollectStatus status;
    @Desc("状态说明")
    private String statusRemark;

    @Desc("提取码")
    private String receiveCode;

    @Desc("最小提取时间")
    @Gte("receiveTime")
    private Date minReceiveTime;
    @Desc("最大提取时间")
    @Lte("receiveTime")
    private Date maxReceiveTime;

    @Desc("查询创建日期开始")
    @Gte("addTime")
    private Date minAddTime;
    @Desc("查询创建日期结束")
    @Lte("addTime")
    private Date maxAddTime;


    /**
     * The path "order.storeId" means the store is matched on the linked order, not on the collect
     * record itself.
     */
    @Desc("归属店铺")
    @Eq("order.storeId")
    private Long storeId;


    /**
     * These flags are boxed Booleans that start at false, but the setters accept null. After
     * setLoadCentre(null), code that unboxes getLoadCentre() to boolean throws
     * NullPointerException.
     */
    @Ignore
    @Desc("是否加载配送中心")
    private Boolean loadCentre = false;

    @Ignore
    @Desc("是否加载配送员")
    private Boolean loadOperator = false;

    @Ignore
    @Desc("是否加载订单商品")
    private Boolean loadOrderGoods = false;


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

    public DistributionCollectStatus getStatus() {
        return status;
    }

    public void setStatus(DistributionCollectStatus status) {
        this.status = status;
    }

    public String getStatusRemark() {
        return statusRemark;
    }

    public void setStatusRemark(String statusRemark) {
        this.statusRemark = statusRemark;
    }

    public String getReceiveCode() {
        return receiveCode;
    }

    public void setReceiveCode(String receiveCode) {
        this.receiveCode = receiveCode;
    }

    public Date getMinReceiveTime() {
        return minReceiveTime;
    }

    public void setMinReceiveTime(Date minReceiveTime) {
        this.minReceiveTime = minReceiveTime;
    }

    public Date getMaxReceiveTime() {
        return maxReceiveTime;
    }

    public void setMaxReceiveTime(Date maxReceiveTime) {
        this.maxReceiveTime = maxReceiveTime;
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

    public Boolean getLoadOrderGoods() {
        return loadOrderGoods;
    }

    public void setLoadOrderGoods(Boolean loadOrderGoods) {
        this.loadOrderGoods = loadOrderGoods;
    }

    @Override
    public String toString() {
        // Appends every field in declaration order. String fields are wrapped in single quotes,
        // and a null appends as the word null, so sn == null prints sn='null', which looks the
        // same as the four-letter string. Dates print through Date.toString.
        final StringBuilder sb = new StringBuilder("QueryDistributionCollectEvt{");
        sb.append("id=").append(id);
        sb.append(", sn='").append(sn).append('\'');
        sb.append(", orderId=").append(orderId);
        sb.append(", centreId=").append(centreId);
        sb.append(", operatorId=").append(operatorId);
        sb.append(", status=").append(status);
        sb.append(", statusRemark='").append(statusRemark).append('\'');
        sb.append(", receiveCode='").append(receiveCode).append('\'');
        sb.append(", minReceiveTime=").append(minReceiveTime);
        sb.append(", maxReceiveTime=").append(maxReceiveTime);
        sb.append(", minAddTime=").append(minAddTime);
        sb.append(", maxAddTime=").append(maxAddTime);
        sb.append(", storeId=").append(storeId);
        sb.append(", loadCentre=").append(loadCentre);
        sb.append(", loadOperator=").append(loadOperator);
        sb.append(", loadOrderGoods=").append(loadOrderGoods);
        sb.append('}');
        return sb.toString();
    }
}
