/*
 * Tells a general feedback entry from a large-customer registration, with labels resolved through
 * EnumsStore by name.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * 意见反馈类型
 */
@Desc("意见反馈类型")
public enum FeedBackType {
    @Desc("意见反馈")
    FEED_BACK,
    @Desc("大客户登记")
    BIG_CUSTOMER;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
