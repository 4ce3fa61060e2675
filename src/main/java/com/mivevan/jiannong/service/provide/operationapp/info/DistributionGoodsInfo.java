/*
 * Describes one goods line in distribution: its price, its ordered, packed and pre-ordered counts,
 * and the unit settings used when goods are sold by weight. Counts are stored as integers, and the
 * price and quantity getters derive display values from them on each call. They scale by
 * buyMultiple or showMultiple only when byWeight is true and the multiple is set. Equality and
 * hash code use goodsId alone, so lines with the same goods id collapse in sets and maps.
 */
package com.mivevan.jiannong.service.provide.operationapp.info;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

@Desc("配货货品")
public class DistributionGoodsInfo implements Serializable {

    /**
     * 商品id
     */
    @Desc("商品id")
    private Long goodsId;

    /**
     * 商品名称
     */
    @Desc("商品名称")
    private String goodsName;

    /**
     * 商品价格
     */
    @Desc("商品价格")
    private Integer goodsPrice;

    /**
     * 商品数量
     */
    @Desc("商品数量")
    private Integer goodsNum = 0;

    /**
     * 商品图片
     */
    @Desc("商品图片")
    private String goodsImage;

    /**
     * 已打包数
     */
    @Desc("已打包数")
    private Integer packedNum = 0;

    /**
     * 预下单数
     */
    @Desc("预下单数")
    private Integer preGoodsNum = 0;

    /**
     * 是否打包完成 true
     */
    @Desc("是否打包完成")
    private Boolean packed = true;

    /**
     * Every check uses Boolean.TRUE.equals, so a null value counts as not weighed.
     */
    @Desc("是否按重量计价")
    private Boolean byWeight;

    @Desc("购买单位")
    private String buyUnit;

    @Desc("购买倍数")
    private Integer buyMultiple;

    @Desc("显示单位")
    private String showUnit;

    @Desc("显示倍数")
    private Integer showMultiple;

    /**
     * These four have no setters; the matching getters compute their results from the stored
     * counts, prices and multiples instead of reading the fields.
     */
    @Ignore
    @Desc("购买价格")
    private Integer buyPrice;

    @Ignore
    @Desc("显示价格")
    private Integer showPrice;

    @Ignore
    @Desc("购买数量")
    private String buyNum;

    @Ignore
    @Desc("预下单购买数量")
    private String preBuyNum;

    public DistributionGoodsInfo() {

    }

    public DistributionGoodsInfo(Long goodsId) {
        this.goodsId = goodsId;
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

    public Integer getPackedNum() {
        return packedNum;
    }

    public void setPackedNum(Integer packedNum) {
        this.packedNum = packedNum;
    }

    public Integer getPreGoodsNum() {
        return preGoodsNum;
    }

    public void setPreGoodsNum(Integer preGoodsNum) {
        this.preGoodsNum = preGoodsNum;
    }

    public Boolean getPacked() {
        return packed;
    }

    public void setPacked(Boolean packed) {
        this.packed = packed;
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

    public Integer getBuyPrice() {
        // For weighed goods the price per buy unit is goodsPrice times buyMultiple, e.g. 2 times
        // 500 gives 1000; otherwise goodsPrice is returned unchanged. goodsPrice must be non-null
        // on the weighed path, and the int product wraps past Integer.MAX_VALUE.
        return Boolean.TRUE.equals(byWeight) && buyMultiple != null ? Integer.valueOf(buyMultiple * goodsPrice) : goodsPrice;
    }

    public Integer getShowPrice() {
        // Follows the same rule as getBuyPrice but with showMultiple, e.g. goodsPrice 2 and
        // showMultiple 500 give 1000 per display unit.
        return Boolean.TRUE.equals(byWeight) && showMultiple != null ? Integer.valueOf(showMultiple * goodsPrice) : goodsPrice;
    }

    public String getBuyNum() {
        String buyNum;
        // The weighed form needs both multiples and a positive count; a zero count, or any missing
        // setting, falls back to the plain integer text.
        if (Boolean.TRUE.equals(byWeight) && buyMultiple != null && showMultiple != null && goodsNum > 0) {
            buyNum = subZeroAndDot(Double.valueOf((double) goodsNum / showMultiple.intValue()));
            buyNum = buyNum + " " + (showUnit != null ? showUnit : "");
            // A buy unit larger than the display unit adds a bracketed count of buy units rounded
            // up. Example: goodsNum 1500, showMultiple 500, buyMultiple 1000, showUnit "a" and
            // buyUnit "b" first give "3 a"; then 1.5 rounds up to 2, so the result is "3 a(2 b)".
            if(buyMultiple > showMultiple){
                buyNum = buyNum + "(" + (buyMultiple > showMultiple ? subZeroAndDot(Double.valueOf(Math.ceil((double) goodsNum / buyMultiple))) : subZeroAndDot(Double.valueOf((double) goodsNum / buyMultiple))) + " " + (buyUnit != null ? buyUnit : "") + ")";
            }
        } else {
            buyNum = goodsNum.toString();
        }
        return buyNum;
    }

    public String getShowPackedNum() {
        String showPackedNum;
        // Gives the packed count in display units, e.g. packedNum 250 with showMultiple 500 gives
        // "0.5" plus a space and showUnit; a missing unit leaves a trailing space.
        if (Boolean.TRUE.equals(byWeight) && showMultiple != null && packedNum > 0) {
            String num = subZeroAndDot(Double.valueOf((double) packedNum / showMultiple.intValue()));
            showPackedNum = num + " " + (showUnit != null ? showUnit : "");
        } else {
            showPackedNum = packedNum.toString();
        }

        return showPackedNum;
    }

    public String getPreBuyNum() {
        String preBuyNum;
        // Applies the same rule to the pre-order count; preGoodsNum defaults to 0, so the plain
        // branch prints "0" unless it was set to null.
        if (Boolean.TRUE.equals(byWeight) && showMultiple != null && preGoodsNum > 0) {
            String num = subZeroAndDot(Double.valueOf((double) preGoodsNum / showMultiple.intValue()));
            preBuyNum = num + " " + (showUnit != null ? showUnit : "");
        } else {
            preBuyNum = preGoodsNum.toString();
        }
        return preBuyNum;
    }

    /**
     * Strips trailing zeros and then a trailing dot from the number's text, but only when a dot
     * appears after the first character, so 3.0 becomes "3" and whole-number strings keep their
     * zeros.
     */
    private String subZeroAndDot(Object number) {
        String s = null;
        if (number != null) {
            s = number.toString();
        }
        if (s != null) {
            if (s.indexOf(".") > 0) {
                s = s.replaceAll("0+?$", "");//去掉多余的0
                s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
        }
        return s;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DistributionGoodsInfo that = (DistributionGoodsInfo) o;

        // Two lines are equal when their goodsIds match, including when both are null; counts,
        // prices and units are ignored.
        return goodsId != null ? goodsId.equals(that.goodsId) : that.goodsId == null;

    }

    @Override
    public int hashCode() {
        // Stays consistent with equals: a null goodsId hashes to 0.
        return goodsId != null ? goodsId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "DistributionGoodsInfo{" +
                "goodsId=" + goodsId +
                ", goodsName='" + goodsName + '\'' +
                ", goodsPrice=" + goodsPrice +
                ", goodsNum=" + goodsNum +
                ", goodsImage='" + goodsImage + '\'' +
                ", packedNum=" + packedNum +
                ", preGoodsNum=" + preGoodsNum +
                ", byWeight=" + byWeight +
                ", buyUnit='" + buyUnit + '\'' +
                ", buyMultiple=" + buyMultiple +
                ", showUnit='" + showUnit + '\'' +
                ", showMultiple=" + showMultiple +
                ", buyPrice=" + buyPrice +
                ", showPrice=" + showPrice +
                ", buyNum='" + buyNum + '\'' +
                ", preBuyNum='" + preBuyNum + '\'' +
                '}';
    }
}
