/*
 * Subjects: a city site or the platform; getDesc resolves labels through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

public enum SubjectType {

    @Desc("城市站")
    STORE,
    @Desc("平台")
    PLATFORM;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }
}
