/*
 * Lists the kinds of goods in this catalogue, physical, virtual such as top-ups, or exchanged in
 * store, with labels resolved through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("商品类型")
public enum JfGoodsType {
    @Desc("实物商品")
    GOODS,
    @Desc("虚拟商品（如充值类）")
    VIRTUAL,
    @Desc("兑换类商品（到店消费）")
    EXCHANGE;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
