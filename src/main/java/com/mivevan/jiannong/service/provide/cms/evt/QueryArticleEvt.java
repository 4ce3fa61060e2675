/*
 * Article query that adds a Long class ID filter to ServiceQueryEvt; it is null when the caller
 * sets none.
 */
package com.mivevan.jiannong.service.provide.cms.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

/**
 * 查询文章
 */
@Desc("查询文章")
public class QueryArticleEvt extends ServiceQueryEvt {

    @Desc("分类ID")
    private Long classId;

    public Long getClassId() {
        return classId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }
}
