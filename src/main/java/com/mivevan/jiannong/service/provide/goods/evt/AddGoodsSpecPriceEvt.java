/*
 * Carries one priced spec combination of a goods item as a mutable bean that extends ServiceEvt.
 * It holds the goods id, the chosen spec values as GoodsSpecValueInfo entries, a readable name for
 * the same combination, and that combination's own price, market price, stock, serial and image.
 * Nothing here checks that specDesc matches specValue; the values are only stored.
 */
package com.mivevan.jiannong.service.provide.goods.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;
import com.mivevan.jiannong.service.provide.goods.info.GoodsSpecValueInfo;

import java.util.Arrays;

public class AddGoodsSpecPriceEvt extends ServiceEvt {
    /**
     * Per its label, serial may be left empty for a value to be generated; nothing in this class
     * generates it.
     */
    @Desc("货号（可以为空，为空系统生成）")
    private String serial;
    @Desc("商品ID")
    private Long goodId;

    @Desc("规格值组合（json格式，示例：[{\"id\":26,\"name\":\"颜色\",\"value\":\"红色\"},...]）")
    @Ignore
    private GoodsSpecValueInfo[] specValue;
    @Desc("规格值名称组合（示例：白色 32G 全网通）")
    private String specDesc;
    @Desc("组合后规格的商品价格")
    private Integer price;
    @Desc("组合后规格的市场价")
    private Integer marketPrice;
    /**
     * Per AddGoodsEvt's stock label, with specs enabled the goods' stock is the sum of these
     * per-combination values.
     */
    @Desc("组合后规格的库存量")
    private Integer stock;
    @Desc("商品主图（可以为空）")
    private String mainImgUrl;

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public Long getGoodId() {
        return goodId;
    }

    public void setGoodId(Long goodId) {
        this.goodId = goodId;
    }

    public GoodsSpecValueInfo[] getSpecValue() {
        return specValue;
    }

    public void setSpecValue(GoodsSpecValueInfo[] specValue) {
        this.specValue = specValue;
    }

    public String getSpecDesc() {
        return specDesc;
    }

    public void setSpecDesc(String specDesc) {
        this.specDesc = specDesc;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(Integer marketPrice) {
        this.marketPrice = marketPrice;
    }

    public Integer getStock() {
        return stock;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    /**
     * Arrays.toString prints each element through its own toString inside brackets, and prints
     * null if specValue was never set, so logging does not throw on a missing array.
     */
    @Override
    public String toString() {
        return "AddGoodsSpecPriceEvt{" +
                "serial='" + serial + '\'' +
                ", goodId=" + goodId +
                ", specValue=" + Arrays.toString(specValue) +
                ", specDesc='" + specDesc + '\'' +
                ", price=" + price +
                ", marketPrice=" + marketPrice +
                ", stock=" + stock +
                ", mainImgUrl='" + mainImgUrl + '\'' +
                '}';
    }
}
