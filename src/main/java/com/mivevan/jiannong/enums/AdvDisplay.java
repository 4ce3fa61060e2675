/*
 * Lists how adverts are displayed, as a slideshow, several at once or a single advert, with labels
 * resolved through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * 广告展示方式
 */
@Desc("广告展示方式：0幻灯片 1多广告展示 2单广告展示.")
public enum AdvDisplay {
    @Desc("幻灯片")
    SLIDE,
    @Desc("多广告展示")
    MULTIPLE,
    @Desc("单广告展示")
    SINGLE;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
