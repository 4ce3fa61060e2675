/*
 * Identifies one of four external open platforms, with getDesc resolving each constant's label via
 * EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * <P>
 * 开放平台类型
 * </P>
 */
@Desc("开放平台类型")
public enum OpenType {

    /**
     * 微信
     */
    @Desc("微信")
    WEIXIN,

    /**
     * 支付宝
     */
    @Desc("支付宝")
    ALIPAY,

    /**
     * QQ
     */
    @Desc("QQ")
    QZONE,

    /**
     * 微博
     */
    @Desc("微博")
    WEIBO;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }


}
