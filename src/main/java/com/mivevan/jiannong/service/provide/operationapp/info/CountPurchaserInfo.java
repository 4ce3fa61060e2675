/*
 * Holds an aggregate over purchase orders, a total order count and a total order amount, read and
 * written through plain accessors.
 */
package com.mivevan.jiannong.service.provide.operationapp.info;

import com.dalvivia.commons.dao.annotation.stat.Sum;
import com.dalvivia.commons.service.domain.Desc;

@Desc("统计采购单信息")
public class CountPurchaserInfo {

    @Sum
    private Integer totalOrderNum;

    private Long totalOrderAmount;


    public Integer getTotalOrderNum() {
        return totalOrderNum;
    }

    public void setTotalOrderNum(Integer totalOrderNum) {
        this.totalOrderNum = totalOrderNum;
    }

    public Long getTotalOrderAmount() {
        return totalOrderAmount;
    }

    public void setTotalOrderAmount(Long totalOrderAmount) {
        this.totalOrderAmount = totalOrderAmount;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CountPurchaserInfo{");
        sb.append("totalOrderNum=").append(totalOrderNum);
        sb.append(", totalOrderAmount=").append(totalOrderAmount);
        sb.append('}');
        return sb.toString();
    }
}
