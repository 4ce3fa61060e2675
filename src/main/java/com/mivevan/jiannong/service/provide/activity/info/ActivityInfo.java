/*
 * Serializable activity summary holding a Long ID and a title, both null until set. The getters
 * return the stored values directly, with no checks.
 */
package com.mivevan.jiannong.service.provide.activity.info;

import com.dalvivia.commons.service.domain.Desc;
import java.io.Serializable;

/**
 * 活动信息
 */
@Desc("活动信息")
public class ActivityInfo implements Serializable {

    @Desc("ID")
    private Long id;

    @Desc("标题")
    private String title;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
