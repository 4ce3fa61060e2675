/*
 * Carries voucher query filters on top of ServiceQueryEvt: a store ID, a member ID and an expiry
 * flag. Each is a nullable boxed value set through a plain setter.
 */
package com.mivevan.jiannong.service.provide.marketing.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

/**
 * 查询代金券
 */
@Desc("查询代金券")
public class QueryVoucherEvt extends ServiceQueryEvt {

    @Desc("店铺ID")
    private Long storeId;

    @Desc("会员ID")
    private Long memberId;

    /**
     * A Boolean, so it has three states: true, false, or null when it was never set.
     */
    @Desc("是否过期")
    private Boolean exped;

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public Boolean getExped() {
        return exped;
    }

    public void setExped(Boolean exped) {
        this.exped = exped;
    }
}
