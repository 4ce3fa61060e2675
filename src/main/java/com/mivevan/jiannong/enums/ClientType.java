/*
 * Lists client platforms, from PC, WeChat and mobile browsers to Android, iOS and native apps,
 * with ALL covering every client.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("客户端类型")
public enum ClientType {
    @Desc("PC")
    PC,
    @Desc("微信")
    WX,
    @Desc("移动端")
    MOBILE_PHONE,
    @Desc("安卓端")
    ANDROID,
    @Desc("IOS端")
    IOS,
    @Desc("原生手机客户端")
    APP,
    @Desc("所有")
    ALL;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
