/*
 * Query for groups of distribution records waiting to be allocated, built on ServiceQueryEvt. A
 * distribution centre and its type are required. The delivery date, goods id and member order id
 * are optional and may stay null. The class has three constructors that fill in none, one or both
 * of the required fields, plus hand-written accessors and a toString.
 */
package com.mivevan.jiannong.service.provide.operationapp.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.DistributionCentreType;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

import javax.validation.constraints.NotNull;

@Desc("查询待配货分组列表")
public class QueryDistributionRecordGroupEvt extends ServiceQueryEvt {

    /**
     * This form leaves both required fields null, so the caller must set them before validation
     * can pass.
     */
    public QueryDistributionRecordGroupEvt() {
    }

    public QueryDistributionRecordGroupEvt(Long distributionCentreId) {
        this.distributionCentreId = distributionCentreId;
    }

    /**
     * Fills both required fields, while the three optional fields stay null.
     */
    public QueryDistributionRecordGroupEvt(Long distributionCentreId, DistributionCentreType type) {
        this.distributionCentreId = distributionCentreId;
        this.type = type;
    }

    @Desc("配送中心")
    @NotNull
    private Long distributionCentreId;
    /**
     * DistributionCentreType is an enum, so this field can hold only its declared constants or
     * null.
     */
    @NotNull
    @Desc("类型")
    private DistributionCentreType type;
    @Desc("送货日期")
    private Date deliveryDate;
    @Desc("货品ID")
    private Long goodsId;
    @Desc("会员订单ID")
    private Long orderId;

    public Long getDistributionCentreId() {
        return distributionCentreId;
    }

    public void setDistributionCentreId(Long distributionCentreId) {
        this.distributionCentreId = distributionCentreId;
    }

    public DistributionCentreType getType() {
        return type;
    }

    public void setType(DistributionCentreType type) {
        this.type = type;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        // Lists all five fields of this class but nothing inherited from ServiceQueryEvt.
        return "QueryDistributionRecordGroupEvt{" +
                "distributionCentreId=" + distributionCentreId +
                ", type=" + type +
                ", deliveryDate=" + deliveryDate +
                ", goodsId=" + goodsId +
                ", orderId=" + orderId +
                '}';
    }
}
