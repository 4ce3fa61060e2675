/*
 * Serializable ad record holding only a content string, which is stored and returned exactly as
 * set.
 */
package com.mivevan.jiannong.service.provide.infoprovide.info;

import com.dalvivia.commons.service.domain.Desc;
import java.io.Serializable;

/**
 * 广告
 */
@Desc("广告")
public class AdvInfo implements Serializable {

    @Desc("内容")
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
