/*
 * Virtual product kinds: water purifier, mineraliser, or both together as HZZSQ_KHQ; getDesc
 * resolves labels through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("虚拟商品类型")
public enum VirtualCode {

    @Desc("净水器")
    HZZSQ,
    @Desc("矿化器")
    KHQ,
    @Desc("净水器+矿化器")
    HZZSQ_KHQ;

    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }
}
