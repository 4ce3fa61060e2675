/*
 * Carries one SMS request in one of two forms: literal content, or a template id with variables
 * given as a positional array or a name-to-value map. The target number is required and limited to
 * 11 characters, and content is limited to 200 characters. sendMode defaults to ASYNC unless the
 * three-argument content constructor or the setter overrides it.
 */
package com.mivevan.jiannong.service.provide.message.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.dalvivia.commons.service.domain.Sign;
import com.mivevan.jiannong.service.common.model.ServiceEvt;
import com.mivevan.jiannong.service.provide.system.enums.SendMode;

import java.util.Arrays;
import java.util.Map;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 *
 * 发送短信请求
 *
 */
@Desc("发送短信请求")
public class SendSmEvt extends ServiceEvt {


    @Desc("发送到的手机号码")
    @Sign
    @Size(max = 11)
    @NotNull
    private String mobilePhone;


    @Desc("短信内容")
    @Size(max = 200)
    private String content;

    @Ignore
    @Desc("发送模式")
    private SendMode sendMode = SendMode.ASYNC;

    /**模板变量 begin***/
    @Desc("模板ID")
    private String templateId;


    /**
     * templateDatas holds positional values; templateParams below holds the same kind of values
     * keyed by name.
     */
    @Desc("模板变量")
    private String[] templateDatas;


    @Desc("模板变量（map）")
    private Map<String,String> templateParams;
    /**模板变量 end***/

    public SendSmEvt() {
    }

    /**
     * Keeps the ASYNC default because sendMode is not touched here.
     */
    public SendSmEvt(String mobilePhone, String content){
        this.mobilePhone = mobilePhone;
        this.content = content;
    }

    public SendSmEvt(String mobilePhone, String content, SendMode sendMode){
        this.mobilePhone = mobilePhone;
        this.content = content;
        this.sendMode = sendMode;
    }

    /**
     * The template form leaves content null and sendMode ASYNC, and it sets only the array-style
     * variables.
     */
    public SendSmEvt(String mobilePhone, String templateId, String[] templateDatas) {
        this.mobilePhone = mobilePhone;
        this.templateId = templateId;
        this.templateDatas = templateDatas;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public SendMode getSendMode() {
        return sendMode;
    }

    public void setSendMode(SendMode sendMode) {
        this.sendMode = sendMode;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String[] getTemplateDatas() {
        return templateDatas;
    }

    public void setTemplateDatas(String[] templateDatas) {
        this.templateDatas = templateDatas;
    }

    public Map<String, String> getTemplateParams() {
        return templateParams;
    }

    public void setTemplateParams(Map<String, String> templateParams) {
        this.templateParams = templateParams;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the array's elements instead of an identity hash, and prints null
        // when the array is unset.
        return "SendSmEvt{" +
                "mobilePhone='" + mobilePhone + '\'' +
                ", content='" + content + '\'' +
                ", templateId='" + templateId + '\'' +
                ", templateDatas=" + Arrays.toString(templateDatas) +
                ", templateParams=" + templateParams +
                ", sendMode=" + sendMode +
                '}';
    }
}
