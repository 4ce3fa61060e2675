/*
 * Holds edit input for an existing record identified by id. Three fields, deliveryDate,
 * estimatedNumber and memo, carry @UpdateColumn, while id and autoStock do not. No field has a
 * default or a validation constraint, so any of them may be null.
 */
package com.mivevan.jiannong.service.provide.resale.evt;

import com.dalvivia.commons.dao.annotation.update.UpdateColumn;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Date;

@Desc("编辑进货单")
public class EditResaleStockEvt extends ServiceEvt {

    @Desc("ID")
    private Long id;

    @Desc("日期")
    @UpdateColumn
    private Date deliveryDate;

    @Desc("申请数量")
    @UpdateColumn
    private Integer estimatedNumber;

    @Desc("自动进货")
    private Boolean autoStock;

    @Desc("订单附言")
    @UpdateColumn
    private String memo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Integer getEstimatedNumber() {
        return estimatedNumber;
    }

    public void setEstimatedNumber(Integer estimatedNumber) {
        this.estimatedNumber = estimatedNumber;
    }

    public Boolean getAutoStock() {
        return autoStock;
    }

    public void setAutoStock(Boolean autoStock) {
        this.autoStock = autoStock;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    @Override
    public String toString() {
        return "EditResaleStockEvt{" +
                "id=" + id +
                ", deliveryDate=" + deliveryDate +
                ", estimatedNumber=" + estimatedNumber +
                ", autoStock=" + autoStock +
                ", memo='" + memo + '\'' +
                '}';
    }
}
