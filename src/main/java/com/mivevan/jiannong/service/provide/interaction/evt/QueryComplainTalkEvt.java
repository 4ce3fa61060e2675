/*
 * Selects the conversation of one complaint for InteractionService.queryComplainTalk. complainId
 * is the only criterion and is @NotNull, so every request must name a complaint.
 */
package com.mivevan.jiannong.service.provide.interaction.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import javax.validation.constraints.NotNull;

/**
 * 描述:查询对话
 */
public class QueryComplainTalkEvt extends ServiceQueryEvt {

    @NotNull
    @Desc("投诉Id")
    private Long complainId;

    public Long getComplainId() {
        return complainId;
    }

    public void setComplainId(Long complainId) {
        this.complainId = complainId;
    }

    @Override
    public String toString() {
        return "QueryComplainTalkEvt{" +
                "complainId=" + complainId +
                '}';
    }
}
