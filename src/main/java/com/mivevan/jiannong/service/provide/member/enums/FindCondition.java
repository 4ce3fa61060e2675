/*
 * Four requirement levels, UNLIMITED through LOW, with no condition or meets helper; getDesc scans
 * the declared fields for this constant's name and returns its Desc value, or the name when
 * absent.
 */
package com.mivevan.jiannong.service.provide.member.enums;

import com.dalvivia.commons.service.domain.Desc;

import java.lang.reflect.Field;

/**
 * 征友条件-交友要求
 */
@Desc("征友条件-交友要求")
public enum FindCondition {
	@Desc("不限")
	UNLIMITED,@Desc("高物质")
	HIGH,@Desc("中物质")
	MEDIUM,@Desc("低物质")
	LOW;

	public String getDesc() {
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
