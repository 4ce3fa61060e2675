/*
 * Age-range filter: condition turns a choice into {lower, upper} bounds with -1 for an open end,
 * meets tests one age against the same bands, and getDesc reads each constant's Desc label by
 * reflection.
 */
package com.mivevan.jiannong.service.provide.member.enums;

import com.dalvivia.commons.service.domain.Desc;

import java.lang.reflect.Field;

/**
 * 征友条件-年龄范围
 */
@Desc("征友条件-年龄范围")
public enum FindAge {
	@Desc("不限")
	UNLIMITED,@Desc("18-25岁")
	L1,@Desc("26-35岁")
	L2,@Desc("36-45岁")
	L3,@Desc("46-55岁")
	L4,@Desc("55岁以上")
	L5;

	/**
	 * @return 第一位为年龄下限,第二位为年龄上限;下限-1或上限-1代表“无”
	 */
	public static Integer[] condition(FindAge findAge){
		// UNLIMITED matches no case and falls through, like null, to return null, meaning no age
		// bounds.
		if (findAge != null) {
			switch (findAge) {
				case L1:
					return new Integer[]{18, 25};
				case L2:
					return new Integer[]{26, 35};
				case L3:
					return new Integer[]{36, 45};
				case L4:
					return new Integer[]{46, 55};
				case L5:
					return new Integer[]{56, -1};
			}
		}

		return null;
	}

	public static boolean meets(FindAge findAge, Integer age){
		// Tested before the null check, so UNLIMITED is true even for a null age; any other null
		// gives false.
		if (UNLIMITED.equals(findAge)) {
			return true;
		} else if (findAge != null && age != null){
			switch (findAge) {
				case L1:
					return 18 <= age && age <= 25;
				case L2:
					return 26 <= age && age <= 35;
				case L3:
					return 36 <= age && age <= 45;
				case L4:
					return 46 <= age && age <= 55;
				case L5:
					// Mirrors condition's {56, -1}: an age of 55 matches L4, not L5.
					return age >= 56;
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
