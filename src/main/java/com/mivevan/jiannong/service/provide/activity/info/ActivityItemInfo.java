/*
 * Serializable wrapper around one GoodsInfo. Java serialization of it succeeds only if that
 * GoodsInfo, when present, is serializable too.
 */
package com.mivevan.jiannong.service.provide.activity.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.provide.goods.info.GoodsInfo;
import java.io.Serializable;

/**
 * 活动商品
 */
@Desc("活动商品")
public class ActivityItemInfo implements Serializable {

    @Desc("商品")
    private GoodsInfo goodsInfo;

    public GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }
}
