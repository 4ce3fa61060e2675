/*
 * Tells whether a favourite points to goods or to a city station, with labels resolved through
 * EnumsStore by name.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * 收藏类型
 */
@Desc("收藏类型")
public enum FavoritesType {
    @Desc("商品")
    GOODS,
    @Desc("城市站")
    STORE;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
