/*
 * Article-class query that adds one string code filter to ServiceQueryEvt; the filter stays null
 * unless a caller sets it.
 */
package com.mivevan.jiannong.service.provide.cms.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

/**
 * 查询文章分类
 */
@Desc("查询文章分类")
public class QueryArticleClassEvt extends ServiceQueryEvt {

    @Desc("分类编码")
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
