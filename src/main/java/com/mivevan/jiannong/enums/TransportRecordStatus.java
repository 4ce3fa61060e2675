/*
 * Transport record states in the same order as PurchaseOrderStatus, with TRANSPORT labelled as
 * vehicle dispatched; getDesc resolves labels through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("运输单状态")
public enum TransportRecordStatus {

    @Desc("已取消")
    CANCEL,
    @Desc("未确认")
    UNCONFIRMED,
    @Desc("已确认")
    CONFIRMED,
    @Desc("已出车")
    TRANSPORT,
    @Desc("已完成")
    COMPLETED;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }

}
