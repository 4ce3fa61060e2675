/*
 * Holds one order line as a serializable bean: goods, spec, prices, counts, store, packing and
 * review state, and delivery details. It also derives display values from these fields. For lines
 * priced by weight, the price getters scale the unit price by buyMultiple or showMultiple.
 * getBuyNum and getPreBuyNum turn raw counts into a shown quantity, with an optional rounded-up
 * count in buy units, trimmed by subZeroAndDot. These getters compute on every call and never read
 * the fields their setters write, and getTraceable recomputes its flag from purchaseOrderId.
 * Equality and hashing rest on id alone.
 */
package com.mivevan.jiannong.service.provide.trade.info;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.enums.VirtualCode;

import java.io.Serializable;
import java.util.Date;

public class OrderGoodsInfo implements Serializable {

    @Desc("订单商品表索引id")
    private Long id;

    @Desc("订单id")
    private Long orderId;

    @Desc("订单编号")
    private String orderSn;

    @Desc("商品id")
    private Long goodsId;

    @Desc("商品名称")
    private String goodsName;

    @Desc("规格组合ID")
    private Long goodsSpecId;

    @Desc("规格描述")
    private String goodsSpecDesc;

    /**
     * The price getters unbox this only on their byWeight branch, where a null value throws
     * NullPointerException. On the other branch they return it unchanged, null included.
     */
    @Desc("下单单价")
    private Integer goodsPrice;

    /**
     * getBuyNum calls toString on this first, so a null count throws NullPointerException there.
     */
    @Desc("商品数量")
    private Integer goodsNum;

    @Desc("商品图片")
    private String goodsImage;

    @Desc("商品分类ID")
    private String goodsClassId;

    /**
     * Set from outside; nothing in this class computes it from goodsPrice and goodsNum.
     */
    @Desc("商品实际成交价 (商品单价 X 商品数量)")
    private Integer price;

    @Desc("拥金比例")
    private Integer commisRate;
    /**
     * 下单店铺ID
     */

    @Desc("下单店铺ID")
    private Long fromStoreId;

    @Desc("店铺ID")
    private Long storeId;

    @Desc("已打包数")
    private Integer packedNum;

    @Desc("是否打包完成")
    private Boolean packed;

    @Desc("买家ID")
    private Long buyerId;

    @Desc("是否已评价")
    private Boolean evaluated;

    @Ignore
    @Desc("商品好评星级")
    private Integer goodsEvaluationStar;

    @Ignore
    @Desc("是否可用")
    private Boolean available;

    @Ignore
    @Desc("提示信息")
    private String prompt;

    @Ignore
    @Desc("WEB地址")
    private String showWebUrl;

    @Ignore
    @Desc("H5地址")
    private String showH5Url;

    /**
     * The getters read this through Boolean.TRUE.equals, so null behaves the same as false.
     */
    @Desc("是否按重量计价")
    private Boolean byWeight;

    @Desc("计价重量（克）")
    private Integer eachWeight;

    @Desc("购买单位")
    private String buyUnit;

    /**
     * Multiplies the unit price in getBuyPrice and divides the count in getBuyNum and
     * getPreBuyNum.
     */
    @Desc("购买倍数")
    private Integer buyMultiple;

    /**
     * A null unit is written as an empty string, which leaves a trailing space in the shown count.
     */
    @Desc("显示单位")
    private String showUnit;

    /**
     * Multiplies the unit price in getShowPrice and getShowOriginalPrice and divides the count for
     * the shown quantity.
     */
    @Desc("显示倍数")
    private Integer showMultiple;

    @Desc("更新日期")
    private Date updateTime;

    /**
     * Starts false rather than null, so toString shows false until a value is set.
     */
    @Desc("是否VIP价格下单")
    private Boolean vip = false;

    @Desc("原单价")
    private Integer originalPrice;

    @Desc("赠品")
    private Boolean gift;

    @Desc("预下单数")
    private Integer preGoodsNum;

    @Desc("是否转售")
    private Boolean resale;

    /**
     * The initial false lasts only until getTraceable runs, because that call overwrites the
     * field.
     */
    @Desc("可溯源的")
    private Boolean traceable = false;

    /**
     * A non-null value here is what makes getTraceable report true.
     */
    @Desc("采购单（小区配送时设置，暂只支持单个采购单分配）")
    private Long purchaseOrderId;

    @Desc("虚拟商品类型")
    private VirtualCode virtualCode;

    @Desc("虚拟商品购买数量")
    private Integer virtualQuantity;

    @Desc("购买类型")
    private BuyType buyType;

    @Desc("送货日期")
    private Date deliveryDate;

    /**
     * Starts at 0 rather than null, so an unset profit reads as zero.
     */
    @Desc("店铺利润")
    private Integer profit = 0;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Long getGoodsSpecId() {
        return goodsSpecId;
    }

    public void setGoodsSpecId(Long goodsSpecId) {
        this.goodsSpecId = goodsSpecId;
    }


    public String getGoodsSpecDesc() {
        return goodsSpecDesc;
    }

    public void setGoodsSpecDesc(String goodsSpecDesc) {
        this.goodsSpecDesc = goodsSpecDesc;
    }

    public Integer getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Integer goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public Integer getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Integer goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsClassId() {
        return goodsClassId;
    }

    public void setGoodsClassId(String goodsClassId) {
        this.goodsClassId = goodsClassId;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Integer getPackedNum() {
        return packedNum;
    }

    public void setPackedNum(Integer packedNum) {
        this.packedNum = packedNum;
    }

    public Boolean getPacked() {
        return packed;
    }

    public void setPacked(Boolean packed) {
        this.packed = packed;
    }

    public Long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(Long buyerId) {
        this.buyerId = buyerId;
    }

    public Integer getCommisRate() {
        return commisRate;
    }

    public void setCommisRate(Integer commisRate) {
        this.commisRate = commisRate;
    }

    public Boolean getGift() {
        return gift;
    }

    public void setGift(Boolean gift) {
        this.gift = gift;
    }

    public Boolean getEvaluated() {
        return evaluated;
    }

    public void setEvaluated(Boolean evaluated) {
        this.evaluated = evaluated;
    }

    public Integer getGoodsEvaluationStar() {
        return goodsEvaluationStar;
    }

    public void setGoodsEvaluationStar(Integer goodsEvaluationStar) {
        this.goodsEvaluationStar = goodsEvaluationStar;
    }

    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getShowWebUrl() {
        return showWebUrl;
    }

    public void setShowWebUrl(String showWebUrl) {
        this.showWebUrl = showWebUrl;
    }

    public String getShowH5Url() {
        return showH5Url;
    }

    public void setShowH5Url(String showH5Url) {
        this.showH5Url = showH5Url;
    }

    public Integer getPreGoodsNum() {
        return preGoodsNum;
    }

    public void setPreGoodsNum(Integer preGoodsNum) {
        this.preGoodsNum = preGoodsNum;
    }

    public Boolean getByWeight() {
        return byWeight;
    }

    public void setByWeight(Boolean byWeight) {
        this.byWeight = byWeight;
    }

    public String getBuyUnit() {
        return buyUnit;
    }

    public void setBuyUnit(String buyUnit) {
        this.buyUnit = buyUnit;
    }

    public Integer getBuyMultiple() {
        return buyMultiple;
    }

    public void setBuyMultiple(Integer buyMultiple) {
        this.buyMultiple = buyMultiple;
    }

    public String getShowUnit() {
        return showUnit;
    }

    public void setShowUnit(String showUnit) {
        this.showUnit = showUnit;
    }

    public Integer getShowMultiple() {
        return showMultiple;
    }

    public void setShowMultiple(Integer showMultiple) {
        this.showMultiple = showMultiple;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(Long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public VirtualCode getVirtualCode() {
        return virtualCode;
    }

    public void setVirtualCode(VirtualCode virtualCode) {
        this.virtualCode = virtualCode;
    }

    public Integer getVirtualQuantity() {
        return virtualQuantity;
    }

    public void setVirtualQuantity(Integer virtualQuantity) {
        this.virtualQuantity = virtualQuantity;
    }

    public BuyType getBuyType() {
        return buyType;
    }

    public void setBuyType(BuyType buyType) {
        this.buyType = buyType;
    }

    public Boolean getResale() {
        return resale;
    }

    public void setResale(Boolean resale) {
        this.resale = resale;
    }

    public Long getFromStoreId() {
        return fromStoreId;
    }

    public void setFromStoreId(Long fromStoreId) {
        this.fromStoreId = fromStoreId;
    }

    public Integer getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(Integer originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Derives the flag on each call, true exactly when purchaseOrderId is set, and stores it so
     * toString agrees afterwards. A value given to setTraceable is replaced at the next call.
     */
    public Boolean getTraceable() {
        traceable = purchaseOrderId != null;
        return traceable;
    }

    public void setTraceable(Boolean traceable) {
        this.traceable = traceable;
    }

    public Integer getEachWeight() {
        return eachWeight;
    }

    public void setEachWeight(Integer eachWeight) {
        this.eachWeight = eachWeight;
    }

    public Boolean getVip() {
        return vip;
    }

    public void setVip(Boolean vip) {
        this.vip = vip;
    }


    public Integer getProfit() {
        return profit;
    }

    public void setProfit(Integer profit) {
        this.profit = profit;
    }




    /**
     * Only toString reads this stored value; getBuyPrice computes its result without it.
     */
    @Ignore
    @Desc("购买价格")
    private Integer buyPrice;

    @Ignore
    @Desc("显示价格")
    private Integer showPrice;

    @Ignore
    private Integer showOriginalPrice;

    @Ignore
    @Desc("购买数量")
    private String buyNum;

    @Ignore
    @Desc("预下单购买数量")
    private String preBuyNum;

    /**
     * When byWeight is true and buyMultiple is set, scales the unit price to one buy unit:
     * goodsPrice 3 with buyMultiple 500 gives 1500. Otherwise returns goodsPrice unchanged. The
     * int product wraps silently past Integer.MAX_VALUE.
     */
    public Integer getBuyPrice() {
        return Boolean.TRUE.equals(byWeight) && buyMultiple != null ? Integer.valueOf(buyMultiple * goodsPrice) : goodsPrice;
    }

    /**
     * Same rule as getBuyPrice but scaled by showMultiple: goodsPrice 3 with showMultiple 500
     * gives 1500.
     */
    public Integer getShowPrice() {
        return Boolean.TRUE.equals(byWeight) && showMultiple != null ? Integer.valueOf(showMultiple * goodsPrice) : goodsPrice;
    }

    /**
     * Applies the showMultiple scaling to originalPrice, so a null originalPrice on the byWeight
     * branch throws NullPointerException.
     */
    public Integer getShowOriginalPrice() {
        return Boolean.TRUE.equals(byWeight) && showMultiple != null ? Integer.valueOf(showMultiple * originalPrice) : originalPrice;
    }

    /**
     * Trace with goodsNum 1500, showMultiple 500, buyMultiple 1000, showUnit "a" and buyUnit "b".
     * 1500/500 is 3.0, which trims to "3" and gives "3 a". Because 1000 > 500, the line then
     * appends "(2 b)", since 1500/1000 = 1.5 rounds up to 2.
     */
    public String getBuyNum() {
        String buyNumShow = goodsNum.toString();
        // Counts of zero or below, lines not priced by weight and lines without a showMultiple
        // show the raw number.
        if (Boolean.TRUE.equals(byWeight) && buyMultiple != null && showMultiple != null && goodsNum > 0) {
            // Dividing as double keeps fractions: 750/500 shows as "1.5" rather than truncating to
            // 1.
            buyNumShow = subZeroAndDot(Double.valueOf(goodsNum) / showMultiple) + " " + (showUnit != null ? showUnit : "");
            // The bracketed buy-unit count appears only when one buy unit is larger than one show
            // unit. Otherwise the shown quantity stands alone.
            if (buyMultiple > showMultiple) {
                // Math.ceil counts a partial buy unit as a whole one.
                buyNumShow = buyNumShow + "(" + (buyMultiple > showMultiple ? subZeroAndDot(Math.ceil((double) goodsNum / buyMultiple)) : subZeroAndDot((double) goodsNum / buyMultiple)) + " " + (buyUnit != null ? buyUnit : "") + ")";
            }
        }
        return buyNumShow;
    }

    /**
     * Same formatting as getBuyNum, applied to preGoodsNum. A null preGoodsNum throws
     * NullPointerException on the first line.
     */
    public String getPreBuyNum() {
        String preBuyNumShow = preGoodsNum.toString();
        if (Boolean.TRUE.equals(byWeight) && buyMultiple != null && showMultiple != null && preGoodsNum > 0) {
            preBuyNumShow = subZeroAndDot(Double.valueOf(preGoodsNum) / showMultiple) + " " + (showUnit != null ? showUnit : "");
            if (buyMultiple > showMultiple) {
                preBuyNumShow = preBuyNumShow + "(" + (buyMultiple > showMultiple ? subZeroAndDot(Math.ceil((double) preGoodsNum / buyMultiple)) : subZeroAndDot((double) preGoodsNum / buyMultiple)) + " " + (buyUnit != null ? buyUnit : "") + ")";
            }
        }
        return preBuyNumShow;
    }


    /**
     * These setters write fields that the matching getters never read, so the values show up only
     * in toString.
     */
    public void setBuyPrice(Integer buyPrice) {
        this.buyPrice = buyPrice;
    }

    public void setShowPrice(Integer showPrice) {
        this.showPrice = showPrice;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public void setPreBuyNum(String preBuyNum) {
        this.preBuyNum = preBuyNum;
    }

    /**
     * Strips trailing zeros and then a dangling dot: "2.50" becomes "2.5", and "3.0" becomes "3."
     * and then "3". The indexOf > 0 check leaves strings without a dot alone, so whole numbers
     * such as "100" keep their zeros. Null returns null.
     */
    private String subZeroAndDot(Object number) {
        String s = number != null ? number.toString() : null;
        if (s != null && s.indexOf(".") > 0) {
            // The lazy quantifier still removes every trailing zero, because the $ anchor forces
            // it to extend: "2.500" loses "00".
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    @Override
    public boolean equals(Object o) {
        // A subclass instance never equals this class, because getClass must match exactly.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrderGoodsInfo that = (OrderGoodsInfo) o;

        // Two lines with the same id are equal whatever their other fields hold. Two lines with
        // null ids are also equal, so unsaved instances collapse into one in a HashSet.
        return id != null ? id.equals(that.id) : that.id == null;

    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: a null id hashes to 0, which matches the null-equals-null
        // rule.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Prints the stored fields, so buyPrice, showPrice, buyNum, preBuyNum and traceable show
        // their last-written values, not what the getters would compute.
        return "OrderGoodsInfo{" +
                "id=" + id +
                ", orderId=" + orderId +
                ", orderSn='" + orderSn + '\'' +
                ", goodsId=" + goodsId +
                ", goodsName='" + goodsName + '\'' +
                ", goodsSpecId=" + goodsSpecId +
                ", goodsSpecDesc='" + goodsSpecDesc + '\'' +
                ", goodsPrice=" + goodsPrice +
                ", goodsNum=" + goodsNum +
                ", goodsImage='" + goodsImage + '\'' +
                ", goodsClassId='" + goodsClassId + '\'' +
                ", price=" + price +
                ", storeId=" + storeId +
                ", packedNum=" + packedNum +
                ", packed=" + packed +
                ", buyerId=" + buyerId +
                ", commisRate=" + commisRate +
                ", vip=" + vip +
                ", originalPrice=" + originalPrice +
                ", gift=" + gift +
                ", evaluated=" + evaluated +
                ", goodsEvaluationStar=" + goodsEvaluationStar +
                ", available=" + available +
                ", prompt='" + prompt + '\'' +
                ", showWebUrl='" + showWebUrl + '\'' +
                ", showH5Url='" + showH5Url + '\'' +
                ", preGoodsNum=" + preGoodsNum +
                ", byWeight=" + byWeight +
                ", eachWeight=" + eachWeight +
                ", buyUnit='" + buyUnit + '\'' +
                ", buyMultiple=" + buyMultiple +
                ", showUnit='" + showUnit + '\'' +
                ", showMultiple=" + showMultiple +
                ", updateTime=" + updateTime +
                ", deliveryDate=" + deliveryDate +
                ", buyPrice=" + buyPrice +
                ", showPrice=" + showPrice +
                ", buyNum='" + buyNum + '\'' +
                ", preBuyNum='" + preBuyNum + '\'' +
                ", purchaseOrderId=" + purchaseOrderId +
                ", virtualCode=" + virtualCode +
                ", virtualQuantity=" + virtualQuantity +
                ", buyType=" + buyType +
                ", resale=" + resale +
                ", fromStoreId=" + fromStoreId +
                ", traceable=" + traceable +
                ", profit=" + profit +
                '}';
    }
}
