/*
 * Carries one order line's packing figures for a destination centre, together with the
 * distribution records it may be assigned to, and turns the suggested quantity into display text.
 * getProposalShowNum reads proposalNum and the byWeight and showMultiple settings of the nested
 * DistributionGoodsInfo, so those must be filled before it is called; subZeroAndDot then formats
 * the result.
 */
package com.mivevan.jiannong.service.provide.operationapp.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.provide.supply.info.DistributionCentreInfo;
import com.mivevan.jiannong.service.provide.supply.info.DistributionRecordInfo;

import java.io.Serializable;
import java.util.List;

@Desc("小区配货分包计算信息")
public class AllocationCalculationGoodsAreaInfo implements Serializable {

    @Desc("目的地配送中心")
    private DistributionCentreInfo centreInfo;

    @Desc("配送货品信息")
    private DistributionGoodsInfo distributionGoodsInfo;

    @Desc("可分配的配送单")
    private List<DistributionRecordInfo> distributionRecordList;


    @Desc("已打包数量")
    private Integer packedNum;

    @Desc("待打包数量")
    private Integer surplusNum;

    /**
     * Starts at -1 rather than null, so getProposalShowNum can unbox it even when no suggestion
     * was set; an unset value shows as "-1".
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
     * For goods priced by weight, divides the stored quantity by showMultiple to get display
     * units; otherwise prints the integer as is. Example: proposalNum 1250 and showMultiple 500
     * give 2.5 and the text "2.5"; 1500 gives 3.0 and then "3".
     */
    public String getProposalShowNum() {
        if (distributionGoodsInfo != null && Boolean.TRUE.equals(distributionGoodsInfo.getByWeight())) {
            // Casting to double first keeps the fraction; showMultiple must be non-null, and a
            // zero multiple gives Infinity or NaN text instead of an exception.
            double num = (double) proposalNum.intValue() / distributionGoodsInfo.getShowMultiple().intValue();
            return subZeroAndDot(num);
        } else {
            return proposalNum.toString();
        }
    }

    private String subZeroAndDot(Object number) {
        String s = null;
        if (number != null) {
            s = number.toString();
        }
        if (s != null) {
            if (s.indexOf(".") > 0) {
                // The lazy 0+? still has to reach the end, so every trailing zero after the dot
                // goes ("2.500" becomes "2.5"), while the dot check above keeps the zeros of whole
                // numbers such as "100".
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
                ", packedNum=" + packedNum +
                ", surplusNum=" + surplusNum +
                ", proposalNum=" + proposalNum +
                ", orderGoodsId=" + orderGoodsId +
                '}';
    }
}
