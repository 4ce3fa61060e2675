/*
 * Carries one MemberReceiveInfo in a public field set by its only constructor.
 */
package com.mivevan.caiduoduo.eventbus;

import com.mivevan.jiannong.service.provide.member.info.MemberReceiveInfo;

public class AddressSelectEvent {
	public MemberReceiveInfo receiveInfo;

	public AddressSelectEvent(MemberReceiveInfo receiveInfo) {
		this.receiveInfo = receiveInfo;
	}

}
