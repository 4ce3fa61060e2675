/*
 * Holds the fields of a create request for one store and one goods item, as plain mutable values
 * with getters, setters and a toString that lists every field. It extends ServiceEvt and has no
 * logic of its own. The store, goods and requested quantity carry @NotNull, while the two Boolean
 * options start at false.
 */
package com.mivevan.jiannong.service.provide.resale.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Date;

import javax.validation.constraints.NotNull;

@Desc("创建进货单")
public class AddResaleStockEvt extends ServiceEvt {

    @Desc("日期")
    private Date deliveryDate;

    @Desc("店铺")
    @NotNull
    private Long storeId;

    @Desc("商品ID")
    @NotNull
    private Long goodsId;

    @Desc("申请数量")
    @NotNull
    private Integer estimatedNumber;

    /**
     * Starts as Boolean.FALSE, so a caller that never sets it reads false rather than null;
     * setAutoStock(null) can still put null back.
     */
    @Desc("自动进货")
    private Boolean autoStock = false;

    @Desc("订单附言")
    private String memo;

    @Desc("忽略检查时段")
    private Boolean ignoreCheckTime = false;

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

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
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

    public Boolean getIgnoreCheckTime() {
        return ignoreCheckTime;
    }

    public void setIgnoreCheckTime(Boolean ignoreCheckTime) {
        this.ignoreCheckTime = ignoreCheckTime;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, and memo is wrapped in single quotes, so a null memo
        // shows as 'null'.
        return "AddResaleStockEvt{" +
                "deliveryDate=" + deliveryDate +
                ", storeId=" + storeId +
                ", goodsId=" + goodsId +
                ", estimatedNumber=" + estimatedNumber +
                ", autoStock=" + autoStock +
                ", memo='" + memo + '\'' +
                ", ignoreCheckTime=" + ignoreCheckTime +
                '}';
    }
}
