/*
 * Holds a store's goods and favorites statistics. It counts published goods, goods in each review
 * state (pending, approved, refused), and goods listed, delisted or delisted for a violation. It
 * also holds picture space and favorite counts. Every field starts at zero, so a fresh instance
 * reports an empty store. Callers fill it through the setters, and nothing here checks that the
 * state counts add up to goodsTotal.
 */
package com.mivevan.jiannong.service.provide.stat.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

public class StoreStatInfo implements Serializable {
    @Desc(value = "商品发布总数")
    private Integer goodsTotal = 0;
    @Desc(value = "审核中的商品总数")
    private Integer pendingGoodsTotal = 0;
    @Desc(value = "审核通过的商品总数")
    private Integer approvedGoodsTotal = 0;
    @Desc(value = "审核拒绝的商品总数")
    private Integer refuseGoodsTotal = 0;
    @Desc(value = "正常上架的商品总数")
    private Integer normalGoodsTotal = 0;
    @Desc(value = "下架的商品总数")
    private Integer soldutGoodsTotal = 0;
    @Desc(value = "违规下架的商品总数")
    private Integer violationGoodsTotal = 0;
    @Desc(value = "图片空间总数")
    private Integer pictureTotal = 0;
    @Desc(value = "商品收藏数")
    private Integer goodsFavorites = 0;
    @Desc(value = "店铺收藏数")
    private Integer storeFavorites = 0;

    public Integer getGoodsTotal() {
        return goodsTotal;
    }

    public void setGoodsTotal(Integer goodsTotal) {
        this.goodsTotal = goodsTotal;
    }

    public Integer getPendingGoodsTotal() {
        return pendingGoodsTotal;
    }

    public void setPendingGoodsTotal(Integer pendingGoodsTotal) {
        this.pendingGoodsTotal = pendingGoodsTotal;
    }

    public Integer getApprovedGoodsTotal() {
        return approvedGoodsTotal;
    }

    public void setApprovedGoodsTotal(Integer approvedGoodsTotal) {
        this.approvedGoodsTotal = approvedGoodsTotal;
    }

    public Integer getRefuseGoodsTotal() {
        return refuseGoodsTotal;
    }

    public void setRefuseGoodsTotal(Integer refuseGoodsTotal) {
        this.refuseGoodsTotal = refuseGoodsTotal;
    }

    public Integer getNormalGoodsTotal() {
        return normalGoodsTotal;
    }

    public void setNormalGoodsTotal(Integer normalGoodsTotal) {
        this.normalGoodsTotal = normalGoodsTotal;
    }

    public Integer getSoldutGoodsTotal() {
        return soldutGoodsTotal;
    }

    public void setSoldutGoodsTotal(Integer soldutGoodsTotal) {
        this.soldutGoodsTotal = soldutGoodsTotal;
    }

    public Integer getViolationGoodsTotal() {
        return violationGoodsTotal;
    }

    public void setViolationGoodsTotal(Integer violationGoodsTotal) {
        this.violationGoodsTotal = violationGoodsTotal;
    }

    public Integer getPictureTotal() {
        return pictureTotal;
    }

    public void setPictureTotal(Integer pictureTotal) {
        this.pictureTotal = pictureTotal;
    }

    public Integer getGoodsFavorites() {
        return goodsFavorites;
    }

    public void setGoodsFavorites(Integer goodsFavorites) {
        this.goodsFavorites = goodsFavorites;
    }

    public Integer getStoreFavorites() {
        return storeFavorites;
    }

    public void setStoreFavorites(Integer storeFavorites) {
        this.storeFavorites = storeFavorites;
    }

    /**
     * Prints all ten fields in declaration order; a fresh instance shows 0 for each.
     */
    @Override
    public String toString() {
        return "StoreStatInfo{" +
                "goodsTotal=" + goodsTotal +
                ", pendingGoodsTotal=" + pendingGoodsTotal +
                ", approvedGoodsTotal=" + approvedGoodsTotal +
                ", refuseGoodsTotal=" + refuseGoodsTotal +
                ", normalGoodsTotal=" + normalGoodsTotal +
                ", soldutGoodsTotal=" + soldutGoodsTotal +
                ", violationGoodsTotal=" + violationGoodsTotal +
                ", pictureTotal=" + pictureTotal +
                ", goodsFavorites=" + goodsFavorites +
                ", storeFavorites=" + storeFavorites +
                '}';
    }
}
