/*
 * Describes one goods class navigation entry: a name, an icon, two icon and URL pairs, and JSON
 * strings listing recommended class ids and brand ids. getClassesIds and getBrandIds decode those
 * strings into Long lists. classesList, brandsList and storeInfos are marked @Ignore and are
 * filled only through their setters.
 */
package com.mivevan.jiannong.service.provide.goods.info;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dalvivia.commons.dao.annotation.Ignore;
import com.mivevan.jiannong.service.provide.store.info.StoreInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsClassNavigationInfo implements Serializable {
    /**
     * The id is held as a String, while the decoded recommended ids are Long values.
     */
    private String id;
    private String name;
    private String icon;
    /**
     * Expected to hold a JSON array of numbers such as [3,7], which getClassesIds decodes.
     * recommendBrands is read the same way by getBrandIds.
     */
    private String recommendClasses;
    private String recommendBrands;
    private String ac1Icon;
    private String ac1Url;
    private String ac2Icon;
    private String ac2Url;

    /**
     * 一级下面有二级
     */
    @Ignore
    private List<GoodsClassInfo> classesList;

    /**
     *品牌信息推荐
     */
    @Ignore
    private List<BrandInfo> brandsList;

    /**
     * 门店信息
     */
    @Ignore
    private List<StoreInfo> storeInfos;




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

    public List<GoodsClassInfo> getClassesList() {
        return classesList;
    }

    public void setClassesList(List<GoodsClassInfo> classesList) {
        this.classesList = classesList;
    }

    public List<BrandInfo> getBrandsList() {
        return brandsList;
    }

    public void setBrandsList(List<BrandInfo> brandsList) {
        this.brandsList = brandsList;
    }

    /**
     * Returns a new empty ArrayList when recommendClasses is null or empty. Otherwise fastjson
     * parses the text as List<Long>, so "[3,7]" gives [3, 7].
     */
    public List<Long> getClassesIds(){
        List<Long> recommendClassesList = new ArrayList<>();
        try {
            if(this.recommendClasses != null && !this.recommendClasses.isEmpty()){
                // A fresh list is built on every call, so changing the result leaves
                // recommendClasses unchanged.
                recommendClassesList = JSON.parseObject(this.recommendClasses, new TypeReference<List<Long>>(){});
            }
        } catch (Exception e) {
            // A parse failure, such as "[a]", is printed to standard error and swallowed. The
            // empty list created above is returned, and the caller gets no exception.
            e.printStackTrace();
        }
        return recommendClassesList;
    }

    /**
     * Applies the same rules as getClassesIds to recommendBrands: an empty list for null or empty
     * text, a parsed List<Long> for valid JSON, and the empty list with a printed stack trace when
     * parsing fails.
     */
    public List<Long> getBrandIds() {
        List<Long> recommendBrandsList = new ArrayList<>();
        try {
            if(this.recommendBrands != null && !this.recommendBrands.isEmpty()){
                recommendBrandsList = JSON.parseObject(this.recommendBrands, new TypeReference<List<Long>>(){});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return recommendBrandsList;
    }

    public List<StoreInfo> getStoreInfos() {
        return storeInfos;
    }

    public void setStoreInfos(List<StoreInfo> storeInfos) {
        this.storeInfos = storeInfos;
    }

    /**
     * Leaves out classesList, brandsList and storeInfos, so only the stored string fields appear.
     */
    @Override
    public String toString() {
        return "GoodsClassNavigationInfo{" +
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
