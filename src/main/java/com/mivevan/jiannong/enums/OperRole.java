/*
 * Identifies who performed an operation: all eight member roles of MemberType plus two further
 * operators, PLATFORM and SYSTEM. Each is labelled through getDesc.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * <P>操作者类型</P>
 */
@Desc("操作者类型")
public enum OperRole {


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
    @Desc("城区配送中心")
    CITY_DELIVERY,

    /**
     * 小区配送
     */
    @Desc("小区配送中心")
    AREA_DELIVERY,
    /**
     * 平台
     */
    @Desc("平台")
    PLATFORM,

    /**
     * 系统
     */
    @Desc("系统")
    SYSTEM,
    /**
     * 小区代收
     */
    @Desc("小区代收")
    COLLECTION_DELIVERY;

    /**
     * PLATFORM and SYSTEM sit before COLLECTION_DELIVERY, so ordinals here do not line up with
     * MemberType: COLLECTION_DELIVERY is 9 here and 7 there. Mapping between the two must
     * therefore go through name(), not ordinal().
     */
    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }


}
