/*
 * Carries the filter values for looking up UI floors, with getters and setters over nullable boxed
 * fields and a toString that prints every field. hasLoadComponent differs from the rest: it is
 * marked @Ignore and starts as false, so a caller that never sets it gets false rather than null.
 * No method here validates or combines the other filters.
 */
package com.mivevan.jiannong.service.provide.ui.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.ComponentPosition;
import com.mivevan.jiannong.enums.ComponentType;
import com.mivevan.jiannong.service.common.model.BaseQueryEvt;

/**
 * 查询UI楼层
 */
@Desc("查询UI楼层")
public class QueryUIFloorEvt extends BaseQueryEvt {
    @Desc("是否用线条分割")
    private Boolean showLine;
    @Desc("楼层高度")
    private Integer floorHeight;
    @Desc("组件定位")
    private ComponentPosition componentPosition;
    /**
     * Free-form text; no margin format is enforced in this class.
     */
    @Desc("边距")
    private String margin;
    @Desc("id")
    private Long id;
    /**
     * Parent page referenced by its Long id.
     */
    @Desc("归属的页面")
    private Long uiPageId;
    @Desc("对应组件类型")
    private ComponentType componentType;
    /**
     * The only field with a default, but setHasLoadComponent(null) still replaces it, so code that
     * unboxes getHasLoadComponent() must be ready for null.
     */
    @Ignore
    @Desc("是否加载组件对象")
    private Boolean hasLoadComponent = false;

    public Boolean getShowLine() {
        return showLine;
    }

    public void setShowLine(Boolean showLine) {
        this.showLine = showLine;
    }

    public Integer getFloorHeight() {
        return floorHeight;
    }

    public void setFloorHeight(Integer floorHeight) {
        this.floorHeight = floorHeight;
    }

    public ComponentPosition getComponentPosition() {
        return componentPosition;
    }

    public void setComponentPosition(ComponentPosition componentPosition) {
        this.componentPosition = componentPosition;
    }

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUiPageId() {
        return uiPageId;
    }

    public void setUiPageId(Long uiPageId) {
        this.uiPageId = uiPageId;
    }

    public ComponentType getComponentType() {
        return componentType;
    }

    public void setComponentType(ComponentType componentType) {
        this.componentType = componentType;
    }

    public Boolean getHasLoadComponent() {
        return hasLoadComponent;
    }

    public void setHasLoadComponent(Boolean hasLoadComponent) {
        this.hasLoadComponent = hasLoadComponent;
    }

    /**
     * @return 返回对象的字符串表示
     */
    @Override
    public String toString() {
        // Prints id and uiPageId first, then the layout fields, and ends with hasLoadComponent;
        // only margin is quoted, and null fields appear as the text null.
        final StringBuilder sb = new StringBuilder("QueryUIFloorEvt{");
        sb.append("id=").append(id);
        sb.append(", uiPageId=").append(uiPageId);
        sb.append(", componentType=").append(componentType);
        sb.append(", componentPosition=").append(componentPosition);
        sb.append(", showLine=").append(showLine);
        sb.append(", margin='").append(margin).append('\'');
        sb.append(", floorHeight=").append(floorHeight);
        sb.append(", hasLoadComponent=").append(hasLoadComponent);
        sb.append('}');
        return sb.toString();
    }
}
