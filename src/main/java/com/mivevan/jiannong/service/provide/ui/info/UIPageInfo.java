/*
 * Serializable page bean that adds only a name to what BaseInfo holds, with a plain getter and
 * setter.
 */
package com.mivevan.jiannong.service.provide.ui.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.BaseInfo;
import java.io.Serializable;

/**
 * 页面
 */
@Desc("页面")
public class UIPageInfo extends BaseInfo implements Serializable {

    @Desc("名称")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
