/*
 * Carries a request to add a favorite: a member ID, a FavoritesType and the ID of the favorited
 * item, each required non-null by Bean Validation. Callers use either the three-argument
 * constructor or the empty constructor followed by the setters, and toString prints all three
 * fields.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.FavoritesType;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

@Desc("增加收藏请求")
public class AddFavoritesEvt extends ServiceEvt {
	@NotNull
	@Principal
	@Desc("会员ID")
	private Long memberId;
	
	@NotNull
	@Desc("收藏类型")
	private FavoritesType type;
	
	@NotNull
	@Desc("收藏ID")
	private Long refId;

	/**
	 * Leaves all three fields null, so validation fails until every setter has been called.
	 */
	public AddFavoritesEvt(){
		
	}

    public AddFavoritesEvt(Long memberId, FavoritesType type, Long refId) {
        this.memberId = memberId;
        this.type = type;
        this.refId = refId;
    }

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

    public Long getRefId() {
        return refId;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    @Override
    public String toString() {
        return "AddFavoritesEvt{" +
                "memberId=" + memberId +
                ", type=" + type +
                ", refId=" + refId +
                '}';
    }
}
