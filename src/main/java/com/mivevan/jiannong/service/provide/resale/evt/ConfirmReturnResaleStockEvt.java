/*
 * Carries the input for a return confirmation against the record named by id: the requested and
 * actual quantities and a free-text remark. id and actualNumber are @NotNull, so a validator
 * rejects the object when either is missing, while estimatedNumber and returnRemark may stay null.
 */
package com.mivevan.jiannong.service.provide.resale.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

@Desc("退货确认")
public class ConfirmReturnResaleStockEvt extends ServiceEvt {

    @Desc("ID")
    @NotNull
    private Long id;

    @Desc("申请数量")
    private Integer estimatedNumber;

    @Desc("实际数量")
    @NotNull
    private Integer actualNumber;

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

    public Integer getActualNumber() {
        return actualNumber;
    }

    public void setActualNumber(Integer actualNumber) {
        this.actualNumber = actualNumber;
    }

    public String getReturnRemark() {
        return returnRemark;
    }

    public void setReturnRemark(String returnRemark) {
        this.returnRemark = returnRemark;
    }

    @Override
    public String toString() {
        // returnRemark is the only field printed inside single quotes; the others appear as their
        // plain value or null.
        return "ConfirmReturnResaleStockEvt{" +
                "id=" + id +
                ", estimatedNumber=" + estimatedNumber +
                ", actualNumber=" + actualNumber +
                ", returnRemark='" + returnRemark + '\'' +
                '}';
    }
}
