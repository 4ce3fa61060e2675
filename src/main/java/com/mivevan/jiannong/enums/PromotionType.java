/*
 * Promotion channels: WeChat, client app or website; getDesc resolves each label through
 * EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("推广类型")
public enum PromotionType {

    @Desc("微信")
    WX,
    @Desc("客户端")
    APP,
    @Desc("网站")
    WEB;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }
}
