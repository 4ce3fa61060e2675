/*
 * Lists the delivery channels for a message template: short message, in-site notice, push and
 * email. getDesc fetches each channel's label from EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * <P>消息模板类型</P>
 */
@Desc("消息模板类型")
public enum MessageTemplateType {

    /**
     * 短消息
     */
    @Desc("短消息")
    SM,

    /**
     * 站内消息
     */
    @Desc("站内消息")
    NOTICE,

    /**
     * 推送消息
     */
    @Desc("推送消息")
    PUSH,

    /**
     * 邮件消息
     */
    @Desc("邮件消息")
    EMAIL;


    /**
     * Keys on "SM", "NOTICE", "PUSH" or "EMAIL" under this class, apart from the event codes in
     * MessageTemplateCode.
     */
    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }
}
