/*
 * Four housing constants; getDesc finds the declared field named after this constant and returns
 * its Desc value, falling back to name() when no annotation is found.
 */
package com.mivevan.jiannong.service.provide.member.enums;

import com.dalvivia.commons.service.domain.Desc;

import java.lang.reflect.Field;

/**
 * 居住情况
 */
@Desc("居住情况")
public enum HousingSituation {
	@Desc("已购房")
	HOMEOWNER,@Desc("租房")
	RENTAL,@Desc("与父母同住")
	WITH_PARENTS,@Desc("其他")
	OTHER;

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
