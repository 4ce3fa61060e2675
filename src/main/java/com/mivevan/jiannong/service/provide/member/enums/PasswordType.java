/*
 * Two password kinds, LOGIN and PAY; getDesc delegates the label lookup to EnumsStore.getDesc by
 * class and name.
 */
package com.mivevan.jiannong.service.provide.member.enums;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.EnumsStore;

/**
 * 密码类型
 */
@Desc("密码类型")
public enum PasswordType {
	@Desc("登录密码")LOGIN,@Desc("支付密码")PAY;

	public String getDesc(){
		return EnumsStore.getDesc(this.getClass(), this.name());
	}
}
