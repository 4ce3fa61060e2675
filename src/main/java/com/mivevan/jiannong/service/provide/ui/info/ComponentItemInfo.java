/*
 * Serializable bean for one component item, extending BaseInfo with its display text (name, title,
 * content, description and a corner flag icon), a click action with its value, and whether login
 * is needed. Every accessor stores or returns its field unchanged, with no checks.
 */
package com.mivevan.jiannong.service.provide.ui.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.ClickActionType;
import com.mivevan.jiannong.service.common.model.BaseInfo;
import java.io.Serializable;

/**
 * 组件项
 */
@Desc("组件项")
public class ComponentItemInfo extends BaseInfo implements Serializable {

    @Desc("名称")
    private String name;

    @Desc("标题")
    private String title;

    @Desc("内容")
    private String content;

    @Desc("描述")
    private String description;

    @Desc("角标")
    private String flagIcon;

    /**
     * The action type comes from the ClickActionType enum; actionValue is the free-form string
     * that goes with it.
     */
    @Desc("点击动作")
    private ClickActionType actionType;

    @Desc("动作值")
    private String actionValue;

    /**
     * The Boolean wrapper has three states: true, false, or null when the flag was never set.
     * Unboxing a null getNeedLogin() into a boolean throws NullPointerException.
     */
    @Desc("是否需要登录")
    private Boolean needLogin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFlagIcon() {
        return flagIcon;
    }

    public void setFlagIcon(String flagIcon) {
        this.flagIcon = flagIcon;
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

    public Boolean getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(Boolean needLogin) {
        this.needLogin = needLogin;
    }
}
