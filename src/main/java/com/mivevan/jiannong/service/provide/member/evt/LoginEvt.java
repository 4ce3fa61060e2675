/*
 * Carries the fields of a login request, covering password, phone-code and image-captcha input,
 * plus the client IP and the kind of member and client. Only password and type are required by
 * @NotNull. type, loginType, hasCaptcha and loginModel start with defaults, so a request that sets
 * just a password still has a type of BUYER, a loginType of WEB, hasCaptcha false and a loginModel
 * of PASSWORD. toString masks the password.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.dalvivia.commons.service.domain.Sign;
import com.mivevan.jiannong.enums.LoginModel;
import com.mivevan.jiannong.enums.LoginType;
import com.mivevan.jiannong.enums.MemberType;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * 登录请求
 */
@Desc("登录请求")
public class LoginEvt extends ServiceEvt{

	@Desc("图片验证码")
	private String captcha;

	@Desc("图片验证码key")
	private String captchaKey;

	@Desc("手机号码")
	private String mobilePhone;

	@Desc("登录密码")
	@Sign @NotNull
	private String password;

	@Desc("手机验证码")
	private String phoneCode;

	@Desc("登录IP")
	@Size(max = 20)
	private String remoteIp;

	@Desc("用户类型")
	@NotNull
	private MemberType type = MemberType.BUYER;

	@Desc("登录方式")
	private LoginType loginType = LoginType.WEB;

	@Desc("用户名")
	private String userName;

	/**
	 * Defaults to false, but setHasCaptcha(null) can still make it null.
	 */
	@Desc("是否使用图片验证码")
	private Boolean hasCaptcha = false;

	@Desc("登陆模式")
	private LoginModel loginModel = LoginModel.PASSWORD;

	public MemberType getType() {
		return type;
	}

	public void setType(MemberType type) {
		this.type = type;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getRemoteIp() {
		return remoteIp;
	}

	public void setRemoteIp(String remoteIp) {
		this.remoteIp = remoteIp;
	}

	public LoginType getLoginType() {
		return loginType;
	}

	public void setLoginType(LoginType loginType) {
		this.loginType = loginType;
	}

	public Boolean getHasCaptcha() {
		return hasCaptcha;
	}

	public void setHasCaptcha(Boolean hasCaptcha) {
		this.hasCaptcha = hasCaptcha;
	}

	public String getCaptcha() {
		return captcha;
	}

	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}

	public String getPhoneCode() {
		return phoneCode;
	}

	public void setPhoneCode(String phoneCode) {
		this.phoneCode = phoneCode;
	}

	public LoginModel getLoginModel() {
		return loginModel;
	}

	public void setLoginModel(LoginModel loginModel) {
		this.loginModel = loginModel;
	}

	public String getCaptchaKey() {
		return captchaKey;
	}

	public void setCaptchaKey(String captchaKey) {
		this.captchaKey = captchaKey;
	}

	@Override
	public String toString() {
		// The password shows as ****** when set and as the text null when unset, so "abc" becomes
		// password='******'. The other fields, captcha and phoneCode included, appear as given.
		return  "LoginEvt{" +
				"type=" + type +
				", userName='" + userName + '\'' +
				", mobilePhone='" + mobilePhone + '\'' +
				", password='" + (password == null ? null : "******") + '\'' +
				", remoteIp='" + remoteIp + '\'' +
				", loginType=" + loginType +
				", hasCaptcha=" + hasCaptcha +
				", captcha='" + captcha + '\'' +
				", phoneCode='" + phoneCode + '\'' +
				", loginModel=" + loginModel +
				", captchaKey='" + captchaKey + '\'' +
				'}';
	}
}
