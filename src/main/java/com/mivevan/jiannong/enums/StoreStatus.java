/*
 * City site states: shut, operating normally, or under review; getDesc resolves labels through
 * EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("城市站状态")
public enum StoreStatus {

    @Desc("关闭停业")
    SHUT,
    @Desc("正常营业")
    NORMAL,
    @Desc("审核中")
    PENDING;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }
}
