/*
 * Selects the layout of a home-page module node: three mixed styles, an all-product style and an
 * all-image style, labelled through getDesc.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * <P>
 * 首页模块节点风格
 * </P>
 *
 *
 */
@Desc("首页模块节点风格")
public enum NodeStyle {

    /***混排样式一**/
    @Desc("混排样式一")
    STYLE1,

    /***混排样式二**/
    @Desc("混排样式二")
    STYLE2,

    /***混排样式三**/
    @Desc("混排样式三")
    STYLE3,

    /***全商品样式**/
    @Desc("全商品样式")
    STYLE4,

    /***全图样式**/
    @Desc("全图样式")
    STYLE5;

    /**
     * The numeric suffix belongs to the identifier only: STYLE4 has ordinal 3, so suffix and
     * ordinal differ by one.
     */
    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }

}
