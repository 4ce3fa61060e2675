/*
 * Defines the two kinds of UI page, a full view or a dialog, each with a label resolved through
 * EnumsStore.
 */
package com.mivevan.jiannong.entities.ui;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.EnumsStore;

@Desc("UI页面类型")
public enum UIPageType {
    @Desc("页面")
    UI_VIEW,
    @Desc("对话框")
    UI_DIALOG;


    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
