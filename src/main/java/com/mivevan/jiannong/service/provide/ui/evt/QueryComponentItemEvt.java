/*
 * Carries the filter values for looking up component items: six nullable fields, each with a plain
 * getter and setter, and a toString that prints them all. It extends BaseQueryEvt, so anything
 * shared by queries sits in that parent, and no method here validates, defaults or combines the
 * fields.
 */
package com.mivevan.jiannong.service.provide.ui.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.ClickActionType;
import com.mivevan.jiannong.enums.ComponentType;
import com.mivevan.jiannong.service.common.model.BaseQueryEvt;

/**
 * 查询模板子项
 */
@Desc("查询模板子项")
public class QueryComponentItemEvt extends BaseQueryEvt {
    /**
     * Kept as a raw string; nothing in this class parses or checks its content.
     */
    @Desc("自定义属性")
    private String customProp;
    @Desc("id")
    private Long id;
    @Desc("组件模板类型")
    private ComponentType componentType;
    /**
     * Refers to the owning floor by its Long id rather than holding a floor object.
     */
    @Desc("归属UI页面楼层")
    private Long uiFloor;
    @Desc("标题")
    private String title;
    @Desc("点击操作类型")
    private ClickActionType actionType;

    public String getCustomProp() {
        return customProp;
    }

    public void setCustomProp(String customProp) {
        this.customProp = customProp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public ComponentType getComponentType() {
        return componentType;
    }

    public void setComponentType(ComponentType componentType) {
        this.componentType = componentType;
    }

    public Long getUiFloor() {
        return uiFloor;
    }

    public void setUiFloor(Long uiFloor) {
        this.uiFloor = uiFloor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ClickActionType getActionType() {
        return actionType;
    }

    public void setActionType(ClickActionType actionType) {
        this.actionType = actionType;
    }

    /**
     * @return 返回对象的字符串表示
     */
    @Override
    public String toString() {
        // Prints the fields in a fixed order that differs from declaration order, starting with
        // id; only title is wrapped in single quotes, and a null field is appended as the text
        // null, so an unset title shows as 'null'.
        final StringBuilder sb = new StringBuilder("QueryComponentItemEvt{");
        sb.append("id=").append(id);
        sb.append(", componentType=").append(componentType);
        sb.append(", uiFloor=").append(uiFloor);
        sb.append(", customProp=").append(customProp);
        sb.append(", title='").append(title).append('\'');
        sb.append(", actionType=").append(actionType);
        sb.append('}');
        return sb.toString();
    }
}
