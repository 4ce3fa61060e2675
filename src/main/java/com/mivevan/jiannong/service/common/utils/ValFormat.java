package com.mivevan.jiannong.service.common.utils;

/**
 * Implementations get the raw field value, possibly null, and the whole row.
 */
public abstract class ValFormat {

    /**
     * 格式化字符
     * @param param 字段值
     * @param obj 记录
     * @return
     */
    public abstract String format(Object param, Object obj);
}
