/*
 * Lists the states of an activity, from waiting for review through normal, cancelled and disabled
 * to over; getDesc resolves labels through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * 活动状态
 */
@Desc("活动状态")
public enum ActiveStatus {
    @Desc("等待审核")
    WAITING,
    @Desc("正常")
    NORMAL,
    @Desc("取消")
    CANCEL,
    @Desc("失效")
    DISABLED,
    @Desc("结束")
    OVER;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
