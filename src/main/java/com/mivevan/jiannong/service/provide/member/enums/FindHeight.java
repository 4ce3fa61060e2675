/*
 * Height-range filter: condition maps a choice to {lower, upper} bounds with -1 for an open end,
 * and meets tests one height against the same bands; getDesc reads Desc labels reflectively.
 */
package com.mivevan.jiannong.service.provide.member.enums;

import com.dalvivia.commons.service.domain.Desc;

import java.lang.reflect.Field;

/**
 * 征友条件-身高范围
 */
@Desc("征友条件-身高范围")
public enum FindHeight {
	@Desc("不限")
	UNLIMITED,@Desc("160以下")
	L1,@Desc("161-165cm")
	L2,@Desc("166-170cm")
	L3,@Desc("170以上")
	L4;

	/**
	 * @return 第一位为身高下限,第二位为身高上限;下限-1或上限-1代表“无”
	 */
	public static Integer[] condition(FindHeight findHeight) {
		// UNLIMITED and null both fall through to null, meaning no bounds.
		if (findHeight != null) {
			switch (findHeight) {
				case L1:
					// L1 is open below: {-1, 160}.
					return new Integer[]{-1,160};
				case L2:
					return new Integer[]{161,165};
				case L3:
					return new Integer[]{166,170};
				case L4:
					return new Integer[]{171,-1};
			}
		}

		return null;
	}

	public static boolean meets(FindHeight findHeight, Integer height){
		// UNLIMITED passes even with a null height; any other null gives false.
		if (UNLIMITED.equals(findHeight)) {
			return true;
		} else if (findHeight != null && height != null){
			switch (findHeight) {
				case L1:
					return height <= 160;
				case L2:
					return 161 <= height && height <= 165;
				case L3:
					return 166 <= height && height <= 170;
				case L4:
					// L4 starts at 171, matching condition's {171, -1}, so 170 falls in L3.
					return height >= 171;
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
