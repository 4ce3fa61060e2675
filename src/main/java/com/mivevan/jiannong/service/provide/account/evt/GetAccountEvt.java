/*
 * Request carrying one member ID alongside the client ID, timestamp and signature it inherits from
 * ServiceEvt.
 */
package com.mivevan.jiannong.service.provide.account.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

/**
 * 获取账户
 */
@Desc("获取账户")
public class GetAccountEvt extends ServiceEvt {

    @Desc("会员ID")
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
