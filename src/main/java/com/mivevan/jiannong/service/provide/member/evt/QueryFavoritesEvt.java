/*
 * Carries favorites query filters on top of ServiceQueryEvt: a member ID and a FavoritesType
 * value. Each stays null unless set.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.FavoritesType;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

/**
 * 查询收藏
 */
@Desc("查询收藏")
public class QueryFavoritesEvt extends ServiceQueryEvt {

    @Desc("会员ID")
    private Long memberId;

    /**
     * May be left null; this class gives null no meaning of its own, so how it filters is decided
     * where the query is handled.
     */
    @Desc("收藏类型")
    private FavoritesType type;

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public FavoritesType getType() {
        return type;
    }

    public void setType(FavoritesType type) {
        this.type = type;
    }
}
