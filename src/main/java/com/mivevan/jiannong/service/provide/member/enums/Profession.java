/*
 * Seven profession constants with Desc labels; getDesc fetches the label through
 * EnumsStore.getDesc, passing this enum's class and the constant name.
 */
package com.mivevan.jiannong.service.provide.member.enums;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.EnumsStore;

/**
 * 职业
 */
@Desc("职业")
public enum Profession {
	@Desc("在校学生")STUDENT,@Desc("军人")SOLDIER,@Desc("私营业主")BOSS,
	@Desc("企业职工")WORKER,@Desc("农业劳动者")FARMER,@Desc("政府机关/事业单位工作者")OFFICIAL,@Desc("其他")OTHER;

	public String getDesc(){
		return EnumsStore.getDesc(this.getClass(), this.name());
	}
}
