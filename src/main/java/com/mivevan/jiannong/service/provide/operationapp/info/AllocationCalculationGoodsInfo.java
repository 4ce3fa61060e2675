/*
 * Holds the packing state of one ordered goods line for a destination centre: the distribution
 * records already allocated to it, the receive records still available, and the packed, remaining
 * and suggested counts. It differs from the area variant only by the extra receive list.
 * getProposalShowNum converts the suggested count into display text using the nested
 * DistributionGoodsInfo, whose byWeight and showMultiple must be set first when the goods are
 * weighed.
 */
package com.mivevan.jiannong.service.provide.operationapp.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.provide.supply.info.DistributionCentreInfo;
import com.mivevan.jiannong.service.provide.supply.info.DistributionReceiveInfo;
import com.mivevan.jiannong.service.provide.supply.info.DistributionRecordInfo;

import java.io.Serializable;
import java.util.List;

@Desc("货品分包计算信息")
public class AllocationCalculationGoodsInfo implements Serializable {

    @Desc("目的地配送中心")
    private DistributionCentreInfo centreInfo;

    @Desc("配送货品信息")
    private DistributionGoodsInfo distributionGoodsInfo;

    @Desc("已分配的配送单")
    private List<DistributionRecordInfo> distributionRecordList;

    /**
     * Only this class holds receive records; the record list above holds the ones already
     * assigned.
     */
    @Desc("可分配的入库单")
    private List<DistributionReceiveInfo> distributionReceiveList;


    @Desc("已打包数量")
    private Integer packedNum;

    @Desc("待打包数量")
    private Integer surplusNum;

    /**
     * Defaults to -1 so the display getter never unboxes null unless a caller sets null
     * explicitly.
     */
    @Desc("建议分配数量")
    private Integer proposalNum = -1;

    @Desc("订单商品ID")
    private Long orderGoodsId;


    public DistributionCentreInfo getCentreInfo() {
        return centreInfo;
    }

    public void setCentreInfo(DistributionCentreInfo centreInfo) {
        this.centreInfo = centreInfo;
    }

    public DistributionGoodsInfo getDistributionGoodsInfo() {
        return distributionGoodsInfo;
    }

    public void setDistributionGoodsInfo(DistributionGoodsInfo distributionGoodsInfo) {
        this.distributionGoodsInfo = distributionGoodsInfo;
    }

    public List<DistributionRecordInfo> getDistributionRecordList() {
        return distributionRecordList;
    }

    public void setDistributionRecordList(List<DistributionRecordInfo> distributionRecordList) {
        this.distributionRecordList = distributionRecordList;
    }

    public List<DistributionReceiveInfo> getDistributionReceiveList() {
        return distributionReceiveList;
    }

    public void setDistributionReceiveList(List<DistributionReceiveInfo> distributionReceiveList) {
        this.distributionReceiveList = distributionReceiveList;
    }

    public Integer getPackedNum() {
        return packedNum;
    }

    public void setPackedNum(Integer packedNum) {
        this.packedNum = packedNum;
    }

    public Integer getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(Integer surplusNum) {
        this.surplusNum = surplusNum;
    }

    public Integer getProposalNum() {
        return proposalNum;
    }

    public void setProposalNum(Integer proposalNum) {
        this.proposalNum = proposalNum;
    }

    public Long getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(Long orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }


    /**
     * Weighed goods show proposalNum divided by showMultiple in display units; other goods show
     * the raw count. Example: 750 with showMultiple 500 gives 1.5, shown as "1.5"; with byWeight
     * false or null the result is "750".
     */
    public String getProposalShowNum() {
        if (distributionGoodsInfo != null && Boolean.TRUE.equals(distributionGoodsInfo.getByWeight())) {
            // Dividing as double keeps fractions such as 1.5; a null showMultiple throws, and a
            // zero multiple yields Infinity or NaN text.
            double num = (double) proposalNum.intValue() / distributionGoodsInfo.getShowMultiple().intValue();
            return subZeroAndDot(num);
        } else {
            return proposalNum.toString();
        }
    }

    /**
     * Turns a Double into text without trailing zeros or a bare trailing dot, so 2.0 becomes "2"
     * and 1.5 stays "1.5"; null input returns null.
     */
    private String subZeroAndDot(Object number) {
        String s = null;
        if (number != null) {
            s = number.toString();
        }
        if (s != null) {
            if (s.indexOf(".") > 0) {
                s = s.replaceAll("0+?$", "");//去掉多余的0
                s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
        }
        return s;
    }

    @Override
    public String toString() {
        return "AllocationCalculationGoodsInfo{" +
                "centreInfo=" + centreInfo +
                ", distributionGoodsInfo=" + distributionGoodsInfo +
                ", distributionRecordList=" + distributionRecordList +
                ", distributionReceiveList=" + distributionReceiveList +
                ", packedNum=" + packedNum +
                ", surplusNum=" + surplusNum +
                ", proposalNum=" + proposalNum +
                ", orderGoodsId=" + orderGoodsId +
                '}';
    }
}
