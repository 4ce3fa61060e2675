/*
 * Holds the filter for InteractionService.queryComplain, which answers with a ServiceQueryResp of
 * ComplainInfo. Every field is optional: none carries @NotNull, and each is a boxed type or a
 * reference, so an unset criterion stays null. Ids, state and the active flag are plain fields.
 * The two party names carry an @Operator pattern, and the two time fields both point at one
 * addTime property through @Gte and @Lte.
 */
package com.mivevan.jiannong.service.provide.interaction.evt;

import com.dalvivia.commons.dao.annotation.Gte;
import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.common.annotation.Operator;
import com.mivevan.jiannong.enums.ComplainState;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

/**
 * 描述:查询投诉
 */
@Desc("查询店铺评价")
public class QueryComplainEvt extends ServiceQueryEvt {

    @Desc("投诉id")
    private Long id;
    @Desc("订单id")
    private Long orderId;

    @Desc("原告会员id")
    private Long accuserId;


    @Desc("原告名称")
    @Operator("%like%")
    private String accuserName;


    @Desc("被告名称")
    @Operator("%like%")
    private String accusedName;


    @Desc("被告会员id")
    private Long accusedId;


    @Desc("投诉主题")
    private String subjectContent;


    @Desc("查询到最小投诉时间")
    @Gte("addTime")
    private Date minAddTime;


    @Desc("查询到最大投诉时间")
    @Lte("addTime")
    private Date maxAddTime;


    @Desc("投诉处理人id")
    private Long handleMemberId;


    @Desc("最终处理人id")
    private Long finalHandleMemberId;


    @Desc("投诉状态")
    private ComplainState state;

    /**
     * Boxed Boolean, so null, true and false are three distinct settings, and false is a real
     * value rather than the unset default.
     */
    @Desc("投诉是否通过平台审批")
    private Boolean active;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getAccuserId() {
        return accuserId;
    }

    public void setAccuserId(Long accuserId) {
        this.accuserId = accuserId;
    }

    public String getAccuserName() {
        return accuserName;
    }

    public void setAccuserName(String accuserName) {
        this.accuserName = accuserName;
    }

    public Long getAccusedId() {
        return accusedId;
    }

    public void setAccusedId(Long accusedId) {
        this.accusedId = accusedId;
    }

    public String getSubjectContent() {
        return subjectContent;
    }

    public void setSubjectContent(String subjectContent) {
        this.subjectContent = subjectContent;
    }

    public Date getMinAddTime() {
        return minAddTime;
    }

    public void setMinAddTime(Date minAddTime) {
        this.minAddTime = minAddTime;
    }

    public Date getMaxAddTime() {
        return maxAddTime;
    }

    public void setMaxAddTime(Date maxAddTime) {
        this.maxAddTime = maxAddTime;
    }

    public Long getHandleMemberId() {
        return handleMemberId;
    }

    public void setHandleMemberId(Long handleMemberId) {
        this.handleMemberId = handleMemberId;
    }

    public Long getFinalHandleMemberId() {
        return finalHandleMemberId;
    }

    public void setFinalHandleMemberId(Long finalHandleMemberId) {
        this.finalHandleMemberId = finalHandleMemberId;
    }

    public ComplainState getState() {
        return state;
    }

    public void setState(ComplainState state) {
        this.state = state;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getAccusedName() {
        return accusedName;
    }

    public void setAccusedName(String accusedName) {
        this.accusedName = accusedName;
    }

    /**
     * Prints all thirteen criteria, with the two names and the subject in quotes.
     */
    @Override
    public String toString() {
        return "QueryComplainEvt{" +
                "id=" + id +
                ", orderId=" + orderId +
                ", accuserId=" + accuserId +
                ", accuserName='" + accuserName + '\'' +
                ", accusedName='" + accusedName + '\'' +
                ", accusedId=" + accusedId +
                ", subjectContent='" + subjectContent + '\'' +
                ", minAddTime=" + minAddTime +
                ", maxAddTime=" + maxAddTime +
                ", handleMemberId=" + handleMemberId +
                ", finalHandleMemberId=" + finalHandleMemberId +
                ", state=" + state +
                ", active=" + active +
                '}';
    }
}
