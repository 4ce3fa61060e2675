/*
 * States of a city site's business category: pending review, available or closed; getDesc resolves
 * labels through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("城市站经营类目状态")
public enum StoreClassStatus {

    @Desc("待审核")
    PENDING,
    @Desc("可用")
    AVAILABLE,
    @Desc("关闭")
    CLOSE;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }
}
