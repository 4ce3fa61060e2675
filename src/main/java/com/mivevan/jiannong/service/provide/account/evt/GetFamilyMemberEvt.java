/*
 * Carries the member id for getFamilyMember. The id is set through the one-argument constructor or
 * the setter, and the no-argument constructor leaves it null.
 */
package com.mivevan.jiannong.service.provide.account.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

/**
 * 获取亲情号码事件
 */
@Desc("获取亲情号码")
public class GetFamilyMemberEvt extends ServiceEvt {

    @Desc("会员ID")
    @Principal
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public GetFamilyMemberEvt() {
    }

    public GetFamilyMemberEvt(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "GetFamilyMemberEvt{" +
                "id=" + id +
                '}';
    }
}
