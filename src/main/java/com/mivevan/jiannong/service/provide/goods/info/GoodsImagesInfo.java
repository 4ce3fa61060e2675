/*
 * Holds one stored goods image: its id, the goods id it belongs to, the image string, a sort value
 * and a default flag. It has plain getters and setters and a toString that prints all five fields.
 * Unlike SaveGoodsImgEvt, theDefault has no starting value, so it reads null until it is set.
 */
package com.mivevan.jiannong.service.provide.goods.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

@Desc("商品图片表")
public class GoodsImagesInfo implements Serializable {
    @Desc("商品图片id")
    private Long id;

    @Desc("商品ID")
    private Long goodsId;

    @Desc("商品图片")
    private String image;

    /**
     * Short, so a sort value must fit in the range -32768 to 32767.
     */
    @Desc("排序")
    private Short sort;

    /**
     * A Boolean object rather than a primitive, so an unset row reads null, which neither true nor
     * false checks will match.
     */
    @Desc("默认主题")
    private Boolean theDefault;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGoodsId() {
        return goodsId;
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

    public Boolean getTheDefault() {
        return theDefault;
    }

    public void setTheDefault(Boolean theDefault) {
        this.theDefault = theDefault;
    }

    @Override
    public String toString() {
        return "GoodsImagesInfo{" +
                "id=" + id +
                ", goodsId=" + goodsId +
                ", image='" + image + '\'' +
                ", sort=" + sort +
                ", theDefault=" + theDefault +
                '}';
    }
}
