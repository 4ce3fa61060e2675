/*
 * Carries one message to append to a complaint's conversation, as the argument of
 * InteractionService.addComplainTalk. It names the complaint, the speaker by id, name and
 * ComplainMemberType, the message text, a show flag, an admin id and the time of the message. No
 * field carries a validation annotation, so every value may arrive null and any checks fall to the
 * code that receives the event.
 */
package com.mivevan.jiannong.service.provide.interaction.evt;

import com.mivevan.jiannong.enums.ComplainMemberType;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Date;

/**
 * 描述:新增投诉对话
 */
public class AddComplainTalkEvt extends ServiceEvt {

    private Long complainId;

    private Long memberId;

    private String memberName;

    private ComplainMemberType memberType;

    private String content;


    /**
     * Boxed Boolean, so an unset flag (null) stays distinct from false.
     */
    private Boolean show;


    private Long adminId;


    /**
     * getTalkDatetime and setTalkDatetime pass the same Date object through without copying it, so
     * changing that Date later also changes this event.
     */
    private Date talkDatetime;

    public Long getComplainId() {
        return complainId;
    }

    public void setComplainId(Long complainId) {
        this.complainId = complainId;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public ComplainMemberType getMemberType() {
        return memberType;
    }

    public void setMemberType(ComplainMemberType memberType) {
        this.memberType = memberType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public Boolean getShow() {
        return show;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }

    public Long getAdminId() {
        return adminId;
    }

    public void setAdminId(Long adminId) {
        this.adminId = adminId;
    }

    public Date getTalkDatetime() {
        return talkDatetime;
    }

    public void setTalkDatetime(Date talkDatetime) {
        this.talkDatetime = talkDatetime;
    }

    @Override
    public String toString() {
        return "AddComplainTalkEvt{" +
                "complainId=" + complainId +
                ", memberId=" + memberId +
                ", memberName='" + memberName + '\'' +
                ", memberType=" + memberType +
                ", content='" + content + '\'' +
                ", show=" + show +
                ", adminId=" + adminId +
                ", talkDatetime=" + talkDatetime +
                '}';
    }
}
