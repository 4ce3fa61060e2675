/*
 * Places a navigation bar at the head, middle or bottom of a page, with each position's label
 * resolved by getDesc through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * <P>
 * 导航栏的位置
 * </P>
 *
 */
@Desc("导航栏的位置")
public enum NavigationLocationType {

    /**
     * 头部
     */
    @Desc("头部")
    HEAD,

    /**
     * 中部
     */
    @Desc("中部")
    MIDDLE,

    /**
     * 底部
     */
    @Desc("底部")
    BOTTOM;

    /**
     * Ordinals follow page position from top to bottom: HEAD 0, MIDDLE 1, BOTTOM 2.
     */
    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }
}
