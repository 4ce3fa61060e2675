/*
 * Carries a login outcome: a success flag, a MemberInfo and a phone string, all public fields set
 * by the constructor.
 */
package com.mivevan.caiduoduo.eventbus;

import com.mivevan.jiannong.service.provide.member.info.MemberInfo;

public class LoginEvent {
	public boolean isSucc;
	public MemberInfo memberInfo;
	public String phone;

	public LoginEvent(boolean isSucc, MemberInfo memberInfo, String phone) {
		this.isSucc = isSucc;
		this.memberInfo = memberInfo;
		this.phone = phone;
	}

}
