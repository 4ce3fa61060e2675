/*
 * Holds the input for adding a goods-class navigation entry as a mutable bean that extends
 * ServiceEvt. It carries an id, a display name and icon, recommended classes and brands as plain
 * strings, and two icon/URL pairs, each read and written through a getter and setter. No field has
 * a default or a validation annotation, so every value starts null and nothing here checks it.
 */
package com.mivevan.jiannong.service.provide.goods.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

public class AddGoodsClassNavigationEvt extends ServiceEvt {

    @Desc("id")
    private String id;

    @Desc("分类别名")
    private String name;

    @Desc("分类图片")
    private String icon;

    /**
     * Recommended classes are kept as one String, and so are recommended brands below; nothing
     * here splits or parses either, so any list format is up to whoever fills and reads them.
     */
    @Desc("推荐分类")
    private String recommendClasses;

    @Desc("推荐品牌")
    private String recommendBrands;

    /**
     * ac1Icon/ac1Url and ac2Icon/ac2Url form two pairs, but nothing links the members of a pair:
     * setting one neither fills nor requires the other.
     */
    @Desc("广告1图")
    private String ac1Icon;

    @Desc("广告1链接")
    private String ac1Url;

    @Desc("广告2图")
    private String ac2Icon;

    @Desc("广告2链接")
    private String ac2Url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRecommendClasses() {
        return recommendClasses;
    }

    public void setRecommendClasses(String recommendClasses) {
        this.recommendClasses = recommendClasses;
    }

    public String getRecommendBrands() {
        return recommendBrands;
    }

    public void setRecommendBrands(String recommendBrands) {
        this.recommendBrands = recommendBrands;
    }

    public String getAc1Icon() {
        return ac1Icon;
    }

    public void setAc1Icon(String ac1Icon) {
        this.ac1Icon = ac1Icon;
    }

    public String getAc1Url() {
        return ac1Url;
    }

    public void setAc1Url(String ac1Url) {
        this.ac1Url = ac1Url;
    }

    public String getAc2Icon() {
        return ac2Icon;
    }

    public void setAc2Icon(String ac2Icon) {
        this.ac2Icon = ac2Icon;
    }

    public String getAc2Url() {
        return ac2Url;
    }

    public void setAc2Url(String ac2Url) {
        this.ac2Url = ac2Url;
    }

    /**
     * Lists all nine fields declared here in declaration order, and a null field prints as the
     * text null. A field added to the class appears in logs only if it is added here by hand.
     */
    @Override
    public String toString() {
        return "AddGoodsClassNavigationEvt{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", recommendClasses='" + recommendClasses + '\'' +
                ", recommendBrands='" + recommendBrands + '\'' +
                ", ac1Icon='" + ac1Icon + '\'' +
                ", ac1Url='" + ac1Url + '\'' +
                ", ac2Icon='" + ac2Icon + '\'' +
                ", ac2Url='" + ac2Url + '\'' +
                '}';
    }
}
