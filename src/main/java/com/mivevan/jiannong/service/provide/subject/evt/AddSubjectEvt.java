/*
 * Carries the input for creating a subject and extends ServiceEvt. Title, type and sort are marked
 * @NotNull, while storeId and hotpoints may be left null. The hotpoints text has the same name and
 * type as the field that SubjectInfo parses into a list of HotpointPicInfo.
 */
package com.mivevan.jiannong.service.provide.subject.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.SubjectType;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

public class AddSubjectEvt extends ServiceEvt {
    @Desc("标题")
    @NotNull
    private String title;

    @Desc("类型")
    @NotNull
    private SubjectType type;

    @Desc("店铺")
    private Long storeId;

    @Desc("排序")
    @NotNull
    private Integer sort;

    /**
     * Kept as raw text here; SubjectInfo.getHotpointPicInfos parses the same-named field as a JSON
     * array.
     */
    @Desc("热点")
    private String hotpoints;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getHotpoints() {
        return hotpoints;
    }

    public void setHotpoints(String hotpoints) {
        this.hotpoints = hotpoints;
    }

    /**
     * Lists only this class's own fields, so nothing inherited from ServiceEvt appears in the
     * output.
     */
    @Override
    public String toString() {
        return "AddSubjectEvt{" +
                "title='" + title + '\'' +
                ", type=" + type +
                ", storeId=" + storeId +
                ", sort=" + sort +
                ", hotpoints='" + hotpoints + '\'' +
                '}';
    }
}
