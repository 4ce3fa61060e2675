/*
 * Twelve zodiac constants, each carrying a Desc label that getDesc reads back by reflection.
 */
package com.mivevan.jiannong.service.provide.member.enums;

import com.dalvivia.commons.service.domain.Desc;

import java.lang.reflect.Field;

/**
 * 星座
 */
@Desc("星座")
public enum Constellation {
	@Desc("摩羯座")Capricorn,@Desc("水瓶座")Aquarius,@Desc("双鱼座")Pisces,
	@Desc("白羊座")Aries,@Desc("金牛座")Taurus,@Desc("双子座")Gemini,
	@Desc("巨蟹座")Cancer,@Desc("狮子座")Leo,@Desc("处女座")Virgo,
	@Desc("天秤座")Libra,@Desc("天蝎座")Scorpio,@Desc("射手座")Sagittarius;

	public String getDesc(){
		// Scans the enum's declared fields for the one named like this constant and returns its
		// Desc value; if that field has no annotation, the loop ends and the raw name() is
		// returned.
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
