/*
 * Carries the criteria for listing the stores and goods of one goods class: a city code, class id,
 * keyword, a longitude and latitude pair, and a switch for resale goods. Only loadResale starts
 * with a value, true; the rest stay null until set.
 */
package com.mivevan.jiannong.service.provide.store.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.dao.annotation.Like;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

/**
 * 描述 : 查询某个商品分类的店铺和商品列表
 **/

@Desc("查询某个商品分类的店铺和商品列表")
public class QueryStoreGoodsEvt extends ServiceQueryEvt {


    /**
     * 城市编码
     */
    @Like(value = "store.area",prefix = "",suffix = "%")
    @Desc("城市编码")
    private String cityCode;
    /**
     * 商品分类id
     */
    @Desc("商品分类id")
    private String classId;
    /**
     * 查询关键字
     */
    @Desc("查询关键字")
    private String queryKeyWord;

    /**
     * 位置-经度
     */
    @Ignore
    @Desc("位置-经度")
    private Double longitude;
    /**
     * 位置-纬度
     */
    @Ignore
    @Desc("位置-纬度")
    private Double latitude;

    /**
     * 是否加载转售的商品
     */
    @Ignore
    @Desc("是否加载转售的商品")
    private Boolean loadResale = true;


    /**
     * The Like mark ties cityCode to store.area with an empty prefix and a % suffix, so a code
     * such as ab becomes the pattern ab%.
     */
    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getQueryKeyWord() {
        return queryKeyWord;
    }

    public void setQueryKeyWord(String queryKeyWord) {
        this.queryKeyWord = queryKeyWord;
    }

    /**
     * longitude and latitude carry Ignore and are set separately; nothing here checks that both
     * are present or in range.
     */
    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     * A fresh object returns true because of the field initializer; only setLoadResale changes it,
     * to false or even null.
     */
    public Boolean getLoadResale() {
        return loadResale;
    }

    public void setLoadResale(Boolean loadResale) {
        this.loadResale = loadResale;
    }

    /**
     * Prints all six fields declared here but no ServiceQueryEvt state.
     */
    @Override
    public String toString() {
        return "QueryStoreGoodsEvt{" +
                "cityCode='" + cityCode + '\'' +
                ", classId='" + classId + '\'' +
                ", queryKeyWord='" + queryKeyWord + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", loadResale=" + loadResale +
                '}';
    }
}
