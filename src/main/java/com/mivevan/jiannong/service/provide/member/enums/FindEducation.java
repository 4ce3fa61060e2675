/*
 * Minimum-education filter: meets decides whether an Education value satisfies the chosen level,
 * and getDesc returns each constant's Desc label via reflection.
 */
package com.mivevan.jiannong.service.provide.member.enums;

import com.dalvivia.commons.service.domain.Desc;

import java.lang.reflect.Field;

/**
 * 征友条件-学历要求
 */
@Desc("征友条件-年龄范围")
public enum FindEducation {
	@Desc("不限")
	UNLIMITED,@Desc("高中/中专及以上")
	L1,@Desc("大专及以上")
	L2,@Desc("本科及以上")
	L3;

	public static boolean meets(FindEducation findEducation, Education education){
		// UNLIMITED is true even for a null education; otherwise any null argument gives false.
		if (UNLIMITED.equals(findEducation)) {
			return true;
		}else if (findEducation != null && education != null){
			switch (findEducation){
				case L1:
					// L1 rejects only MIDDLE.
					return !education.equals(Education.MIDDLE);
				case L2:
					// L2 rejects MIDDLE and HIGH, so COLLEGE3 and above pass.
					return education.equals(Education.MIDDLE) || education.equals(Education.HIGH) ? false : true;
				case L3:
					// L3 accepts only COLLEGE4 and MASTER.
					return education.equals(Education.COLLEGE4) || education.equals(Education.MASTER);
				default:
					return false;
			}
		}

		return false;
	}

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
