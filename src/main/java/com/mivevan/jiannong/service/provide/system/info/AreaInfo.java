/*
 * Serializable area record with a String ID and a name, each behind a plain getter and setter.
 */
package com.mivevan.jiannong.service.provide.system.info;

import com.dalvivia.commons.service.domain.Desc;
import java.io.Serializable;

/**
 * 地区
 */
@Desc("地区")
public class AreaInfo implements Serializable {

    /**
     * A String rather than a number, matching the type of QueryAreaEvt's parentId.
     */
    @Desc("ID")
    private String id;

    @Desc("名称")
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
