/*
 * Share targets: WeChat friends, WeChat Moments or Weibo; getDesc resolves each label through
 * EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("分享类型")
public enum ShareType {

    @Desc("微信好友")
    WX_FRIEND,
    @Desc("微信朋友圈")
    WX_QUAN,
    @Desc("微博")
    WEIBO;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }
}
