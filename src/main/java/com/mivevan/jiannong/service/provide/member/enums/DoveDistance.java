/*
 * Three answer constants, each labelled by a Desc annotation that getDesc reads reflectively.
 */
package com.mivevan.jiannong.service.provide.member.enums;

import com.dalvivia.commons.service.domain.Desc;

import java.lang.reflect.Field;

/**
 * 肯不肯异地恋
 */
public enum DoveDistance {
	@Desc("能")
	YES,@Desc("不能")
	NO,@Desc("没想好")
	FASHIONABLE;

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
		// Reached only when no matching field carries Desc, so the plain constant name is
		// returned.
		return this.name();
	}
}
