/*
 * Stock states with the constants of PurchaseOrderStatus minus TRANSPORT, under the same order
 * status label; getDesc resolves labels through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("订单状态")
public enum StockStatus {

    @Desc("已取消")
    CANCEL,
    @Desc("未确认")
    UNCONFIRMED,
    @Desc("已确认")
    CONFIRMED,
    @Desc("已完成")
    COMPLETED;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }

}
