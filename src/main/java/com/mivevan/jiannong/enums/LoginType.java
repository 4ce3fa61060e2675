/*
 * Distinguishes the client a login came from (web, app or WX), with getDesc resolving each
 * constant's label through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * <P>
 * 登录方式
 * </P>
 */
@Desc("登录方式")
public enum LoginType {

    /**
     * WEB
     */
    @Desc("WEB")
    WEB,

    /**
     * APP
     */
    @Desc("APP")
    APP,

    /**
     * 微信
     */
    @Desc("WX")
    WX;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }

}
