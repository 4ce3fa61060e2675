/*
 * Requests a user by ID with two flags, fromCache and loadExt, both defaulting to false. The
 * constructors set the ID alone or the ID with fromCache; loadExt changes only through its setter.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.dalvivia.commons.service.domain.Sign;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

@Desc("获取用户信息")
public class GetUserEvt extends ServiceEvt {

	@NotNull
	@Sign
	@Desc("用户ID")
	@Principal
	private Long id;

	@Desc("来自缓存")
	private Boolean fromCache = false;

	@Desc("加载扩展信息")
	@Ignore
	private Boolean loadExt = false;

	public GetUserEvt(){}

	public GetUserEvt(Long id) {
		this.id = id;
	}

	/**
	 * Passing null for fromCache replaces the false default with null.
	 */
	public GetUserEvt(Long id, Boolean fromCache) {
		this.id = id;
		this.fromCache = fromCache;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Boolean getFromCache() {
		return fromCache;
	}

	public void setFromCache(Boolean fromCache) {
		this.fromCache = fromCache;
	}

	public Boolean getLoadExt() {
		return loadExt;
	}

	public void setLoadExt(Boolean loadExt) {
		this.loadExt = loadExt;
	}

	@Override
	public String toString() {
		return "GetUserEvt{" +
				"id=" + id +
				", fromCache=" + fromCache +
				", loadExt=" + loadExt +
				'}';
	}
}
