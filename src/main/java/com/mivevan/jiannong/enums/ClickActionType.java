/*
 * Lists what a click on a page element can open, each constant carrying its own description
 * string.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * 点击操作类型
 */
@Desc("点击操作类型")
public enum ClickActionType {
    @Desc("链接")
    LINK("url"),
    @Desc("weex页面")
    WEEX_PAGE_LINK("weex页面"),
    @Desc("页面编号")
    SPECIAL("页面编号"),
    @Desc("商品编号")
    GOOD_NUMBER("商品编号"),
    @Desc("搜索商品(商品名称，关键字)")
    GOOD_KEYWORD("支持商品关键字，例如:水果"),
    @Desc("城市站id")
    STORE_ID("城市站id"),
    @Desc("搜索城市站")
    STORE_KEY_WORD("支持城市站关键字，例如:XXX店"),
    @Desc("分类id")
    CLASS_ID("分类id"),
    @Desc("自定义")
    CUSTOM("自定义");

    private String desc;

    public String getDesc() {
        return desc;
    }

    ClickActionType(String desc) {
        this.desc = desc;
    }
}
