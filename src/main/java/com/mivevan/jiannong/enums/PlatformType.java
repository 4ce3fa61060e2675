/*
 * Client platforms, Android or iOS; getDesc resolves the label through EnumsStore by constant
 * name.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("客户端平台类型")
public enum PlatformType {

    @Desc("安卓")
    ANDROID,
    @Desc("苹果")
    IOS;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }
}
