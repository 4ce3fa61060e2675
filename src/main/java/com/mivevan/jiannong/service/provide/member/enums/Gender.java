/*
 * Three gender constants whose getDesc delegates to EnumsStore.getDesc, passing this enum's class
 * and the constant name.
 */
package com.mivevan.jiannong.service.provide.member.enums;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.EnumsStore;

/**
 * 性别
 */
@Desc("性别")
public enum Gender {
	/**
	 * 男
	 */
	@Desc("男")
	MAN,
	/**
	 * 女
	 */
	@Desc("女")
	WOMEN,
	/**
	 * 保密
	 */
	@Desc("保密")
	SECRET;

	public String getDesc(){
		return EnumsStore.getDesc(this.getClass(), this.name());
	}
}
