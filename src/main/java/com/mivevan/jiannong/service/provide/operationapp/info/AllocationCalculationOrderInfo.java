/*
 * Has the same shape as the area order holder, but its elements are
 * AllocationCalculationGoodsInfo, which also carry the receive records available for allocation.
 * It bundles a destination centre, the order and the per-line calculations, and only stores and
 * prints them.
 */
package com.mivevan.jiannong.service.provide.operationapp.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.provide.supply.info.DistributionCentreInfo;

import java.io.Serializable;
import java.util.List;

@Desc("按订单分包计算信息")
public class AllocationCalculationOrderInfo implements Serializable {

    @Desc("目的地配送中心")
    private DistributionCentreInfo centreInfo;

    @Desc("订单信息")
    private AreaDistributionOrderInfo areaDistributionOrderInfo;

    /**
     * Each element holds one goods line's packed, remaining and suggested counts plus its
     * allocated records; the list stays null until the setter is called.
     */
    @Desc("订单商品配送情况")
    private List<AllocationCalculationGoodsInfo> orderGoodsList;

    public DistributionCentreInfo getCentreInfo() {
        return centreInfo;
    }

    public void setCentreInfo(DistributionCentreInfo centreInfo) {
        this.centreInfo = centreInfo;
    }

    public AreaDistributionOrderInfo getAreaDistributionOrderInfo() {
        return areaDistributionOrderInfo;
    }

    public void setAreaDistributionOrderInfo(AreaDistributionOrderInfo areaDistributionOrderInfo) {
        this.areaDistributionOrderInfo = areaDistributionOrderInfo;
    }

    public List<AllocationCalculationGoodsInfo> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<AllocationCalculationGoodsInfo> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    @Override
    public String toString() {
        return "AllocationCalculationOrderInfo{" +
                "centreInfo=" + centreInfo +
                ", areaDistributionOrderInfo=" + areaDistributionOrderInfo +
                ", orderGoodsList=" + orderGoodsList +
                '}';
    }
}
