/*
 * Groups, for one destination centre and one order, the per-line packing calculations of the area
 * variant, each element being an AllocationCalculationGoodsAreaInfo with its own candidate
 * distribution records. The class only stores and prints these values.
 */
package com.mivevan.jiannong.service.provide.operationapp.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.provide.supply.info.DistributionCentreInfo;

import java.io.Serializable;
import java.util.List;

@Desc("按订单分包计算信息（小区）")
public class AllocationCalculationOrderAreaInfo implements Serializable {

    @Desc("目的地配送中心")
    private DistributionCentreInfo centreInfo;

    @Desc("订单信息")
    private AreaDistributionOrderInfo areaDistributionOrderInfo;

    /**
     * One entry per ordered goods line; toString prints the whole list, so each element's own
     * toString appears in the output.
     */
    @Desc("订单商品配送情况")
    private List<AllocationCalculationGoodsAreaInfo> orderGoodsList;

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

    public List<AllocationCalculationGoodsAreaInfo> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<AllocationCalculationGoodsAreaInfo> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    @Override
    public String toString() {
        return "AllocationCalculationOrderAreaInfo{" +
                "centreInfo=" + centreInfo +
                ", areaDistributionOrderInfo=" + areaDistributionOrderInfo +
                ", orderGoodsList=" + orderGoodsList +
                '}';
    }
}
