/*
 * Five income bands L1 to L5, lowest first, labelled by Desc and read reflectively in getDesc.
 */
package com.mivevan.jiannong.service.provide.member.enums;

import com.dalvivia.commons.service.domain.Desc;

import java.lang.reflect.Field;

/**
 * 收入
 */
@Desc("收入")
public enum Income {
	/**
	 * FindIncome.condition and meets refer to these constants by name, so adding or renaming a
	 * band changes their results.
	 */
	@Desc("2000以下")
	L1,@Desc("2000-5000")
	L2,@Desc("5000-10000")
	L3,@Desc("10000-20000")
	L4,@Desc("20000以上")
	L5;

	public String getDesc(){
		Field[] fields = this.getDeclaringClass().getDeclaredFields();
		for (Field field : fields) {
			if (field.getName().equals(this.name())) {
				if (field.isAnnotationPresent(Desc.class)) {
					Desc desc = field.getAnnotation(Desc.class);
					return desc.value();
				}
			}
		}
		return this.name();
	}
}
