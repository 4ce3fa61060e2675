/*
 * Three answer constants with a reflective getDesc.
 */
package com.mivevan.jiannong.service.provide.member.enums;

import com.dalvivia.commons.service.domain.Desc;

import java.lang.reflect.Field;

/**
 * 详细信息-是否想生小孩
 */
@Desc("详细信息-是否想生小孩")
public enum HaveBaby {
	/**
	 * None of these constants carries Desc, so getDesc returns the plain name, e.g. YES.
	 */
	YES,NO,UNCERTAIN;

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
