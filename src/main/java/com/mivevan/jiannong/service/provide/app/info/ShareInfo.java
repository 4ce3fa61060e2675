/*
 * Serializable set of four strings (title, content, URL and image), each read and written through
 * a plain getter and setter. No value is checked or normalised, so any string, including null or
 * empty, is stored exactly as given.
 */
package com.mivevan.jiannong.service.provide.app.info;

import com.dalvivia.commons.service.domain.Desc;
import java.io.Serializable;

/**
 * 分享信息
 */
@Desc("分享信息")
public class ShareInfo implements Serializable {

    @Desc("标题")
    private String title;

    @Desc("内容")
    private String content;

    @Desc("链接")
    private String url;

    @Desc("图片")
    private String image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
