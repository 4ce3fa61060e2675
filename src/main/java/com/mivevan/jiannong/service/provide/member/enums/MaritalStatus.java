/*
 * Four marital-status constants; getDesc delegates to EnumsStore.getDesc with this enum's class
 * and constant name to obtain the label.
 */
package com.mivevan.jiannong.service.provide.member.enums;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.EnumsStore;

/**
 * 婚姻状况
 */
@Desc("婚姻状态")
public enum MaritalStatus {
	@Desc("未婚") UNMARRIED,
	@Desc("离异") DIVORCE,
	@Desc("丧偶") WIDOWED,
	@Desc("已婚") MARRIED;

	public String getDesc(){
		return EnumsStore.getDesc(this.getClass(), this.name());
	}
}
