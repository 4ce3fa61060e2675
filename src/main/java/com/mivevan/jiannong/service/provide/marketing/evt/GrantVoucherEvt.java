/*
 * Carries a voucher-claim request: the ID of the claiming member and the ID of the voucher. Both
 * are boxed Longs added on top of whatever ServiceEvt holds, and each stays null until set.
 */
package com.mivevan.jiannong.service.provide.marketing.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

/**
 * 领取代金券
 */
@Desc("领取代金券")
public class GrantVoucherEvt extends ServiceEvt {

    @Desc("领取人ID")
    private Long ownerId;

    @Desc("代金券ID")
    private Long voucherId;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(Long voucherId) {
        this.voucherId = voucherId;
    }
}
