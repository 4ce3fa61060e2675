/*
 * Says where a menu entry opens: the current page, a new window, the top or parent frame, or a
 * dialog. getDesc returns each constant's label through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * <P>
 * 菜单打开目标类型
 * </P>
 */
@Desc("菜单打开目标类型")
public enum MenuOpenTargetType {

    /**
     * 当前页面
     */
    @Desc("当前页面")
    SELF,

    /**
     * 新窗口
     */
    @Desc("新窗口")
    BLANK,

    /**
     * TOP
     */
    @Desc("TOP")
    TOP,

    /**
     * PARENT
     */
    @Desc("PARENT")
    PARENT,

    /**
     * 对话框
     */
    @Desc("对话框")
    DIALOG;

    /**
     * Unlike NavigationTargetType, identifiers here have no leading underscore, so BLANK is keyed
     * as "BLANK" under this class.
     */
    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }

}
