/*
 * Requests member information by token. fromCache defaults to true, so the empty constructor plus
 * setToken leaves it true unless a caller changes it.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.dalvivia.commons.service.domain.Sign;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

@Desc("获取用户信息")
public class GetMemberTokenEvt extends ServiceEvt {

	@NotNull
	@Sign
	@Desc("TOKEN")
	private String token;

	@Desc("来自缓存")
	private Boolean fromCache = true;
	
	public GetMemberTokenEvt(){}
	
	/**
	 * Assigns fromCache as given, so passing null replaces the true default with null.
	 */
	public GetMemberTokenEvt(String token,Boolean fromCache) {
		this.token = token;
		this.fromCache = fromCache;
	}
	
	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public Boolean getFromCache() {
		return fromCache;
	}

	public void setFromCache(Boolean fromCache) {
		this.fromCache = fromCache;
	}

	@Override
	public String toString() {
		return "GetMemberTokenEvt{" +
				"token='" + token + '\'' +
				", fromCache=" + fromCache +
				'}';
	}
}
