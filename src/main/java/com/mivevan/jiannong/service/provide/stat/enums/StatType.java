/*
 * Enumerates the time periods that statistics can be grouped by.
 */
package com.mivevan.jiannong.service.provide.stat.enums;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.EnumsStore;

@Desc("统计类型")
public enum StatType {
    @Desc("按年")
    YEAR,
    @Desc("按月")
    MONTH,
    @Desc("按周")
    WEEK,
    @Desc("按日")
    DAY;

    /**
     * Looks the label up by enum class and constant name; getClass() gives StatType only while no
     * constant has a body of its own.
     */
    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), name());
    }
}
