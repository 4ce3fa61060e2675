/*
 * Trial application states: awaiting review, passed, failed, activity disabled, or over; getDesc
 * resolves labels through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("试用申请状态")
public enum TrialApplyStatus {

    @Desc("等待审核")
    WAITING,
    @Desc("申请通过")
    PASS,
    @Desc("申请失败")
    FAIL,
    @Desc("活动失效")
    DISABLED,
    @Desc("结束")
    OVER;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }
}
