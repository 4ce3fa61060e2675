/*
 * Query for a merchant's photo albums, extending ServiceQueryEvt. Id, store id, name and a
 * default-album flag are plain filters, and a pair of @Ignore dates bounds the upload time. Every
 * field starts null, so an empty instance sets no filter of its own, and toString reports all six
 * fields for logging.
 */
package com.mivevan.jiannong.service.provide.store.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

/**
 * 查询商家相册事件
 *
 */
@Desc("查询商家相册")
public class QueryStoreAlbumEvt extends ServiceQueryEvt {

    @Desc("ID")
    private Long id;

    @Desc("所属店铺id")
    private Long storeId;

    @Desc("相册名称")
    private String name;

    /**
     * A Boolean, so it has three states: null leaves this filter unset, while true or false asks
     * for default or non-default albums.
     */
    @Desc("是否为默认相册")
    private Boolean theDefault;

    /**
     * The two bounds are independent: either may be null, and nothing here checks that the minimum
     * falls before the maximum.
     */
    @Ignore
    @Desc("查询到最小上传时间")
    private Date minUploadTime;

    @Ignore
    @Desc("查询到最大上传时间")
    private Date maxUploadTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getTheDefault() {
        return theDefault;
    }

    public void setTheDefault(Boolean theDefault) {
        this.theDefault = theDefault;
    }

    public Date getMinUploadTime() {
        return minUploadTime;
    }

    public void setMinUploadTime(Date minUploadTime) {
        this.minUploadTime = minUploadTime;
    }

    public Date getMaxUploadTime() {
        return maxUploadTime;
    }

    public void setMaxUploadTime(Date maxUploadTime) {
        this.maxUploadTime = maxUploadTime;
    }

    @Override
    public String         toString() {
        // Dates print through Date.toString, and a null one prints as null.
        return "QueryStoreAlbumEvt{" +
                "id=" + id +
                ", storeId=" + storeId +
                ", name='" + name + '\'' +
                ", theDefault=" + theDefault +
                ", minUploadTime=" + minUploadTime +
                ", maxUploadTime=" + maxUploadTime +
                '}';
    }
}
