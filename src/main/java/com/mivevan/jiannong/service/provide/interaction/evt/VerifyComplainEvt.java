/*
 * Carries the request for InteractionService.verifyComplain: the complaint to review and the id of
 * the member handling it, both @NotNull.
 */
package com.mivevan.jiannong.service.provide.interaction.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import javax.validation.constraints.NotNull;

/**
 * 描述:审核投诉
 */
public class VerifyComplainEvt extends ServiceEvt {

    @NotNull
    @Desc("投诉Id")
    private Long complainId;

    /**
     * Holds the same two required ids as CloseComplainEvt, but no handling message.
     */
    @NotNull
    @Desc("投诉处理人id")
    private Long handleMemberId;


    public Long getComplainId() {
        return complainId;
    }

    public void setComplainId(Long complainId) {
        this.complainId = complainId;
    }

    public Long getHandleMemberId() {
        return handleMemberId;
    }

    public void setHandleMemberId(Long handleMemberId) {
        this.handleMemberId = handleMemberId;
    }

    @Override
    public String toString() {
        return "VerifyComplainEvt{" +
                "complainId=" + complainId +
                ", handleMemberId=" + handleMemberId +
                '}';
    }
}
