/*
 * Pairs a store name with its order total, as one row of a store sales ranking; both fields start
 * null, and no sorting or ranking happens here.
 */
package com.mivevan.jiannong.service.provide.stat.info;

import com.dalvivia.commons.service.domain.Desc;

import java.io.Serializable;

@Desc("店铺销量排名")
public class PlatformStoreSalesStatInfo implements Serializable {

    @Desc("店铺名称")
    private String storeName;

    /**
     * An Integer, unlike the Long totalOrderPrice in PlatformStatInfo, so a store total above
     * 2,147,483,647 cannot be held here.
     */
    @Desc("下单金额")
    private Integer totalOrderPrice;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Integer getTotalOrderPrice() {
        return totalOrderPrice;
    }

    public void setTotalOrderPrice(Integer totalOrderPrice) {
        this.totalOrderPrice = totalOrderPrice;
    }

    @Override
    public String toString() {
        // The output begins with a space before the class name.
        return " PlatformStoreSalesStatInfo{" +
                "storeName='" + storeName + '\'' +
                ", totalOrderPrice=" + totalOrderPrice +
                '}';
    }
}
