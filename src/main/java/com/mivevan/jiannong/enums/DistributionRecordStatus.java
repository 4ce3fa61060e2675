/*
 * Tracks a delivery slip from waiting for city delivery to waiting for area delivery to completed,
 * with labels resolved through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * 配送单状态
 */
@Desc("配送单状态")
public enum DistributionRecordStatus {
    @Desc("城区待配送")
    CITY_WAIT,
    @Desc("小区待配送")
    AREA_WAIT,
    @Desc("已完成")
    COMPLETED;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
