/*
 * Represents one store's resale stock order. It holds purchase, retail and resale prices,
 * requested and actual quantities, and return and settlement fields, plus getters that derive
 * display values and money totals from them. For by-weight goods, goodsInfo's showMultiple scales
 * stored per-base-unit prices up and stored counts down for display, and showUnit is appended to
 * quantities. Settlement flows from getTotalResalePrice and getTotalFee, which applies the loss
 * gross-up of computeResalePrice, into getTotalSettlement. getConstPrice divides that settlement
 * by getActualPurchaseNumber. Most show getters and the cost price read goodsInfo, so it must be
 * set before they are called.
 */
package com.mivevan.jiannong.service.provide.resale.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.common.utils.ArithUtil;
import com.mivevan.jiannong.enums.StockStatus;
import com.mivevan.jiannong.service.provide.goods.info.GoodsInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Objects;

/**
 * Prices and amounts are whole integers, while feeRate and lossRate are thousandths, as the
 * division by 1000 in the fee and loss formulas shows.
 */
@Desc("转售进货单")
public class StoreResaleStockInfo implements Serializable {

    /**
     * ID
     */
    @Desc("ID")
    private Long id;

    /**
     * 编号
     */
    @Desc("编号")
    private String sn;

    /**
     * 店铺ID
     */
    @Desc("店铺ID")
    private Long storeId;

    /**
     * 店铺信息
     */
    @Desc("店铺信息")
    private StoreInfo storeInfo;

    /**
     * 商品ID
     */
    @Desc("商品ID")
    private Long goodsId;

    /**
     * 商品信息
     */
    @Desc("商品信息")
    private GoodsInfo goodsInfo;

    /**
     * 转售价格
     */
    @Desc("转售价格")
    private Integer resalePrice = 0;

    /**
     * 零售单价
     */
    @Desc("零售单价")
    private Integer price;

    /**
     * 手续费比率
     */
    @Desc("手续费比率")
    private Integer feeRate;

    /**
     * 手续费
     */
    @Desc("手续费")
    private Integer fee = 0;

    /**
     * 损耗率
     */
    @Desc("损耗率")
    private Integer lossRate;

    /**
     * 申请数量
     */
    @Desc("申请数量")
    private Integer estimatedNumber;

    /**
     * 实际数量
     */
    @Desc("实际数量")
    private Integer actualNumber;

    /**
     * 采购价
     */
    @Desc("采购价")
    private Integer purchasePrice;

    /**
     * 日期
     */
    @Desc("日期")
    private Date deliveryDate;

    /**
     * 状态
     */
    @Desc("状态")
    private StockStatus status;

    /**
     * 状态说明
     */
    @Desc("状态说明")
    private String statusRemark;

    /**
     * 添加时间
     */
    @Desc("添加时间")
    private Date addTime;

    /**
     * 更新时间
     */
    @Desc("添加时间")
    private Date updateTime;

    /**
     * 备忘录
     */
    @Desc("订单附言")
    private String memo;

    /**
     * 实际退货数量
     */
    @Desc("实际退货数量")
    private Integer returnActualNumber = 0;

    /**
     * 申请退货数量
     */
    @Desc("申请退货数量")
    private Integer returnEstimatedNumber;

    /**
     * 退货申请时间
     */
    @Desc("退货申请时间")
    private Date returnTime;

    /**
     * 退货处理状态
     */
    @Desc("退货处理状态")
    private Boolean returnStatus;

    /**
     * 退货备注
     */
    @Desc("退货备注")
    private String returnRemark;

    /**
     * 实际退货金额
     */
    @Desc("实际退货金额")
    private Integer returnAmount = 0;

    /**
     * 结算状态
     */
    @Desc("结算状态")
    private Boolean clearStatus;

    /**
     * 结算时间
     */
    @Desc("结算时间")
    private Date clearTime;

    /**
     * 继续自动进货
     */
    @Desc("继续自动进货")
    private Boolean autoStock;



    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public StoreInfo getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreInfo storeInfo) {
        this.storeInfo = storeInfo;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public Integer getResalePrice() {
        return resalePrice;
    }

    /**
     * resalePrice starts at 0, so getTotalResalePrice and the show getters can use it before any
     * set; passing null makes them throw NullPointerException on unboxing.
     */
    public void setResalePrice(Integer resalePrice) {
        this.resalePrice = resalePrice;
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

    /**
     * getTotalResalePrice, getTotalFee, getActualPurchaseNumber and getShowActualNumber all unbox
     * this, so it must be non-null before they run.
     */
    public void setActualNumber(Integer actualNumber) {
        this.actualNumber = actualNumber;
    }

    public Integer getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(Integer purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public StockStatus getStatus() {
        return status;
    }

    public void setStatus(StockStatus status) {
        this.status = status;
    }

    public String getStatusRemark() {
        return statusRemark;
    }

    public void setStatusRemark(String statusRemark) {
        this.statusRemark = statusRemark;
    }

    public Date getAddTime() {
        return addTime;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getLossRate() {
        return lossRate;
    }

    public void setLossRate(Integer lossRate) {
        this.lossRate = lossRate;
    }

    public Integer getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(Integer feeRate) {
        this.feeRate = feeRate;
    }

    public Integer getFee() {
        return fee;
    }

    public void setFee(Integer fee) {
        this.fee = fee;
    }

    public Integer getReturnEstimatedNumber() {
        return returnEstimatedNumber;
    }

    public void setReturnEstimatedNumber(Integer returnEstimatedNumber) {
        this.returnEstimatedNumber = returnEstimatedNumber;
    }

    public Integer getReturnActualNumber() {
        return returnActualNumber;
    }

    /**
     * The field starts at 0. getTotalFee subtracts it without a null check, while
     * getActualPurchaseNumber and getShowReturnActualNumber treat null as zero.
     */
    public void setReturnActualNumber(Integer returnActualNumber) {
        this.returnActualNumber = returnActualNumber;
    }

    public Date getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(Date returnTime) {
        this.returnTime = returnTime;
    }

    public Boolean getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(Boolean returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getReturnRemark() {
        return returnRemark;
    }

    public void setReturnRemark(String returnRemark) {
        this.returnRemark = returnRemark;
    }

    public Integer getReturnAmount() {
        return returnAmount;
    }

    /**
     * getTotalSettlement reads null as zero, so clearing the amount leaves settlement at resale
     * total plus fee.
     */
    public void setReturnAmount(Integer returnAmount) {
        this.returnAmount = returnAmount;
    }

    public Boolean getClearStatus() {
        return clearStatus;
    }

    public void setClearStatus(Boolean clearStatus) {
        this.clearStatus = clearStatus;
    }

    public Date getClearTime() {
        return clearTime;
    }

    public void setClearTime(Date clearTime) {
        this.clearTime = clearTime;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Boolean getAutoStock() {
        return autoStock;
    }

    public void setAutoStock(Boolean autoStock) {
        this.autoStock = autoStock;
    }

    /**
     * For by-weight goods with a showMultiple, the stored price is per base unit and the shown
     * price covers showMultiple base units. Example: resalePrice 12 with showMultiple 500 gives
     * 6000. Otherwise the stored price is returned unchanged.
     */
    public Integer getShowResalePrice() {
        if (Boolean.TRUE.equals(goodsInfo.getByWeight()) && goodsInfo.getShowMultiple() != null) {
            return goodsInfo.getShowMultiple() * resalePrice;
        } else {
            return resalePrice;
        }
    }

    /**
     * Same scaling as getShowResalePrice, applied to the retail unit price.
     */
    public Integer getShowPrice() {
        if (Boolean.TRUE.equals(goodsInfo.getByWeight()) && goodsInfo.getShowMultiple() != null) {
            return goodsInfo.getShowMultiple() * price;
        } else {
            return price;
        }
    }

    /**
     * Same scaling as getShowResalePrice, applied to the purchase price.
     */
    public Integer getShowPurchasePrice() {
        if (Boolean.TRUE.equals(goodsInfo.getByWeight()) && goodsInfo.getShowMultiple() != null) {
            return goodsInfo.getShowMultiple() * purchasePrice;
        } else {
            return purchasePrice;
        }
    }

    /**
     * Uses the gross actualNumber, not the count net of returns; returns are taken off later
     * through returnAmount in getTotalSettlement.
     */
    public Integer getTotalResalePrice() {
        return resalePrice * actualNumber;
    }

    public Integer getTotalFee() {
        // A null, zero or negative feeRate means no fee.
        if (feeRate == null || feeRate <= 0) return 0;
        // Dividing feeRate by 1000 is exact in decimal. The base is the loss-adjusted purchase
        // price times the net quantity after returns, and the product is rounded up to a whole
        // amount. Example: feeRate 15, purchasePrice 970 and lossRate 30 give a base price of
        // 1000; actualNumber 10 minus 2 returned gives 8000; 0.015 × 8000 = 120.
        return new BigDecimal(feeRate.toString()).divide(new BigDecimal("1000")).multiply(new BigDecimal(computeResalePrice(purchasePrice, lossRate) * (actualNumber - returnActualNumber))).setScale(0, BigDecimal.ROUND_UP).intValue();
    }

    public Integer getTotalSettlement() {
        // The local copy shadows the field so that a null returnAmount counts as zero.
        Integer returnAmount = this.returnAmount == null ? 0 : this.returnAmount;
        // Example: resalePrice 1100 × actualNumber 10 = 11000, plus a fee of 120, minus
        // returnAmount 2200, gives 8920.
        return getTotalResalePrice() + getTotalFee() - returnAmount;
    }

    /**
     * Grosses up a purchase price so that what remains after losing lossRate thousandths still
     * covers it: price × 1000 / (1000 − lossRate), rounded toward positive infinity. Example: 100
     * with lossRate 30 gives 100000 / 970 ≈ 103.09, so 104.
     */
    public static Integer computeResalePrice(Integer purchasePrice, Integer lossRate) {
        // A null, zero or negative loss rate returns the purchase price as is.
        if (lossRate == null || lossRate <= 0) {
            return purchasePrice;
        } else {
            // The quotient keeps the dividend's scale of 0, so ROUND_CEILING already makes it
            // whole and the setScale changes nothing. A lossRate of 1000 makes the divisor zero,
            // and BigDecimal then throws ArithmeticException.
            return new BigDecimal(purchasePrice).multiply(new BigDecimal("1000")).divide(new BigDecimal(1000 - lossRate), BigDecimal.ROUND_CEILING).setScale(0, BigDecimal.ROUND_UP).intValue();
        }
    }

    /**
     * Computes the fee on one displayed price unit, not on the order total: feeRate thousandths of
     * getShowResalePrice, rounded up. Unlike getTotalFee, it works from the resale price rather
     * than the loss-adjusted purchase price. Example: feeRate 15 on a shown price of 6000 gives
     * 90.
     */
    public Integer getShowFeeAmount() {
        if (feeRate == null || feeRate <= 0) {
            return 0;
        } else {
            return new BigDecimal(feeRate.toString()).divide(new BigDecimal("1000")).multiply(new BigDecimal(getShowResalePrice())).setScale(0, BigDecimal.ROUND_UP).intValue();
        }
    }

    /**
     * For by-weight goods the stored count is in base units, so it is divided by showMultiple and
     * trimmed by subZeroAndDot. Example: 1250 with showMultiple 500 gives "2.5" followed by
     * showUnit. A count of zero or less skips the division, and showUnit is appended only when
     * non-null.
     */
    public String getShowEstimatedNumber() {
        if (Boolean.TRUE.equals(goodsInfo.getByWeight()) && goodsInfo.getShowMultiple() != null && estimatedNumber > 0) {
            return subZeroAndDot((double) estimatedNumber / goodsInfo.getShowMultiple()) + (goodsInfo.getShowUnit() != null ? goodsInfo.getShowUnit() : "");
        } else {
            return estimatedNumber.toString() + (goodsInfo.getShowUnit() != null ? goodsInfo.getShowUnit() : "");
        }
    }

    /**
     * Same conversion as getShowEstimatedNumber, applied to actualNumber, which must be non-null.
     */
    public String getShowActualNumber() {
        if (Boolean.TRUE.equals(goodsInfo.getByWeight()) && goodsInfo.getShowMultiple() != null && actualNumber > 0) {
            return subZeroAndDot((double) actualNumber / goodsInfo.getShowMultiple()) + (goodsInfo.getShowUnit() != null ? goodsInfo.getShowUnit() : "");
        } else {
            return actualNumber.toString() + (goodsInfo.getShowUnit() != null ? goodsInfo.getShowUnit() : "");
        }
    }

    public String getShowReturnEstimatedNumber() {
        // Null and zero both show as a bare "0" with no unit and return before goodsInfo is read.
        if (returnEstimatedNumber == null || returnEstimatedNumber == 0) return "0";
        if (Boolean.TRUE.equals(goodsInfo.getByWeight()) && goodsInfo.getShowMultiple() != null && returnEstimatedNumber > 0) {
            return subZeroAndDot((double) returnEstimatedNumber / goodsInfo.getShowMultiple()) + (goodsInfo.getShowUnit() != null ? goodsInfo.getShowUnit() : "");
        } else {
            return returnEstimatedNumber.toString() + (goodsInfo.getShowUnit() != null ? goodsInfo.getShowUnit() : "");
        }
    }

    /**
     * 实际采购数量
     */
    public Number getActualPurchaseNumber() {
        // A multiple of 1 means the count is already in display units.
        Integer multiple = 1;
        if (Boolean.TRUE.equals(goodsInfo.getByWeight()) && goodsInfo.getShowMultiple() != null) {
            multiple = goodsInfo.getShowMultiple();
        }
        Integer returnNumber = 0;
        if (returnActualNumber != null) {
            returnNumber = returnActualNumber;
        }
        // The net quantity is the gross actual count minus the units returned.
        Integer number = actualNumber - returnNumber;
        // Only this path returns an Integer; the by-weight path returns a BigDecimal, so callers
        // should read the result through Number.
        if (multiple == 1) {
            return number;
        }
        // The result is in display units with two decimals, rounded up. Example: 1250 net with
        // multiple 500 gives 2.50.
        return ArithUtil.div(number, multiple, RoundingMode.UP).setScale(2, BigDecimal.ROUND_UP);
    }

    /**
     * 成本价 = 结算总额 / 实际采购数量
     */
    public Integer getConstPrice(){
        // Both values come from the getters above, so goodsInfo, actualNumber and the price fields
        // must all be set.
        Number number = getActualPurchaseNumber();
        Integer settlement = getTotalSettlement();
        // Only a zero quantity is replaced by 1, so the whole settlement becomes the unit cost.
        if(number.doubleValue() == 0){
            number = 1;
        }
        // The quotient is set to two decimals rounding up, but intValue then drops the fraction,
        // so the cost is a whole amount. Example: a settlement of 8920 over 8 units gives 1115.
        return ArithUtil.div(settlement, number, RoundingMode.UP).setScale(2, BigDecimal.ROUND_UP).intValue();
    }

    /**
     * Mirrors getShowReturnEstimatedNumber for the actual returned count; null or zero shows "0"
     * without reading goodsInfo.
     */
    public String getShowReturnActualNumber() {
        if (returnActualNumber == null || returnActualNumber == 0) return "0";
        if (Boolean.TRUE.equals(goodsInfo.getByWeight()) && goodsInfo.getShowMultiple() != null && returnActualNumber > 0) {
            return subZeroAndDot((double) returnActualNumber / goodsInfo.getShowMultiple()) + (goodsInfo.getShowUnit() != null ? goodsInfo.getShowUnit() : "");
        } else {
            return returnActualNumber.toString() + (goodsInfo.getShowUnit() != null ? goodsInfo.getShowUnit() : "");
        }
    }

    /**
     * 去掉小数点后面无用的0
     */
    private String subZeroAndDot(Object s) {
        // Accepts any object and returns null for null input.
        String value = null;
        if (s != null) {
            value = s.toString();
        }
        if (value != null) {
            // Trims only when a dot appears after the first character, so whole numbers such as
            // "100" keep their zeros.
            if (value.indexOf(".") > 0) {
                // The reluctant 0+? anchored at the end removes the whole trailing run of zeros,
                // and the next line drops a dangling dot. So "2.0" becomes "2" and "2.50" becomes
                // "2.5".
                value = value.replaceAll("0+?$", "");//去掉多余的0
                value = value.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
        }
        return value;
    }

    /**
     * Two instances are equal only when both id and updateTime match, so copies of the same record
     * read before and after an update differ; hashCode uses the same pair.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StoreResaleStockInfo that = (StoreResaleStockInfo) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(updateTime, that.updateTime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, updateTime);
    }

    @Override
    public String toString() {
        // Lists the scalar fields but leaves out the nested storeInfo and goodsInfo objects.
        return "StoreResaleStockInfo{" +
                "id=" + id +
                ", sn='" + sn + '\'' +
                ", deliveryDate=" + deliveryDate +
                ", storeId=" + storeId +
                ", goodsId=" + goodsId +
                ", resalePrice=" + resalePrice +
                ", price=" + price +
                ", lossRate=" + lossRate +
                ", feeRate=" + feeRate +
                ", fee=" + fee +
                ", estimatedNumber=" + estimatedNumber +
                ", actualNumber=" + actualNumber +
                ", purchasePrice=" + purchasePrice +
                ", status=" + status +
                ", statusRemark='" + statusRemark + '\'' +
                ", returnEstimatedNumber=" + returnEstimatedNumber +
                ", returnActualNumber=" + returnActualNumber +
                ", returnTime=" + returnTime +
                ", returnStatus=" + returnStatus +
                ", returnRemark='" + returnRemark + '\'' +
                ", returnAmount=" + returnAmount +
                ", clearStatus=" + clearStatus +
                ", clearTime=" + clearTime +
                ", addTime=" + addTime +
                ", updateTime=" + updateTime +
                ", memo='" + memo + '\'' +
                ", autoStock='" + autoStock + '\'' +
                '}';
    }

}
