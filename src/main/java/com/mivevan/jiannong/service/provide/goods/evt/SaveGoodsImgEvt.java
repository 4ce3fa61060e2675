/*
 * Carries the data for saving one goods image: its id, the goods id it belongs to, the image
 * string, a sort value and a default flag. It extends ServiceEvt. The four fields other than id
 * carry @UpdateColumn. toString prints all five fields.
 */
package com.mivevan.jiannong.service.provide.goods.evt;

import com.dalvivia.commons.dao.annotation.update.UpdateColumn;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

@Desc("保存商品图片")
public class SaveGoodsImgEvt extends ServiceEvt {
    @Desc("ID")
    private Long id;

    @UpdateColumn
    @Desc("商品ID")
    private Long goodsId;

    @UpdateColumn
    @Desc("商品图片")
    private String image;

    @UpdateColumn
    @Desc("排序")
    private Short sort;

    /**
     * Starts as false, so a caller that never calls setTheDefault gets false rather than null.
     * Passing null to the setter still stores null.
     */
    @UpdateColumn
    @Desc("默认主图")
    private java.lang.Boolean theDefault = false;

    public Long getGoodsId() {
        return goodsId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Short getSort() {
        return sort;
    }

    public void setSort(Short sort) {
        this.sort = sort;
    }

    public java.lang.Boolean getTheDefault() {
        return theDefault;
    }

    public void setTheDefault(java.lang.Boolean theDefault) {
        this.theDefault = theDefault;
    }

    @Override
    public String toString() {
        return "SaveGoodsImgEvt{" +
                "id=" + id +
                ", goodsId=" + goodsId +
                ", image='" + image + '\'' +
                ", sort=" + sort +
                ", theDefault=" + theDefault +
                '}';
    }
}
