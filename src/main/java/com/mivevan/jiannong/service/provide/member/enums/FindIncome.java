/*
 * Minimum-income filter over Income bands: condition lists the Income constants a choice admits,
 * and meets tests one Income against the same sets; getDesc reads Desc labels by reflection.
 */
package com.mivevan.jiannong.service.provide.member.enums;

import com.dalvivia.commons.service.domain.Desc;

import java.lang.reflect.Field;

/**
 * 征友条件-收入范围
 */
@Desc("征友条件-收入范围")
public enum FindIncome {
	@Desc("不限")
	UNLIMITED,@Desc("2000以上")
	L1,@Desc("5000以上")
	L2,@Desc("10000以上")
	L3;

	public static Income[] condition(FindIncome findIncome) {
		// UNLIMITED and null fall through to null rather than listing all bands.
		if (findIncome != null) {
			switch (findIncome) {
				case L1:
					// Each level drops one more low band: L1 excludes Income.L1, L2 also excludes
					// Income.L2, L3 keeps only L4 and L5.
					return new Income[]{Income.L2,Income.L3,Income.L4,Income.L5};
				case L2:
					return new Income[]{Income.L3,Income.L4,Income.L5};
				case L3:
					return new Income[]{Income.L4,Income.L5};
			}
		}

		return null;
	}

	public static boolean meets(FindIncome findIncome, Income income){
		if (UNLIMITED.equals(findIncome)) {
			return true;
		} else if (findIncome != null && income != null){
			switch (findIncome) {
				case L1:
					// Kept in step with condition; e.g. L2 with Income.L3 passes, with Income.L2
					// fails.
					return !income.equals(Income.L1);
				case L2:
					return !income.equals(Income.L1) && !income.equals(Income.L2);
				case L3:
					return income.equals(Income.L4) || income.equals(Income.L5);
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
