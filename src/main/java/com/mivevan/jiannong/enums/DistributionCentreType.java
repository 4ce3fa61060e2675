/*
 * Lists the levels of distribution centre, city, residential area or collection point, with labels
 * resolved through EnumsStore by name.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * 配送中心类型
 */
@Desc("配送中心类型")
public enum DistributionCentreType {
    @Desc("城区")
    CITY,
    @Desc("小区")
    AREA,
    @Desc("代收点")
    COLLECTION;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
