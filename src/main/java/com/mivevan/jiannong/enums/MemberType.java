/*
 * Lists the kinds of member account, from buyer and seller through purchaser and supplier to the
 * transport and delivery roles. getDesc resolves each constant's @Desc label via EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * <P>会员类型</P>
 */

public enum MemberType {
    /**
     * 买家
     */
    @Desc("消费者")
    BUYER,

    /**
     * 卖家
     */
    @Desc("运营员")
    SELLER,

    /**
     * 采购员
     */
    @Desc("采购员")
    PURCHASER,

    /**
     * 供应商
     */
    @Desc("供应商")
    SUPPLIER,

    /**
     * 运输中心
     */
    @Desc("运输中心")
    TRANSPORT,

    /**
     * 城区配送
     */
    @Desc("城区配送")
    CITY_DELIVERY,

    /**
     * 小区配送
     */
    @Desc("小区配送")
    AREA_DELIVERY,

    /**
     * 小区代收
     */
    @Desc("小区代收")
    COLLECTION_DELIVERY;

    /**
     * Passes MemberType.class along with the identifier, so constants that share a name with
     * OperRole, such as BUYER, are still looked up separately by class.
     */
    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }

}
