/*
 * Holds a request to change a member's mood text. It carries the member id, which is required and
 * marked @Principal and @Sign, the new text, which is required and marked @Sign, and an
 * unannotated timestamp.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.dalvivia.commons.service.domain.Sign;
import com.mivevan.jiannong.service.common.annotation.Principal;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

/**
 * 修改用户心情请求
 */
@Desc("修改用户心情请求")
public class ModifyRecentEvt extends ServiceEvt {

	@Desc("用户ID")
	@Sign @Principal @NotNull
	private Long id;


	private Long modifyRecentTimestamp;

	@Desc("心情签名")
	@Sign @NotNull
	private String recent;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getRecent() {
		return recent;
	}

	public void setRecent(String recent) {
		this.recent = recent;
	}

	public Long getModifyRecentTimestamp() {
		return modifyRecentTimestamp;
	}

	public void setModifyRecentTimestamp(Long modifyRecentTimestamp) {
		this.modifyRecentTimestamp = modifyRecentTimestamp;
	}

	@Override
	public String toString() {
		return  "ModifyRecentEvt{" +
				"id=" + id +
				", recent='" + recent + '\'' +
				", modifyRecentTimestamp=" + modifyRecentTimestamp +
				'}';
	}
}
