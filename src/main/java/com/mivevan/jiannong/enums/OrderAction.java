/*
 * Names the events recorded on an order: creation; cancellation by buyer, platform or seller;
 * payment; price adjustment; refund and return requests; shipping and receipt; and the recycle-bin
 * moves of delete, restore and clear. getDesc resolves each event's label through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * <P>订单事件类型</P>
 */
@Desc("订单事件类型")
public enum OrderAction {

    /**
     * 创建订单
     */
    @Desc("创建订单")
    CREATE,

    /**
     * 买家取消
     */
    @Desc("买家取消")
    BYUER_CANCEL,

    /**
     * 平台取消
     */
    @Desc("平台取消")
    PLATFORM_CANCEL,
    
    /**
     * 卖家取消
     */
    @Desc("卖家取消")
    SELLER_CANCEL,
    /**
     * 收款
     */
    @Desc("收款")
    PAYMENT,

    /**
     * 调价
     */
    @Desc("调价")
    OFFSET_PRICE,

    /**
     * 申请退款
     */
    @Desc("申请退款")
    REFUND,

    /**
     * 申请退货
     */
    @Desc("申请退货")
    RETURN,

    /**
     * 发货
     */
    @Desc("发货")
    SHIPPING,

    /**
     * 收货
     */
    @Desc("收货")
    COMPLETE,

    /**
     * 放入回收站
     */
    @Desc("放入回收站")
    DELETE,
    /**
     * 从回收站还原
     */
    @Desc("从回收站还原")
    UNDELETE,
    /**
     * 彻底删除
     */
    @Desc("彻底删除")
    CLEAR;

    /**
     * The receipt action is COMPLETE here, while the similarly named status in OrderStatus is
     * COMPLETED. OrderStatus.valueOf on this constant's name() would therefore throw
     * IllegalArgumentException, so the two enums cannot be converted by shared name.
     */
    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }


}
