/*
 * Wraps a single Integer count of new stores with an accessor pair and a toString.
 */
package com.mivevan.jiannong.service.provide.stat.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

@Desc("平台新增店铺统计")
public class PlatformNewStoreCountInfo implements Serializable{

    /**
     * 新增店铺数量
     */
    @Desc("新增店铺数量")
    private Integer newStoreCount;

    public Integer getNewStoreCount() {
        return newStoreCount;
    }

    public void setNewStoreCount(Integer newStoreCount) {
        this.newStoreCount = newStoreCount;
    }

    /**
     * Prints newStoreCount=null when no count has been set, because the field has no default.
     */
    @Override
    public String toString() {
        return "PlatformNewStoreCountInfo{" +
                "newStoreCount=" + newStoreCount +
                '}';
    }
}
