/*
 * Enum listing the two data granularities for a query: city and province.
 */
package com.mivevan.jiannong.service.common.enums;

/**
 * 查询的数据粒度
 */
public enum FindGranular {
    CITY,
    PROVINCE
    ;
}
