package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * Tells the buyer side from the seller side, with labels resolved through EnumsStore.
 */
public enum AuthType {
    @Desc("买家端")
    BUYER,
    @Desc("卖家端")
    SELLER;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
