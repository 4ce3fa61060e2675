/*
 * Identifiers for UI pages, holding one constant, the mobile home page; getDesc resolves its label
 * through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * UI页面常量标示定义
 */
@Desc("UI页面常量标示定义")
public enum UIPageConst {

    @Desc("手机主页")
    MOBILE_HOME;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }
}
