/*
 * Serializable holder of one message's texts. The constructor fills title, content and
 * customContent but never id, which stays null until setId is called; the other three have no
 * setters, so they are fixed once built.
 */
package com.dalvivia.android.weex.support.bean;

import java.io.Serializable;

/**
 * A push message kept for the pages: id, title, content and the custom content (JSON).
 */
public class MsgInfo implements Serializable {

    private String id;
    private String title;
    private String content;
    private String customContent;

    public MsgInfo(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }
}
