/*
 * Yes/no display flag whose getDesc fetches each constant's text from EnumsStore by enum class and
 * constant name.
 */
package com.mivevan.jiannong.service.provide.cms.enums;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.EnumsStore;

/**
 * 显示
 */
public enum Show {

    @Desc("显示")
    Y,

    @Desc("不显示")
    N;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
