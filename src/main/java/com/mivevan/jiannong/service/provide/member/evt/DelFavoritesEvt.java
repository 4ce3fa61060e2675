/*
 * Carries a member ID and the IDs of favorites to delete. The array is stored and returned by the
 * same reference, so later changes to it by either side show through.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

/**
 * 删除收藏
 */
@Desc("删除收藏")
public class DelFavoritesEvt extends ServiceEvt {

    @Desc("会员ID")
    private Long memberId;

    @Desc("收藏ID")
    private Long[] ids;

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public Long[] getIds() {
        return ids;
    }

    public void setIds(Long[] ids) {
        this.ids = ids;
    }
}
