/*
 * Lists the review states of an advertisement, unaudited, approved or refused, with getDesc
 * resolving each label through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * 广告状态
 */
@Desc("广告审核状态")
public enum AdvCheckState {
    @Desc("未审核的")
    UNAUDITED,
    @Desc("审核通过")
    APPROVED,
    @Desc("拒绝")
    REFUSE;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
