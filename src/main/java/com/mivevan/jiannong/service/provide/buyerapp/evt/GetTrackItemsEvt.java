/*
 * Request for getTrackItems naming the ordered goods line whose traceability items are wanted.
 */
package com.mivevan.jiannong.service.provide.buyerapp.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

@Desc("获取商品溯源信息")
public class GetTrackItemsEvt extends ServiceEvt {

    /**
     * Carries no validation annotation, so a null id passes this class unchecked.
     */
    @Desc("订单商品ID")
    private Long orderGoodsId;

    public Long getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(Long orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    @Override
    public String toString() {
        return "GetTrackItemsEvt{" +
                "orderGoodsId=" + orderGoodsId +
                '}';
    }
}
