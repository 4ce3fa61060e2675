/*
 * Holds a full-reduction campaign's name and explanation text in a serializable value object. Both
 * are plain Strings with getters and setters, and each reads null until set.
 */
package com.mivevan.jiannong.service.provide.marketing.info;

import com.dalvivia.commons.service.domain.Desc;
import java.io.Serializable;

/**
 * 满送活动
 */
@Desc("满送活动")
public class MansongInfo implements Serializable {

    @Desc("名称")
    private String name;

    @Desc("说明")
    private String explain;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
