/*
 * Feedback request built on ServiceEvt that carries a member ID, two enum-typed categories,
 * contact details and the message text. Every field is set and read through a plain accessor pair
 * with no checks, so each one stays null until its setter is called.
 */
package com.mivevan.jiannong.service.provide.system.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.ClientType;
import com.mivevan.jiannong.enums.FeedBackType;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

/**
 * 添加反馈
 */
@Desc("添加反馈")
public class AddFeedbackEvt extends ServiceEvt {

    /**
     * Boxed Long, so a request built without it has a null member ID.
     */
    @Desc("会员ID")
    private Long memberId;

    /**
     * Holds the client type; getType and setType refer to this field, not to the feedback type.
     */
    @Desc("客户端类型")
    private ClientType type;

    /**
     * The feedback category lives here and is reached only through getBackType and setBackType.
     */
    @Desc("反馈类型")
    private FeedBackType backType;

    /**
     * Free-form String; this class checks neither its format nor whether it is empty.
     */
    @Desc("联系方式")
    private String contact;

    /**
     * Stored unchanged, with no length limit applied here.
     */
    @Desc("内容")
    private String content;

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public ClientType getType() {
        return type;
    }

    public void setType(ClientType type) {
        this.type = type;
    }

    public FeedBackType getBackType() {
        return backType;
    }

    public void setBackType(FeedBackType backType) {
        this.backType = backType;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
