/*
 * Lists the bases for freight charging, by piece, by weight or by volume, with labels resolved
 * through EnumsStore by name.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * 计费规则
 */
@Desc("计费规则")
public enum CharingRule {
    @Desc("件")
    PIECE,
    @Desc("重量")
    WEIGHT,
    @Desc("体积")
    VOLUME;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }

}
