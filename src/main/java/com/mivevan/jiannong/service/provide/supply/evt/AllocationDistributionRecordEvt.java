/*
 * Holds the input for assigning a delivery record: which record, which order item, how many units,
 * and the area operator who takes it, together with the role and name of whoever performs the
 * action. It only stores values. The javax.validation @NotNull marks on id, orderGoodsId,
 * capacity, areaOperId, operRole and operator name what a validator must find set, while packed
 * and remark may stay null.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

/**
 * 分配配送单参数
 */
@Desc("分配配送单")
public class AllocationDistributionRecordEvt extends ServiceEvt {

    @Desc("配送单")
    @NotNull
    private Long id;

    @Desc("订单商品ID")
    @NotNull
    private Long orderGoodsId;

    @Desc("数量")
    @NotNull
    private Integer capacity;

    /**
     * A boxed Boolean has three states: true, false, or null when the caller gives no value.
     */
    @Desc("是否打包完成")
    private Boolean packed;

    @Desc("小区配送员")
    @Principal
    @NotNull
    private Long areaOperId;

    @Desc("备注说明")
    private String remark;

    @Desc("操作者角色")
    @NotNull
    private OperRole operRole;

    @Desc("操作者")
    @NotNull
    private String operator;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(Long orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public Boolean getPacked() {
        return packed;
    }

    public void setPacked(Boolean packed) {
        this.packed = packed;
    }

    public Long getAreaOperId() {
        return areaOperId;
    }

    public void setAreaOperId(Long areaOperId) {
        this.areaOperId = areaOperId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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
        // String fields are wrapped in single quotes and the others are printed bare, so a null
        // remark shows as 'null' while a null packed shows as null.
        return "AllocationDistributionRecordEvt{" +
                "id=" + id +
                ", orderGoodsId=" + orderGoodsId +
                ", capacity=" + capacity +
                ", packed=" + packed +
                ", areaOperId=" + areaOperId +
                ", remark='" + remark + '\'' +
                ", operRole=" + operRole +
                ", operator='" + operator + '\'' +
                '}';
    }
}
