/*
 * Lists the kinds of content shown, an image or a weex page, with labels resolved through
 * EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * 内容类型
 */
@Desc("内容类型")
public enum ContentType {
    @Desc("图片")
    IMAGE,
    @Desc("weex页面")
    WEEX_VIEW;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
