/*
 * Tracks a complaint from new, through being passed to the accused party, appeal and arbitration,
 * to closed; getDesc resolves each label through EnumsStore by class and constant name.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * 投诉状态
 *
 */
@Desc("投诉状态")
public enum ComplainState {
    @Desc("新投诉")
    NEW,                                    // 新投诉
    @Desc("投诉通过转给被投诉人")
    PASS,                                   // 投诉通过转给被投诉人
    @Desc("被投诉人已申诉")
    APPEAL,                                 // 被投诉人已申诉
    @Desc("提交仲裁")
    ARBITRATION,    // 提交仲裁
    @Desc("已关闭")
    CLOSE;                                  // 已关闭

    public String getDesc(){
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
