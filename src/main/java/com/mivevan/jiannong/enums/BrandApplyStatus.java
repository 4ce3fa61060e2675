/*
 * Lists the outcomes of a brand application, pending, passed or refused, with labels resolved
 * through EnumsStore by class and name.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * 品牌申请状态
 */
@Desc("品牌申请状态")
public enum BrandApplyStatus {
    @Desc("申请中")
    PENDING,
    @Desc("申请通过")
    PASS,
    @Desc("申请拒绝")
    REFUSE;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
