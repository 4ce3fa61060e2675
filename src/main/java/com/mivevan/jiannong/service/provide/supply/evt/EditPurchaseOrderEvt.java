/*
 * Carries an update to an existing purchase order, picked by id, with estimated and actual supply
 * quantities and dates, a memo and picture references. Only id is @NotNull; every other field is
 * optional and stays null unless the caller sets it. toString prints all fields and expands the
 * picture array.
 */
package com.mivevan.jiannong.service.provide.supply.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Arrays;
import java.util.Date;

import javax.validation.constraints.NotNull;

@Desc("创建采购单")
public class EditPurchaseOrderEvt extends ServiceEvt {

    @NotNull
    @Desc("采购单ID")
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    /**
     * The quantity fields are boxed Integers with no range check, so zero, negative or null values
     * all pass validation here.
     */
    @Desc("预计供货数量")
    private Integer estimatedNumber;

    @Desc("预计供货日期")
    private Date estimatedDate;

    @Desc("实际供货数量")
    private Integer actualNumber;

    @Desc("实际供货日期")
    private Date actualDate;

    public Integer getEstimatedNumber() {
        return estimatedNumber;
    }

    public void setEstimatedNumber(Integer estimatedNumber) {
        this.estimatedNumber = estimatedNumber;
    }

    public Date getEstimatedDate() {
        return estimatedDate;
    }

    public void setEstimatedDate(Date estimatedDate) {
        this.estimatedDate = estimatedDate;
    }

    public Integer getActualNumber() {
        return actualNumber;
    }

    public void setActualNumber(Integer actualNumber) {
        this.actualNumber = actualNumber;
    }

    public Date getActualDate() {
        return actualDate;
    }

    public void setActualDate(Date actualDate) {
        this.actualDate = actualDate;
    }

    @Desc("订单附言")
    private String memo;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    @Ignore
    @Desc("附图")
    private String[] pic;

    public String[] getPic() {
        return pic;
    }

    public void setPic(String[] pic) {
        this.pic = pic;
    }

    @Override
    public String toString() {
        // pic goes through Arrays.toString, which gives "null" when the array is absent and "[a,
        // b]" for two entries.
        return "EditPurchaseOrderEvt{" +
                "id=" + id +
                ", estimatedNumber=" + estimatedNumber +
                ", estimatedDate=" + estimatedDate +
                ", actualNumber=" + actualNumber +
                ", actualDate=" + actualDate +
                ", memo='" + memo + '\'' +
                ", pic=" + Arrays.toString(pic) +
                '}';
    }
}
