/*
 * Splits notice messages into system notices and trade notices, each labelled through getDesc and
 * EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * <P>
 * 通知消息类型
 * </P>
 */
@Desc("通知消息类型")
public enum NoticeMessageType {

    /**
     * 系统通知
     */
    @Desc("系统通知")
    SYSTEM,

    /**
     * 交易通知
     */
    @Desc("交易通知")
    BUY;


    public String getDesc() {
        return EnumsStore.getDesc(this.getClass(), this.name());
    }

}
