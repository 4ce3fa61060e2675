/*
 * Delivery options, door-to-door as SELF_DELIVERY or logistics as DELIVERY; getDesc resolves
 * labels through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * 配送方式
 */
@Desc("配送方式")
public enum ShippingMethod {
    @Desc("送货上门")
    SELF_DELIVERY,
    @Desc("物流配送")
    DELIVERY;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }
}
