/*
 * How a third-party payment is refunded: back along the original route, to PRE_DEPOSI, or
 * manually; getDesc resolves labels through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("退款方式（针对第三方支付）")
public enum RefundMethod {

    @Desc("原路返回")
    BACK,
    @Desc("预存款")
    PRE_DEPOSI,
    @Desc("手工退款")
    MANUAL,
    ;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }
}
