/*
 * Marks a navigation item as plain, hot or new, with DEFAULT standing for no mark. getDesc returns
 * each mark's label via EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * <P>
 * 导航栏的标记
 * </P>
 *
 *
 */
@Desc("导航栏的标记")
public enum NavigationSignType {

    /**
     * 无
     */
    @Desc("无")
    DEFAULT,

    /**
     * 热门
     */
    @Desc("热门")
    HOT,

    /**
     * 最新
     */
    @Desc("最新")
    NEW;


    /**
     * DEFAULT is an ordinary constant with ordinal 0; nothing in this enum selects it
     * automatically for a missing value.
     */
    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }

}
