/*
 * Carries a return request for one resale stock record: the record id, the count asked to be
 * returned and an optional remark, with Bean Validation constraints on the first two.
 */
package com.mivevan.jiannong.service.provide.resale.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

@Desc("申请退货")
public class ReturnResaleStockEvt extends ServiceEvt {
    @NotNull
    @Desc("ID")
    private Long id;
    /**
     * NotNull rejects only null, so a zero or negative count still passes validation, and
     * returnRemark has no constraint and may be null.
     */
    @NotNull
    @Desc("申请数量")
    private Integer estimatedNumber;
    @Desc("退货说明")
    private String returnRemark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getEstimatedNumber() {
        return estimatedNumber;
    }

    public void setEstimatedNumber(Integer estimatedNumber) {
        this.estimatedNumber = estimatedNumber;
    }

    public String getReturnRemark() {
        return returnRemark;
    }

    public void setReturnRemark(String returnRemark) {
        this.returnRemark = returnRemark;
    }

    @Override
    public String toString() {
        return "ReturnResaleStockEvt{" +
                "id=" + id +
                ", estimatedNumber=" + estimatedNumber +
                ", returnRemark='" + returnRemark + '\'' +
                '}';
    }
}
