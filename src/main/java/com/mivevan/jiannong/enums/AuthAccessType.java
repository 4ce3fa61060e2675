package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * Marks an access rule as allowing or denying, with labels resolved through EnumsStore.
 */
public enum AuthAccessType {
    @Desc("允许")
    ALLOW,
    @Desc("拒绝")
    DENIED;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
