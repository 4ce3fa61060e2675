/*
 * Carries one push request: Android and iOS credentials, the message's type, title, content and
 * params, the target user id, and the dispatch mode. It is a plain mutable bean with no
 * constructor logic and no defaults, so every field, sendMode included, stays null until set.
 * Unlike the other message events it does not extend ServiceEvt and has no validation annotations.
 */
package com.mivevan.jiannong.service.provide.message.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.provide.system.enums.SendMode;

/**
 *
 * 推送消息请求
 *
 */
@Desc("推送消息请求")
public class PushMsgEvt {

    /**
     * The Android and iOS credentials are separate pairs, so a sender can fill in one platform and
     * leave the other null.
     */
    @Desc("推送账号(Android)")
    private Long androidAccessId;

    @Desc("推送密钥(Android)")
    private String androidSecretKey;

    @Desc("推送账号(ios)")
    private Long iosAccessId;

    @Desc("推送密钥(ios)")
    private String iosSecretKey;

    @Desc("推送消息类型")
    private String type;

    /**
     * Unlike SendSmEvt and SendNoticeMsgEvt, there is no ASYNC default here, so an unset mode
     * stays null.
     */
    @Desc("推送消息方法（异步1）")
    private SendMode sendMode;

    @Desc("推送消息标题")
    private String title;

    @Desc("推送消息内容")
    private String content;

    /**
     * A single user id, so one request targets one recipient.
     */
    @Desc("推送消息目标")
    private Long toUid;

    /**
     * A free-form string, with no structure enforced here.
     */
    @Desc("推送参数")
    private String params;

    public Long getAndroidAccessId() {
        return androidAccessId;
    }

    public void setAndroidAccessId(Long androidAccessId) {
        this.androidAccessId = androidAccessId;
    }

    public String getAndroidSecretKey() {
        return androidSecretKey;
    }

    public void setAndroidSecretKey(String androidSecretKey) {
        this.androidSecretKey = androidSecretKey;
    }

    public Long getIosAccessId() {
        return iosAccessId;
    }

    public void setIosAccessId(Long iosAccessId) {
        this.iosAccessId = iosAccessId;
    }

    public String getIosSecretKey() {
        return iosSecretKey;
    }

    public void setIosSecretKey(String iosSecretKey) {
        this.iosSecretKey = iosSecretKey;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public Long getToUid() {
        return toUid;
    }

    public void setToUid(Long toUid) {
        this.toUid = toUid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A null key still prints as null rather than the mask, so the log shows whether a key was
     * supplied without revealing it.
     */
    @Override
    public String toString() {
        // secret keys are masked so they never end up in logs
        return "PushMsgEvt{" +
                "androidAccessId=" + androidAccessId +
                ", androidSecretKey='" + (androidSecretKey == null ? null : "******") + '\'' +
                ", iosAccessId=" + iosAccessId +
                ", iosSecretKey='" + (iosSecretKey == null ? null : "******") + '\'' +
                ", type='" + type + '\'' +
                ", sendMode=" + sendMode +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", toUid=" + toUid +
                ", params='" + params + '\'' +
                '}';
    }
}
