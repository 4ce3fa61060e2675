/*
 * Holds the input for creating a delivery record from a purchase order. It names the city delivery
 * centre and its operator, and the area centre or collection point that receives the goods.
 * orderId, cityDcId, cityOperatorId, areaDcId, operRole and operator are @NotNull. The area
 * operator, quantity, order item and packed flag are optional and stay null when unset, so a
 * creation request may omit them.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

@Desc("创建配送单")
public class CreateDistributionRecordEvt extends ServiceEvt {

    @Desc("采购单")
    @NotNull
    private Long orderId;

    @Desc("城区配送中心")
    @NotNull
    private Long cityDcId;

    @Desc("城区配送员")
    @NotNull
    private Long cityOperatorId;

    @Desc("小区配送中心/代收点")
    @NotNull
    private Long areaDcId;

    @Desc("小区配送员或代收员")
    private Long areaOperId;

    /**
     * A nullable Integer with no range check, so zero or negative counts are not rejected here.
     */
    @Desc("数量")
    private Integer capacity;

    @Desc("订单商品ID")
    private Long orderGoodsId;

    @Desc("是否打包完成")
    private Boolean packed;

    @Desc("操作者角色")
    @NotNull
    private OperRole operRole;

    @Desc("操作者")
    @NotNull
    private String operator;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getCityDcId() {
        return cityDcId;
    }

    public void setCityDcId(Long cityDcId) {
        this.cityDcId = cityDcId;
    }

    public Long getCityOperatorId() {
        return cityOperatorId;
    }

    public void setCityOperatorId(Long cityOperatorId) {
        this.cityOperatorId = cityOperatorId;
    }

    public Long getAreaDcId() {
        return areaDcId;
    }

    public void setAreaDcId(Long areaDcId) {
        this.areaDcId = areaDcId;
    }

    public Long getAreaOperId() {
        return areaOperId;
    }

    public void setAreaOperId(Long areaOperId) {
        this.areaOperId = areaOperId;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public Long getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(Long orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public Boolean getPacked() {
        return packed;
    }

    public void setPacked(Boolean packed) {
        this.packed = packed;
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
        // Builds the text with a StringBuilder. append(Object) writes null as the word null, so a
        // record with orderId=5 and no area operator gives orderId=5, …, areaOperId=null, ….
        final StringBuilder sb = new StringBuilder("CreateDistributionRecordEvt{");
        sb.append("orderId=").append(orderId);
        sb.append(", cityDcId=").append(cityDcId);
        sb.append(", cityOperatorId=").append(cityOperatorId);
        sb.append(", areaDcId=").append(areaDcId);
        sb.append(", areaOperId=").append(areaOperId);
        sb.append(", capacity=").append(capacity);
        sb.append(", orderGoodsId=").append(orderGoodsId);
        sb.append(", packed=").append(packed);
        sb.append(", operRole=").append(operRole);
        // Only the operator value is quoted, matching the format of the other events' toString.
        sb.append(", operator='").append(operator).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
