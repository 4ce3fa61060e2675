/*
 * Carries a member's request to exchange points for goods: the member id marked @Principal,
 * parallel arrays of goods ids and quantities, an optional saved receiving-address id, a delivery
 * time window and a memo. It extends ServiceEvt and adds only plain accessors and a toString.
 */
package com.mivevan.jiannong.service.provide.jifen.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Arrays;

import javax.validation.constraints.NotNull;

/**
 *
 * 积分兑换订单实体处理
 *
 *
 */
public class JfOrderEvt extends ServiceEvt {

    @Desc("会员ID")
    @Principal
    @NotNull
    private Long uid;

    @Desc("商品ID集合")
    @NotNull
    private Long[] goodsIds;

    @Desc("商品数量，与商品一一对应")
    @NotNull
    private Integer[] quantity;

    @Desc("收货地址ID")
    private Long receiveId;

    @Desc("可收货时段")
    private String reciverTime;

    @Desc("附言")
    private String memo;

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public Long[] getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(Long[] goodsIds) {
        this.goodsIds = goodsIds;
    }

    public Integer[] getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer[] quantity) {
        this.quantity = quantity;
    }

    public Long getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(Long receiveId) {
        this.receiveId = receiveId;
    }

    public String getReciverTime() {
        return reciverTime;
    }

    public void setReciverTime(String reciverTime) {
        this.reciverTime = reciverTime;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the array contents, for example goodsIds=[3, 7], and prints a
        // null array as goodsIds=null.
        return "JfOrderEvt{" +
                "uid=" + uid +
                ", goodsIds=" + Arrays.toString(goodsIds) +
                ", quantity=" + Arrays.toString(quantity) +
                ", receiveId=" + receiveId +
                ", reciverTime='" + reciverTime + '\'' +
                ", memo='" + memo + '\'' +
                '}';
    }
}
