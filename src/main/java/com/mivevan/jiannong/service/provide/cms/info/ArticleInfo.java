/*
 * Serializable holder for a single content string, stored and returned exactly as given.
 */
package com.mivevan.jiannong.service.provide.cms.info;

import com.dalvivia.commons.service.domain.Desc;
import java.io.Serializable;

/**
 * 文章
 */
@Desc("文章")
public class ArticleInfo implements Serializable {

    @Desc("内容")
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
