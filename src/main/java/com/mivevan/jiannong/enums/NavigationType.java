/*
 * Separates the home-page navigation bar from the top navigation bar; getDesc gives each
 * constant's label via EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * <P>
 * 导航类型
 * </P>
 *
 */
@Desc("导航类型")
public enum NavigationType {

    /**
     * 首页导航栏
     */
    @Desc("首页导航栏")
    HOMENAV,

    /**
     * 顶部导航栏
     */
    @Desc("顶部导航栏")
    TOPNAV;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }

}
