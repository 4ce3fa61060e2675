/*
 * A merchant's decision on a refund: unaudited, agreed (the constant APPLY) or refused; getDesc
 * resolves labels through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("退款商户处理状态")
public enum ReturnSellerStatus {

    @Desc("未审核的")
    UNAUDITED,
    @Desc("同意")
    APPLY,
    @Desc("拒绝")
    REFUSE;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }

}
