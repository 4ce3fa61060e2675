/*
 * Carries one allocation batch between service layers: a purchase order, the operator doing the
 * distribution, a quantity still free to allocate, and two groupings of order goods lines by
 * destination centre. It has no behaviour beyond accessors and toString, so keeping the quantity
 * consistent with the grouped lines is left to whoever fills it.
 */
package com.mivevan.jiannong.service.provide.supply.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.provide.trade.info.OrderGoodsInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Desc("分配订单")
public class AllocationOrderInfo implements Serializable {
    @Desc("采购单")
    private PurchaseOrderInfo purchaseOrderInfo;


    @Desc("配送员")
    private DistributionOperatorInfo operatorInfo;

    @Desc("可分配量")
    private Integer assignableQuantity;


    /**
     * Keys are DistributionCentreInfo objects, so lookups depend on that class's equals and
     * hashCode. A second put for an equal centre replaces its list rather than appending to it.
     */
    @Desc("小区分配订单")
    private Map<DistributionCentreInfo, List<OrderGoodsInfo>> areaList;

    /**
     * Same shape as areaList, holding the collection-point side of the split. Either map stays
     * null until its setter is called.
     */
    @Desc("代收点分配订单")
    private Map<DistributionCentreInfo, List<OrderGoodsInfo>> collectionList;

    public PurchaseOrderInfo getPurchaseOrderInfo() {
        return purchaseOrderInfo;
    }

    public void setPurchaseOrderInfo(PurchaseOrderInfo purchaseOrderInfo) {
        this.purchaseOrderInfo = purchaseOrderInfo;
    }

    public DistributionOperatorInfo getOperatorInfo() {
        return operatorInfo;
    }

    public void setOperatorInfo(DistributionOperatorInfo operatorInfo) {
        this.operatorInfo = operatorInfo;
    }

    public Integer getAssignableQuantity() {
        return assignableQuantity;
    }

    public void setAssignableQuantity(Integer assignableQuantity) {
        this.assignableQuantity = assignableQuantity;
    }

    public Map<DistributionCentreInfo, List<OrderGoodsInfo>> getAreaList() {
        return areaList;
    }

    public void setAreaList(Map<DistributionCentreInfo, List<OrderGoodsInfo>> areaList) {
        this.areaList = areaList;
    }

    public Map<DistributionCentreInfo, List<OrderGoodsInfo>> getCollectionList() {
        return collectionList;
    }

    public void setCollectionList(Map<DistributionCentreInfo, List<OrderGoodsInfo>> collectionList) {
        this.collectionList = collectionList;
    }


    @Override
    public String toString() {
        return "AllocationOrderInfo{" +
                "purchaseOrderInfo=" + purchaseOrderInfo +
                ", operatorInfo=" + operatorInfo +
                ", areaList=" + areaList +
                ", collectionList=" + collectionList +
                '}';
    }
}
