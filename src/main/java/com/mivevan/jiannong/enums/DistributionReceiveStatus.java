/*
 * Marks a stock-in slip as ready to split into packages or already split, with labels resolved
 * through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * 入库单状态
 */
@Desc("入库单状态")
public enum DistributionReceiveStatus {
    @Desc("可分包")
    SORTING,
    @Desc("已分包")
    COMPLETED;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
