/*
 * Carries the input for adding a message push action as a mutable bean extending ServiceEvt, with
 * display, click behaviour, scheduling and condition fields. Setters store values as given with no
 * validation or defaults, so any field stays null unless the caller sets it. toString renders the
 * whole state on one line.
 */
package com.mivevan.jiannong.service.provide.messagepush.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.ClickActionType;
import com.mivevan.jiannong.enums.ContentType;
import com.mivevan.jiannong.enums.TargetMember;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

import java.util.Date;

@Desc("添加消息推送动作")
public class AddMessagePushActionEvt extends ServiceEvt {
    @Desc("标题")
    private String title;
    @Desc("目标页面")
    private String targetView;
    @Desc("目标用户")
    private TargetMember targetMember;
    /**
     * A null and an empty string are both stored unchanged; this class neither trims them nor
     * tells them apart.
     */
    @Desc("确认按钮文本 为空不显示按钮")
    private String ackText;
    @Desc("取消按钮文本 为空不显示按钮")
    private String cancelText;
    @Desc("内容")
    private String content;
    @Desc("内容类型")
    private ContentType contentType;
    @Desc("点击操作类型")
    private ClickActionType actionType;
    @Desc("操作值")
    private String actionValue;
    @Desc("标记icon")
    private String flagIcon;
    /**
     * Boxed Boolean, so besides true and false it can be null when the caller leaves it unset.
     */
    @Desc("需要登陆")
    private Boolean needLogin;
    /**
     * Neither setter compares beginDate with endDate, so an end before the start is accepted here.
     */
    @Desc("活动开始时间")
    private Date beginDate;
    @Desc("活动结束时间")
    private Date endDate;
    /**
     * Held as an opaque string; nothing in this class parses or checks it.
     */
    @Desc("条件脚本")
    private String conditionExpr;
    /**
     * Set by the caller like any other field; this class does not fill it in.
     */
    @Desc("创建时间")
    private Date createDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getAckText() {
        return ackText;
    }

    public void setAckText(String ackText) {
        this.ackText = ackText;
    }

    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getActionValue() {
        return actionValue;
    }

    public void setActionValue(String actionValue) {
        this.actionValue = actionValue;
    }

    public String getFlagIcon() {
        return flagIcon;
    }

    public void setFlagIcon(String flagIcon) {
        this.flagIcon = flagIcon;
    }

    public Boolean getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(Boolean needLogin) {
        this.needLogin = needLogin;
    }

    /**
     * Date getters return the stored Date object itself, so changing it through the returned
     * reference changes this event's state.
     */
    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public String getConditionExpr() {
        return conditionExpr;
    }

    public void setConditionExpr(String conditionExpr) {
        this.conditionExpr = conditionExpr;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * Quotes the string fields but not the enums, the Boolean or the Dates, and a null field
     * appears as the word null. conditionExpr is printed before endDate, following getter order
     * rather than field order. For example, a title of Sale with nothing else set gives
     * AddMessagePushActionEvt{title='Sale', targetView='null', targetMember=null, ...}.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("AddMessagePushActionEvt{");
        sb.append("title='").append(title).append('\'');
        sb.append(", targetView='").append(targetView).append('\'');
        sb.append(", targetMember=").append(targetMember);
        sb.append(", ackText='").append(ackText).append('\'');
        sb.append(", cancelText='").append(cancelText).append('\'');
        sb.append(", content='").append(content).append('\'');
        sb.append(", contentType=").append(contentType);
        sb.append(", actionType=").append(actionType);
        sb.append(", actionValue='").append(actionValue).append('\'');
        sb.append(", flagIcon='").append(flagIcon).append('\'');
        sb.append(", needLogin=").append(needLogin);
        sb.append(", beginDate=").append(beginDate);
        sb.append(", conditionExpr='").append(conditionExpr).append('\'');
        sb.append(", endDate=").append(endDate);
        sb.append(", createDate=").append(createDate);
        sb.append('}');
        return sb.toString();
    }
}
