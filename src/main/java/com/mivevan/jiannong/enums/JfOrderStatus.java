/*
 * Lists the states of a points order, each constant tagged with a @Desc label; getDesc turns a
 * constant into display text through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * <P>
 * 积分订单状态
 * </P>
 */
@Desc("积分订单状态")
public enum JfOrderStatus {

    /**
     * 新建
     */
    @Desc("新建")
    NEW,

    /**
     * 已支付
     */
    @Desc("已支付")
    PAID,

    /**
     * 已发货
     */
    @Desc("已发货")
    SHIPPED,

    /**
     * 已完成
     */
    @Desc("已完成")
    COMPLETED,

    /**
     * 已关闭
     */
    @Desc("已关闭")
    CLOSED;

    /**
     * Delegates with this enum's class and the constant's name() as the key, so renaming a
     * constant such as PAID changes what EnumsStore is asked for.
     */
    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }

}
