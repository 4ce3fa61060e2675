/*
 * Carries a request to send a notice message to one member: the member, a buyer flag, the message
 * type, title, content, an optional URL and an extension map. Bean Validation constraints mark the
 * required fields. sendMode starts as ASYNC whichever constructor is used. The five-argument
 * constructor fills only the core fields, leaving url and extMap null.
 */
package com.mivevan.jiannong.service.provide.message.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.NoticeMessageType;
import com.mivevan.jiannong.service.common.model.ServiceEvt;
import com.mivevan.jiannong.service.provide.system.enums.SendMode;

import java.util.Map;

import javax.validation.constraints.NotNull;

/**
 * 发送消息通知
 */
@Desc("发送通知消息请求")
public class SendNoticeMsgEvt extends ServiceEvt {

    @NotNull
    @Desc("会员ID")
    private Long memberId;

    @Desc("是否是买家消息")
    private Boolean buyer;

    @NotNull
    @Desc("消息类型")
    private NoticeMessageType type;

    @NotNull
    @Desc("标题")
    private String title;

    @NotNull
    @Desc("消息内容")
    private String content;

    @Desc("消息关联URL（web环境使用）")
    private String url;

    @Ignore
    @Desc("消息扩展信息（app环境使用）")
    private Map<String, String> extMap;

    @Ignore
    @Desc("发送方式（默认是异步方式）")
    @NotNull
    private SendMode sendMode = SendMode.ASYNC;

    public SendNoticeMsgEvt() {
    }

    /**
     * Leaves url and extMap null and keeps the ASYNC default for sendMode.
     */
    public SendNoticeMsgEvt(Long memberId, Boolean buyer, NoticeMessageType type, String title, String content) {
        this.memberId = memberId;
        this.buyer = buyer;
        this.type = type;
        this.title = title;
        this.content = content;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public Boolean getBuyer() {
        return buyer;
    }

    public void setBuyer(Boolean buyer) {
        this.buyer = buyer;
    }

    public NoticeMessageType getType() {
        return type;
    }

    public void setType(NoticeMessageType type) {
        this.type = type;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getExtMap() {
        return extMap;
    }

    public void setExtMap(Map<String, String> extMap) {
        this.extMap = extMap;
    }

    public SendMode getSendMode() {
        return sendMode;
    }

    public void setSendMode(SendMode sendMode) {
        this.sendMode = sendMode;
    }

    @Override
    public String toString() {
        // Omits buyer and sendMode, so logs from this method do not show whether the message was
        // for a buyer or how it was dispatched.
        return "SendNoticeMsgEvt{" +
                "memberId=" + memberId +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", url='" + url + '\'' +
                ", extMap=" + extMap +
                '}';
    }
}
