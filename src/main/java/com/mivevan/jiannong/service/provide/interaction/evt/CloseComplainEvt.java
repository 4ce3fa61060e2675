/*
 * Carries the request for InteractionService.closeComplain: the complaint to close, the id of the
 * member handling it and the final handling message, all three marked @NotNull.
 */
package com.mivevan.jiannong.service.provide.interaction.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

/**
 * 描述:关闭投诉
 */
public class CloseComplainEvt extends ServiceEvt {

    @NotNull
    @Desc("投诉Id")
    private Long complainId;

    @NotNull
    @Desc("处理意见")
    private String finalHandleMessage;


    @NotNull
    @Desc("投诉处理人id")
    private Long handleMemberId;


    public Long getComplainId() {
        return complainId;
    }

    public void setComplainId(Long complainId) {
        this.complainId = complainId;
    }

    public String getFinalHandleMessage() {
        return finalHandleMessage;
    }

    public void setFinalHandleMessage(String finalHandleMessage) {
        this.finalHandleMessage = finalHandleMessage;
    }

    public Long getHandleMemberId() {
        return handleMemberId;
    }

    public void setHandleMemberId(Long handleMemberId) {
        this.handleMemberId = handleMemberId;
    }

    /**
     * Prints handleMemberId before finalHandleMessage, which is not the order in which the fields
     * are declared.
     */
    @Override
    public String toString() {
        return "CloseComplainEvt{" +
                "complainId=" + complainId +
                ", handleMemberId=" + handleMemberId +
                ", finalHandleMessage='" + finalHandleMessage + '\'' +
                '}';
    }
}
