package com.mivevan.caiduoduo.bean;

import com.mivevan.jiannong.service.provide.goods.info.GoodsClassInfo;

/**
 * A cell of the category grid; cells of one second-level class share a header id and group name.
 */
public class CategoryGridItem {
    private long headerId;
    private String groupName;
    private GoodsClassInfo goodsClassInfo;

    public long getHeaderId() {
        return headerId;
    }

    public void setHeaderId(long headerId) {
        this.headerId = headerId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public GoodsClassInfo getGoodsClassInfo() {
        return goodsClassInfo;
    }

    public void setGoodsClassInfo(GoodsClassInfo goodsClassInfo) {
        this.goodsClassInfo = goodsClassInfo;
    }
}
