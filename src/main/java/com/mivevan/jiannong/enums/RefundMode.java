/*
 * Refund targets, PRE_DEPOSI or the original route; unlike RefundMethod there is no manual option.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("退款方式")
public enum RefundMode {

    @Desc("退到预存款")
    PRE_DEPOSI,
    @Desc("原路返回")
    DOUBLE_BACK;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }

}
