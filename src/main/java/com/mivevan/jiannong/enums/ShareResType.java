/*
 * Resources a share can point to: the app, new-user referral, a city site or goods; getDesc
 * resolves each label through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("分享资源类型")
public enum ShareResType {

    @Desc("APP")
    APP,
    @Desc("新人推荐")
    NEW,
    @Desc("城市站")
    STORE,
    @Desc("商品")
    GOODS;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }
}
