/*
 * Carries one distribution group, meaning a distribution centre with its goods list and its
 * per-area order list, as a serializable value with plain getters and setters.
 */
package com.mivevan.jiannong.service.provide.operationapp.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.provide.supply.info.DistributionCentreInfo;

import java.io.Serializable;
import java.util.List;

@Desc("配货分组列表")
public class DistributionRecordGroupInfo implements Serializable {
    @Desc("配送中心")
    private DistributionCentreInfo distributionCentreInfo;

    @Desc("城区货品列表")
    private List<DistributionGoodsInfo> goodsList;

    @Desc("小区订单列表")
    private List<AreaDistributionOrderInfo> orderList;

    public DistributionCentreInfo getDistributionCentreInfo() {
        return distributionCentreInfo;
    }

    public void setDistributionCentreInfo(DistributionCentreInfo distributionCentreInfo) {
        this.distributionCentreInfo = distributionCentreInfo;
    }

    public List<DistributionGoodsInfo> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<DistributionGoodsInfo> goodsList) {
        this.goodsList = goodsList;
    }

    public List<AreaDistributionOrderInfo> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<AreaDistributionOrderInfo> orderList) {
        this.orderList = orderList;
    }

    @Override
    public String toString() {
        // Builds the string from each field's own toString output; a null centre or list prints as
        // "null".
        return "DistributionRecordGroupInfo{" +
                "distributionCentreInfo=" + distributionCentreInfo +
                ", goodsList=" + goodsList +
                ", orderList=" + orderList +
                '}';
    }
}
