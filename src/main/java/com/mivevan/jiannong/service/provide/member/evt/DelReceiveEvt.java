/*
 * Carries the IDs of shipping addresses to delete as a Long array, which is stored and returned by
 * the same reference.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

/**
 * 删除收货地址
 */
@Desc("删除收货地址")
public class DelReceiveEvt extends ServiceEvt {

    @Desc("地址ID")
    private Long[] ids;

    public Long[] getIds() {
        return ids;
    }

    public void setIds(Long[] ids) {
        this.ids = ids;
    }
}
