/*
 * Request for adding a freight price row to the template identified by modelId. It carries a first
 * price and first threshold and a continuing price and continuing threshold, where, per the
 * descriptions, the threshold counts pieces, weight or volume. Prices are Long while thresholds
 * are Double, so a fractional weight or volume fits.
 */
package com.mivevan.jiannong.service.provide.store.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

/**
 * 类描述：添加运费地址
 */
@Desc("新增运费地址")
public class AddLogisticfareAddressEvt extends ServiceEvt{


    /**
     * No field carries a validation annotation, so any of these may arrive null.
     */
    @Desc("首价格")
    private Long firstPrice;
    @Desc("首(件、重量、体积)阈值")
    private Double firstValue;
    @Desc("价格")
    private Long lastPrice;
    @Desc("续(件、重量、体积)阈值")
    private Double lastValue;

    @Desc("模板ID")
    private Long modelId;

    public Double getFirstValue() {
        return firstValue;
    }

    public void setFirstValue(Double firstValue) {
        this.firstValue = firstValue;
    }

    public Long getFirstPrice() {
        return firstPrice;
    }

    public void setFirstPrice(Long firstPrice) {
        this.firstPrice = firstPrice;
    }

    public Double getLastValue() {
        return lastValue;
    }

    public void setLastValue(Double lastValue) {
        this.lastValue = lastValue;
    }

    public Long getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(Long lastPrice) {
        this.lastPrice = lastPrice;
    }

    public Long getModelId() {
        return modelId;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }
}
