/*
 * Chooses how a navigation link opens: new window, same window, parent frame or the whole window.
 * getDesc resolves the labels through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * <P>
 * 导航打开方式
 * </P>
 */
@Desc("导航打开方式")
public enum NavigationTargetType {

    /**
     * 新窗口
     */
    @Desc("新窗口")
    _BLANK,

    /**
     * 自身窗口
     */
    @Desc("自身窗口")
    _SELF,

    /**
     * 覆盖父窗口
     */
    @Desc("覆盖父窗口")
    _PARENT,

    /**
     * 覆盖整个窗口
     */
    @Desc("覆盖整个窗口")
    _TOP;

    /**
     * Identifiers keep their leading underscore, so _BLANK is looked up as "_BLANK" and valueOf
     * needs exactly that form.
     */
    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }

}
