/*
 * Blood-type constants; getDesc looks up the display label through EnumsStore.getDesc, passing
 * this enum's class and the constant name.
 */
package com.mivevan.jiannong.service.provide.member.enums;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.EnumsStore;

/**
 * 血型
 */
@Desc("血型")
public enum BloodType {
	A, B, AB, O;

	public String getDesc(){
		return EnumsStore.getDesc(getClass(), this.name());
	}
}
