/*
 * Holds one subject as the query returns it: id, title, sort order, type, store, and the hotspot
 * images. The images are stored as JSON text in hotpoints. getHotpointPicInfos rebuilds them into
 * a list each time it is called, rather than reading the hotpointPicInfos field. The class
 * implements Serializable, and the dao annotations @Ignore and @Null mark the store object and the
 * store id.
 */
package com.mivevan.jiannong.service.provide.subject.info;

import com.alibaba.fastjson.JSON;
import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.dao.annotation.Null;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.SubjectType;
import com.mivevan.jiannong.service.provide.store.info.StoreInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

public class SubjectInfo implements Serializable{

    @Desc("id")
    private Long id;

    @Desc("标题")
    private String title;

    @Desc("排序")
    private Integer sort;

    @Desc("类型")
    private SubjectType type;

    @Ignore
    @Desc("店铺")
    private StoreInfo store;

    @Desc("店铺Id")
    @Null
    private Long storeId;

    /**
     * The JSON text that getHotpointPicInfos parses; it is the data behind the image list.
     */
    @Desc("热点图")
    private String hotpoints;

    /**
     * No setter exists for this field, and the getter below neither reads nor writes it.
     */
    @Desc("热点图")
    @NotNull
    private List<HotpointPicInfo> hotpointPicInfos;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public SubjectType getType() {
        return type;
    }

    public void setType(SubjectType type) {
        this.type = type;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public StoreInfo getStore() {
        return store;
    }

    public void setStore(StoreInfo store) {
        this.store = store;
    }

    public String getHotpoints() {
        return hotpoints;
    }

    public void setHotpoints(String hotpoints) {
        this.hotpoints = hotpoints;
    }

    // Parsed from the hotpoints JSON text on every call
    @SuppressWarnings("unchecked")
    public List<HotpointPicInfo> getHotpointPicInfos() {
        // Starts with an empty list, so a null or empty hotpoints string, or one that fails to
        // parse, gives an empty list instead of null.
        List<HotpointPicInfo> hotpointPicInfoList = new ArrayList<>();

        try {
            if (this.hotpoints != null && !this.hotpoints.isEmpty()){
                // For example, a JSON array holding two image objects yields a two-element list.
                // Because the list is newly built on each call, changes made to it are not written
                // back to hotpoints.
                hotpointPicInfoList = JSON.parseArray(this.hotpoints, HotpointPicInfo.class);
            }

        } catch (Exception e) {
            // If parsing throws, the assignment above never happens, so the method returns the
            // empty list after printing the stack trace.
            e.printStackTrace();
        }
        return hotpointPicInfoList;
    }

    @Override
    public String toString() {
        // Reads the hotpointPicInfos field directly rather than through the getter, so printing
        // does not parse hotpoints.
        return "SubjectInfo{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", sort=" + sort +
                ", type=" + type +
                ", storeId=" + storeId +
                ", store=" + store +
                ", hotpoints='" + hotpoints + '\'' +
                ", hotpointPicInfos=" + hotpointPicInfos +
                '}';
    }
}
