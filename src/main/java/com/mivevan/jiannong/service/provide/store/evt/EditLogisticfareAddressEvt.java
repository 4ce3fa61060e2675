/*
 * Request for editing one freight address row: id selects the row, modelId names its template, and
 * area, the two prices and the two thresholds carry the new values. Both id and modelId are marked
 * @Ignore, while the editable fields carry no such marker.
 */
package com.mivevan.jiannong.service.provide.store.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

/**
 * 类描述：编辑运费地址
 */
@Desc("编辑运费地址")
public class EditLogisticfareAddressEvt  extends ServiceEvt{

    @Ignore
    @Desc("ID")
    private Long id;

    /**
     * Unlike the add request, this one carries an area code String.
     */
    @Desc("地区编码")
    private String area;

    /**
     * Prices are Long and thresholds are Double, matching the add request, so a threshold such as
     * 0.5 fits but a fractional price does not.
     */
    @Desc("首价格")
    private Long firstPrice;

    @Desc("首(件、重量、体积)阈值")
    private Double firstValue;

    @Desc("价格")
    private Long lastPrice;

    @Desc("续(件、重量、体积)阈值")
    private Double lastValue;

    @Ignore
    @Desc("模板ID")
    private Long modelId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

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
