/*
 * Holds optional query criteria for message push actions on top of ServiceQueryEvt, as a bean with
 * plain getters and setters. Every criterion is a reference type, so each can stay null when the
 * caller does not set it.
 */
package com.mivevan.jiannong.service.provide.messagepush.evt;

import com.dalvivia.commons.dao.annotation.Lte;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.ClickActionType;
import com.mivevan.jiannong.enums.ContentType;
import com.mivevan.jiannong.enums.TargetMember;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

import java.util.Date;

@Desc("添加消息推送动作")
public class QueryMessagePushActionEvt extends ServiceQueryEvt {
    /**
     * Boxed Long, so an unset id stays null rather than zero.
     */
    @Desc("id")
    private Long id;
    @Desc("目标页面")
    private String targetView;
    @Desc("目标用户")
    private TargetMember targetMember;
    @Desc("内容类型")
    private ContentType contentType;
    @Desc("点击操作类型")
    private ClickActionType actionType;
    /**
     * Boxed Boolean with three states: true, false, or null when not given.
     */
    @Desc("需要登陆")
    private Boolean needLogin;

    /**
     * Only this field carries the dao Lte annotation, which names the beginDate column; endDate
     * and the other criteria have no such annotation.
     */
    @Lte("beginDate")
    @Desc("活动开始时间")
    private Date beginDate;

    /**
     * Stored as given; nothing here checks it against beginDate.
     */
    @Desc("活动结束时间")
    private Date endDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTargetView() {
        return targetView;
    }

    public void setTargetView(String targetView) {
        this.targetView = targetView;
    }

    public TargetMember getTargetMember() {
        return targetMember;
    }

    public void setTargetMember(TargetMember targetMember) {
        this.targetMember = targetMember;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public ClickActionType getActionType() {
        return actionType;
    }

    public void setActionType(ClickActionType actionType) {
        this.actionType = actionType;
    }

    public Boolean getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(Boolean needLogin) {
        this.needLogin = needLogin;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
