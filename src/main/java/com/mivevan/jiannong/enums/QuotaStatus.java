/*
 * States of an activity package quota: enabled, cancelled or over; getDesc looks each label up in
 * EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("活动套餐状态")
public enum QuotaStatus {

    @Desc("可用")
    ENABLE,
    @Desc("取消")
    CANCEL,
    @Desc("结束")
    OVER;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }
}
