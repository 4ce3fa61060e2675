/*
 * Lists the kinds of goods on sale, presale, virtual or physical, with labels resolved through
 * EnumsStore by class and name.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("商品类型")
public enum BuyType {
    @Desc("预售商品")
    NEXT_DAY,
    @Desc("虚拟商品")
    VIRTUAL,
    @Desc("实物商品")
    GOODS;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
