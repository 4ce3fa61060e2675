/*
 * Holds the input for requesting a phone verification code: a phone number that validation
 * requires to be non-null and that is marked @Sign, an optional user id, and a text-message flag.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.dalvivia.commons.service.domain.Sign;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

/**
 * 获取手机验证码请求
 */
@Desc("获取手机验证码请求")
public class GetValidateCodeEvt extends ServiceEvt {

	/**
	 * Has no default, so it stays null, not false, unless a caller sets it.
	 */
	@Desc("是否下发验证码短信")
	private Boolean sendSm;

	@Desc("用户ID（重新绑定时使用）")
	private Long uid;

	@Desc("要获验证码的手机")
	@Sign @NotNull
	private String mobilePhone;

	public GetValidateCodeEvt(){

	}

	/**
	 * Sets only the phone; uid and sendSm stay null.
	 */
	public GetValidateCodeEvt(String mobilePhone){
		this.mobilePhone = mobilePhone;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public Long getUid() {
		return uid;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public Boolean getSendSm() {
		return sendSm;
	}

	public void setSendSm(Boolean sendSm) {
		this.sendSm = sendSm;
	}

	@Override
	public String toString() {
		return "GetValidateCodeEvt{" +
				"mobilePhone='" + mobilePhone + '\'' +
				", uid=" + uid +
				", sendSm=" + sendSm +
				'}';
	}
}
