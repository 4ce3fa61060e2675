/*
 * Request for getValidateImage: a key that is required and marked @Sign, a code length that
 * defaults to 4, and a base64 flag that defaults to false.
 */
package com.mivevan.jiannong.service.provide.system.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.dalvivia.commons.service.domain.Sign;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

/**
 * 获取验证码图片
 */
public class GetValidateImageEvt extends ServiceEvt {

    @Desc("要获验证码的key")
    @Sign
    @NotNull
    private String key;

    /**
     * Boxed Integer, so setLength(null) stores null in place of the default 4.
     */
    @Desc("验证码长度，默认4")
    private Integer length = 4;

    /**
     * Defaults to false; set it true to ask for the image as base64 text.
     */
    @Desc("返回图片base64编码")
    private Boolean returnBase64 = false;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }


    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public Boolean getReturnBase64() {
        return returnBase64;
    }

    public void setReturnBase64(Boolean returnBase64) {
        this.returnBase64 = returnBase64;
    }
}
