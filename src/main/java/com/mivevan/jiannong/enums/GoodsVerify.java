/*
 * Lists the review states of goods, pending, approved or refused, with labels resolved through
 * EnumsStore by class and name.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("商品审核状态")
public enum GoodsVerify {
    @Desc("审核中")
    PENDING,
    @Desc("审核通过")
    APPROVED,
    @Desc("拒绝")
    REFUSE;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
