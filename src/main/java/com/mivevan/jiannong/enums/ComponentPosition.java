/*
 * Lists how a page component is positioned: automatically, fixed to the top or fixed to the
 * bottom, with labels resolved through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("组件定位")
public enum ComponentPosition {
    @Desc("自动")
    AUTO,
    @Desc("固定顶部")
    FIXED_TOP,
    @Desc("固定底部")
    FIXED_BOTTOM;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
