/*
 * Names the layout components a page can be built from, such as headers, carousels, fixed-column
 * and mixed left and right grids, goods lists, custom components and a fixed bottom menu.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("组件类型")
public enum ComponentType {
    @Desc("页面头部")
    PAGE_HEADER_STYLE_ONE,
    @Desc("轮播图")
    CAROUSEL_FIGURE,
    @Desc("栏目列表")
    COLUMN_LIST,
    @Desc("文本广播")
    TEXT_BROADCAST,
    @Desc("一列布局")
    THE_ONE_COLUMN,
    @Desc("两列布局")
    THE_TWO_COLUMN,
    @Desc("三列布局")
    THE_THREE_COLUMN,
    @Desc("四列布局")
    THE_FOUR_COLUMN,
    @Desc("两行两列")
    TWO_ROW_TWO_COLUMN,
    @Desc("左一右二")
    LEFT_ONE_RIGHT_TWO,
    @Desc("左二右一")
    LEFT_TWO_RIGHT_ONE,
    @Desc("左一右四")
    LEFT_ONE_RIGHT_FOUR,
    @Desc("标题行（居左）")
    TITLE_TEXT_LEFT,
    @Desc("不定项2列多行")
    INDEFINITE_TERM_GOODS,
    @Desc("商品列表")
    GOODS_LIST,
    @Desc("自定义组件")
    CUSTOM_COMPONENT,
    @Desc("底部固定菜单")
    POSITION_FIXED_BUTTON_MENU;

    /**
     * Resolves the label through EnumsStore from this enum's class and constant name.
     */
    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
