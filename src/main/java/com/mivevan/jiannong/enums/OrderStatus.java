/*
 * Lists the order states: cancelled, awaiting packing, awaiting payment, paid, refunded, shipped
 * and completed. Each is labelled through getDesc.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * <P>订单状态</P>
 */
@Desc("订单状态")
public enum OrderStatus {

    /**
     * 已取消
     */
    @Desc("已取消")
    CANCEL,
    /**
     * 待配货
     */
    @Desc("待配货")
    UNPACKED,
    /**
     * 待支付
     */
    @Desc("待支付")
    UNPAID,
    /**
     * 已付款
     */
    @Desc("已付款")
    PAID,
    /**
     * 已退款
     */
    @Desc("已退款")
    REFUND,

    /**
     * 已发货
     */
    @Desc("已发货")
    SHIPPED,

    /**
     * 已完成
     */
    @Desc("已完成")
    COMPLETED;

    /**
     * ordinal() follows declaration, with CANCEL at 0 and COMPLETED at 6, so comparing ordinals
     * does not rank a cancelled order after a completed one.
     */
    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }
}
