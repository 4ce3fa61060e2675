/*
 * Logistics states of an order: awaiting shipment, shipped and awaiting receipt, not received, or
 * received; getDesc resolves labels through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("物流状态")
public enum ShippingStatus {

    @Desc("待发货")
    UNSHIPPED ,
    @Desc("待收货")
    SHIPPED ,
    @Desc("未收到")
    UNRECEIVE ,
    @Desc("已收货")
    RECEIVE;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }

}
