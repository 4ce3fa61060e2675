/*
 * Marks a collection slip as not yet picked up or picked up, with labels resolved through
 * EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * 代收单状态
 */
@Desc("代收单状态")
public enum DistributionCollectStatus {
    @Desc("未提取")
    UNRECEIVE,
    @Desc("已提取")
    RECEIVED;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
