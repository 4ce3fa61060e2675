/*
 * Recharge request that carries the member ID and the amount on top of the fields ServiceEvt
 * provides.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

/**
 * 充值
 */
@Desc("充值")
public class RechargeEvt extends ServiceEvt {

    @Desc("会员ID")
    private Long memberId;

    /**
     * The amount is in whole fen, so 12.50 yuan is sent as 1250; because it is an Integer, it may
     * be null.
     */
    @Desc("金额(分)")
    private Integer amount;

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }
}
