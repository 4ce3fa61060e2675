/*
 * Lists the lifecycle states of goods, from unreleased and normal to off the shelf, in violation
 * or deleted, with labels resolved through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

@Desc("商品状态")
public enum GoodsStatus {
    @Desc("未发布")
    UNRELEASED,
    @Desc("正常")
    NORMAL,
    @Desc("下架")
    SOLDOUT,
    @Desc("违规")
    VIOLATION,
    @Desc("已删除")
    DELETED;

    public String getDesc() {
        return EnumsStore.getDesc(getClass(), this.name());
    }
}
