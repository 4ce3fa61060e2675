/*
 * Carries the fields of one store picture to be edited: an id and owning store id that are both
 * @NotNull, and optional name, tag, album, url, size and spec values. The upload time starts at
 * the moment the object is built, and a separate id array is kept apart from the single-picture
 * fields. The class has no behaviour beyond plain accessors and a toString for logging.
 */
package com.mivevan.jiannong.service.provide.store.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;

import java.util.Date;

import javax.validation.constraints.NotNull;

/**
 * 添加店铺图片册图片事件
 *
 */
@Desc("添加店铺图册图片")
public class EditStorePictureEvt {
    @NotNull
    @Desc("图片名称")
    private Long id;

    @Desc("图片名称")
    private String name;

    @Desc("图片标签")
    private String tag;

    @Desc("相册id（为空默认相册）")
    private Long aclassId;

    @Desc("图片路径")
    private String url;

    @Desc("图片大小")
    private Integer size;

    @Desc("图片规格")
    private String spec;

    /**
     * Defaults to the instant this object was constructed, so a caller that never sets it sends
     * that time rather than null; setUploadTime(null) still clears it.
     */
    @Desc("图片上传时间")
    private Date uploadTime =new Date();

    @NotNull
    @Desc("所属店铺id")
    private Long storeId;

    @Ignore
    @Desc("批量操作")
    private Long[] ids;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Long getAclassId() {
        return aclassId;
    }

    public void setAclassId(Long aclassId) {
        this.aclassId = aclassId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public Date getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(Date uploadTime) {
        this.uploadTime = uploadTime;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long[] getIds() {
        return ids;
    }

    /**
     * Stores the caller's array reference as is; later changes to that array show through getIds.
     */
    public void setIds(Long[] ids) {
        this.ids = ids;
    }

    @Override
    public String toString() {
        // Prints every field except ids; strings are wrapped in single quotes, so a null name
        // prints as name='null'.
        return "EditStorePictureEvt{" +
                "id=" + id +
                ", storeId=" + storeId +
                ", name='" + name + '\'' +
                ", tag='" + tag + '\'' +
                ", aclassId=" + aclassId +
                ", url='" + url + '\'' +
                ", size=" + size +
                ", spec='" + spec + '\'' +
                ", uploadTime=" + uploadTime +
                '}';
    }
}
