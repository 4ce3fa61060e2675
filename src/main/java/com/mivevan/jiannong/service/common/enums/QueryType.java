/*
 * Three query modes, each tagged with @Desc; getDesc fetches the text from EnumsStore using this
 * enum class and the constant's name.
 */
package com.mivevan.jiannong.service.common.enums;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.EnumsStore;

/**
 * 查询类型
 */
@Desc("查询类型")
public enum QueryType {
    @Desc("只查记录")
    QUERY_RESET,
    @Desc("查记录与总数")
    QUERY_BOTH,
    @Desc("只查总数")
    QUERY_NUM;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
