/*
 * Lists the kinds of advert content, image, text, slideshow or Flash, with getDesc resolving each
 * label through EnumsStore by name.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * 广告类型
 */
@Desc("广告位")
public enum AdvType {
    @Desc("图片")
    IMAGE,
    @Desc("文字")
    TEXT,
    @Desc("幻灯片")
    SLIDE,
    @Desc("Flash")
    FLASH;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
