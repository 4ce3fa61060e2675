/*
 * Carries the filter for a per-store resale settlement statistics query as a plain request object
 * read through getters and setters. An exact delivery date, a store, a settlement flag, a date
 * range marked with Gte and Lte and a separate unsubmitted flag can all be set at once, and the
 * class checks none of them against the others.
 */
package com.mivevan.jiannong.service.provide.resale.evt;

import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

/**
 * 描述 查询店铺进货结算统计
 */
@Desc("查询店铺进货结算统计")
public class QueryStatResaleBillEvt extends ServiceQueryEvt {

    @Desc("日期")
    private Date deliveryDate;

    @Desc("店铺ID")
    private Long storeId;

    /**
     * A boxed Boolean with three states, so null must be handled before unboxing and is a
     * different case from false.
     */
    @Desc("结算状态，为空，表示未提交结算")
    private Boolean clearStatus;

    /**
     * Either bound may be left null, and nothing here checks that the start comes before the end.
     */
    @Gte(value = "deldiveryDate")
    @Desc("查询时货日期开始")
    private Date minDeliveryDate;

    @Lte(value = "deldiveryDate")
    @Desc("查询进货日期结束")
    private Date maxDeliveryDate;

    @Ignore
    @Desc("未提交")
    private Boolean unsubmitted;

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Boolean getClearStatus() {
        return clearStatus;
    }

    public void setClearStatus(Boolean clearStatus) {
        this.clearStatus = clearStatus;
    }

    public Date getMinDeliveryDate() {
        return minDeliveryDate;
    }

    public void setMinDeliveryDate(Date minDeliveryDate) {
        this.minDeliveryDate = minDeliveryDate;
    }

    public Date getMaxDeliveryDate() {
        return maxDeliveryDate;
    }

    public void setMaxDeliveryDate(Date maxDeliveryDate) {
        this.maxDeliveryDate = maxDeliveryDate;
    }

    public Boolean getUnsubmitted() {
        return unsubmitted;
    }

    public void setUnsubmitted(Boolean unsubmitted) {
        this.unsubmitted = unsubmitted;
    }

    /**
     * Date fields print through Date.toString, which uses the JVM default time zone.
     */
    @Override
    public String toString() {
        return "QueryStatResaleBillEvt{" +
                "deliveryDate=" + deliveryDate +
                ", storeId=" + storeId +
                ", clearStatus=" + clearStatus +
                ", minDeliveryDate=" + minDeliveryDate +
                ", maxDeliveryDate=" + maxDeliveryDate +
                ", unsubmitted=" + unsubmitted +
                "}";
    }
}
