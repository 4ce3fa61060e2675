/*
 * Holds a request to bind a promotion to a member. The member ID, a PromotionType and a string
 * identifying the promoted user must be non-null, while the promotion code may stay null. With
 * only the implicit no-argument constructor, every value comes in through setters, and toString
 * quotes the two string fields.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.PromotionType;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

@Desc("增加推广绑定")
public class BindMemberPromotionEvt extends ServiceEvt {
	@Desc("会员ID")
	@NotNull
	@Principal
	private Long memberId;
	
	@Desc("推广类型")
	@NotNull
	private PromotionType type;
	
	@Desc("被推广用户标识")
	@NotNull
	private String uuid;
	
	@Desc("推广码")
	private String code;

	public Long getMemberId() {
		return memberId;
	}

	public void setMemberId(Long memberId) {
		this.memberId = memberId;
	}

	public PromotionType getType() {
		return type;
	}

	public void setType(PromotionType type) {
		this.type = type;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
	
	@Override
    public String toString() {
		return "BindMemberPromotionEvt{" +
				"memberId=" + memberId +
				", type=" + type +
				", uuid='" + uuid + '\'' +
				", code='" + code + '\'' +
				'}';
    }
}
