/*
 * Lists login modes, each pairing the constant with a separate string code held in name, alongside
 * a @Desc label looked up by getDesc.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * 登陆模式
 */
@Desc("登陆模式")
public enum LoginModel {

    /**
     * 手机验证码登陆
     */
    @Desc("手机验证码登陆")
    PHONE_CODE("phoneCode"),

    /**
     * 密码登陆
     */
    @Desc("密码登陆")
    PASSWORD("password"),

    /**
     * 扫描二维码登陆
     */
    @Desc("扫描二维码登陆")
    SCAN_CODE("scan code");

    /**
     * Per-constant code such as "phoneCode" or "scan code"; it is distinct from the constant
     * identifier that Enum.name() returns.
     */
    private String name;

    LoginModel(String name) {
        this.name = name;
    }

    /**
     * Returns the code given to the constructor, for example "password" for PASSWORD, not the
     * identifier.
     */
    public String getName() {
        return name;
    }

    /**
     * Calls Enum.name(), not getName(), so PHONE_CODE is looked up under "PHONE_CODE" rather than
     * "phoneCode"; the private field does not affect name().
     */
    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }

}
