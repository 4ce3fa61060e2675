/*
 * Holds the values for confirming a record identified by id. These are the requested and actual
 * quantities, a purchase price, a loss rate, a status remark, the auto-stock flag and two optional
 * new prices. Only lossRate carries @NotNull, and it starts at 0, so a fresh instance passes that
 * check unless setLossRate(null) is called.
 */
package com.mivevan.jiannong.service.provide.resale.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

@Desc("确认进货单")
public class ConfirmResaleStockEvt extends ServiceEvt {

    @Desc("ID")
    private Long id;

    @Desc("申请数量")
    private Integer estimatedNumber;

    /**
     * Kept as an Integer like the quantities; the class does no range or sign check on any numeric
     * field.
     */
    @Desc("采购单价")
    private Integer purchasePrice;

    @Desc("实际数量")
    private Integer actualNumber;

    @Desc("损耗率")
    @NotNull
    private Integer lossRate = 0;

    @Desc("状态说明")
    private String statusRemark;

    /**
     * Defaults to true, whereas AddResaleStockEvt starts at false and EditResaleStockEvt at null,
     * so an unset flag reads differently across these requests.
     */
    @Desc("自动进货")
    private Boolean autoStock = true;

    /**
     * price and vipPrice have no default and stay null unless set.
     */
    @Desc("更新零售价")
    private Integer price;

    @Desc("更新VIP零售价")
    private Integer vipPrice;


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

    public Integer getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(Integer purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getStatusRemark() {
        return statusRemark;
    }

    public void setStatusRemark(String statusRemark) {
        this.statusRemark = statusRemark;
    }

    public Integer getLossRate() {
        return lossRate;
    }

    public void setLossRate(Integer lossRate) {
        this.lossRate = lossRate;
    }

    public Boolean getAutoStock() {
        return autoStock;
    }

    public void setAutoStock(Boolean autoStock) {
        this.autoStock = autoStock;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(Integer vipPrice) {
        this.vipPrice = vipPrice;
    }

    @Override
    public String toString() {
        return "ConfirmResaleStockEvt{" +
                "id=" + id +
                ", estimatedNumber=" + estimatedNumber +
                ", purchasePrice=" + purchasePrice +
                ", actualNumber=" + actualNumber +
                ", lossRate=" + lossRate +
                ", statusRemark='" + statusRemark + '\'' +
                ", autoStock=" + autoStock +
                ", price=" + price +
                ", vipPrice=" + vipPrice +
                '}';
    }
}
