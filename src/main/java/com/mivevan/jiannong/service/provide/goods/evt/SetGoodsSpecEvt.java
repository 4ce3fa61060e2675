/*
 * Carries one goods id together with two lists, spec attribute values and spec prices, so that a
 * goods item's specifications can be set in a single request. toString prints both lists through
 * their elements' own toString.
 */
package com.mivevan.jiannong.service.provide.goods.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * <p>
 * 统一设置商品规格
 * </p>
 *
 **/
@Desc("统一设置商品规格")
public class SetGoodsSpecEvt extends ServiceEvt {

    @Desc("商品id")
    @NotNull
    private Long  goodsId;

    @Desc("商品规格值配置")
    @NotNull
    private List<SpecAttrDTO> specAttrs;

    /**
     * Only null is rejected here. Nothing in this class checks that the price entries match the
     * attribute entries.
     */
    @Desc("商品规格价格")
    @NotNull
    private List<SpecPriceDTO> specPrices;

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public List<SpecAttrDTO> getSpecAttrs() {
        return specAttrs;
    }

    public void setSpecAttrs(List<SpecAttrDTO> specAttrs) {
        this.specAttrs = specAttrs;
    }

    public List<SpecPriceDTO> getSpecPrices() {
        return specPrices;
    }

    public void setSpecPrices(List<SpecPriceDTO> specPrices) {
        this.specPrices = specPrices;
    }

    @Override
    public String toString() {
        return "SetGoodsSpecEvt{" +
                "goodsId=" + goodsId +
                ", specAttrs=" + specAttrs +
                ", specPrices=" + specPrices +
                '}';
    }
}
