/*
 * Holds the input for creating a purchase order: the purchaser, supplier and goods, the expected
 * quantity and delivery date, a memo, and the acting role and name. Only operRole and operator
 * carry @NotNull. purchaserId, supplierId, goodsId and the estimates have no constraint here, so a
 * validator accepts an event that names no supplier or goods.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Date;

import javax.validation.constraints.NotNull;

/**
 * 创建采购单参数
 */
@Desc("创建采购单")
public class CreatePurchaseOrderEvt extends ServiceEvt {

    @Desc("采购员ID")
    private Long purchaserId;

    @Desc("供应商ID")
    private Long supplierId;

    @Desc("商品ID")
    private Long goodsId;

    /**
     * A boxed Integer with no range constraint, so null, zero and negative values all pass
     * validation.
     */
    @Desc("预计供货数量")
    private Integer estimatedNumber;

    /**
     * toString prints this through Date.toString, which uses the JVM default time zone.
     */
    @Desc("预计供货日期")
    private Date estimatedDate;

    @Desc("订单附言")
    private String memo;

    @Desc("操作者角色")
    @NotNull
    private OperRole operRole;

    @Desc("操作者")
    @NotNull
    private String operator;

    public Long getPurchaserId() {
        return purchaserId;
    }

    public void setPurchaserId(Long purchaserId) {
        this.purchaserId = purchaserId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getEstimatedNumber() {
        return estimatedNumber;
    }

    public void setEstimatedNumber(Integer estimatedNumber) {
        this.estimatedNumber = estimatedNumber;
    }

    public Date getEstimatedDate() {
        return estimatedDate;
    }

    public void setEstimatedDate(Date estimatedDate) {
        this.estimatedDate = estimatedDate;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public OperRole getOperRole() {
        return operRole;
    }

    public void setOperRole(OperRole operRole) {
        this.operRole = operRole;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    @Override
    public String toString() {
        // The memo is quoted, so an empty memo shows as memo='' and an unset one as memo='null'.
        return "CreatePurchaseOrderEvt{" +
                "purchaserId=" + purchaserId +
                ", supplierId=" + supplierId +
                ", goodsId=" + goodsId +
                ", estimatedNumber=" + estimatedNumber +
                ", estimatedDate=" + estimatedDate +
                ", memo='" + memo + '\'' +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                '}';
    }
}
