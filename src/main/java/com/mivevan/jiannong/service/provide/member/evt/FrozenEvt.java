/*
 * Requests freezing a member for a number of days; both fields are required, and the description
 * says -1 lifts the freeze. No range check exists, so 0 or other negative values such as -7 also
 * pass validation.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

@Desc("封闭用户请求")
public class FrozenEvt extends ServiceEvt {
	@Desc("会员ID")
	@NotNull
	private Long uid;
	
	@Desc("封闭天数（-1时，解除封闭）")
	@NotNull
	private Integer days;

	public FrozenEvt(){}
	public FrozenEvt(Long uid, Integer days) {
		this.uid = uid;
		this.days = days;
	}

	public Long getUid() {
		return uid;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public Integer getDays() {
		return days;
	}

	public void setDays(Integer days) {
		this.days = days;
	}

	@Override
	public String toString() {
		return "FrozenEvt{" +
				"uid=" + uid +
				", days=" + days +
				'}';
	}
}
