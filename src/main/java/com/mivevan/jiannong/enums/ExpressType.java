/*
 * Lists shipping methods, courier express, EMS or surface mail, with labels resolved through
 * EnumsStore by class and name.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * 快递类型
 */
@Desc("快递类型")
public enum ExpressType {

    @Desc("快递")
    EXPRESS,
    @Desc("EMS")
    EMS,
    @Desc("平邮")
    SNAIL_MAIL;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
