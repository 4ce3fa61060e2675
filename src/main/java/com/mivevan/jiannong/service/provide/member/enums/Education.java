/*
 * Education constants whose labels come from EnumsStore.getDesc; FindEducation.meets tests MIDDLE,
 * HIGH, COLLEGE4 and MASTER by identity.
 */
package com.mivevan.jiannong.service.provide.member.enums;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.EnumsStore;

/**
 * 学历
 */
@Desc("学历")
public enum Education {
	@Desc("初中及以下")
	MIDDLE,@Desc("高中及中专")
	HIGH,@Desc("专科")
	COLLEGE3,@Desc("本科")
	COLLEGE4,@Desc("硕士")
	MASTER;

	public String getDesc(){
		return EnumsStore.getDesc(this.getClass(), this.name());
	}
}
