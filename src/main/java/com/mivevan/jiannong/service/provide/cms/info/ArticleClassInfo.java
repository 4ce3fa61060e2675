/*
 * Serializable pair of a Long ID and a name for one article class, stored and returned without any
 * checks.
 */
package com.mivevan.jiannong.service.provide.cms.info;

import com.dalvivia.commons.service.domain.Desc;
import java.io.Serializable;

/**
 * 文章分类
 */
@Desc("文章分类")
public class ArticleClassInfo implements Serializable {

    @Desc("ID")
    private Long id;

    @Desc("名称")
    private String name;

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
}
