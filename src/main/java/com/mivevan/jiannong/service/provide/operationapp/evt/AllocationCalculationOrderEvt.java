/*
 * Request asking for one user order to be allocated at a community distribution point. The
 * distribution point and the order id are required, and a delivery date is optional. The class
 * holds plain getters and setters and a toString.
 */
package com.mivevan.jiannong.service.provide.operationapp.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Date;

import javax.validation.constraints.NotNull;

public class AllocationCalculationOrderEvt  extends ServiceEvt {

    /**
     * 配送点
     */
    @Desc("小区配送点")
    @NotNull
    private Long distributionCentreId;

    /**
     * 用户订单
     */
    @Desc("用户订单")
    @NotNull
    private Long orderId;

    @Desc("送货日期")
    private Date deliveryDate;


    public Long getDistributionCentreId() {
        return distributionCentreId;
    }

    public void setDistributionCentreId(Long distributionCentreId) {
        this.distributionCentreId = distributionCentreId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    @Override
    public String toString() {
        // Prints only this class's three fields and leaves out any ServiceEvt state.
        return "AllocationCalculationOrderEvt{" +
                "distributionCentreId=" + distributionCentreId +
                ", orderId=" + orderId +
                ", deliveryDate=" + deliveryDate +
                '}';
    }
}
