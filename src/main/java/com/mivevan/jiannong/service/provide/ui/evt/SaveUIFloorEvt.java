/*
 * Carries the values for saving one UI floor: eleven nullable fields with plain getters and
 * setters and a toString that prints them all. Its fields match UIFloorInfo's by name and type,
 * except that UIFloorInfo also holds a nested ComponentTemplateInfo. It shares the page, component
 * type, position, line, height and margin fields with QueryUIFloorEvt. No method validates,
 * defaults or combines values; the class only holds them.
 */
package com.mivevan.jiannong.service.provide.ui.evt;

import com.dalvivia.commons.dao.annotation.Ignore;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.ComponentPosition;
import com.mivevan.jiannong.enums.ComponentType;
import com.mivevan.jiannong.service.common.model.BaseEvt;

/**
 * 保存UI楼层
 */
@Desc("保存UI楼层")
public class SaveUIFloorEvt extends BaseEvt {
    @Ignore
    @Desc("id")
    private Long id;
    /**
     * Links the floor to its page by Long id.
     */
    @Desc("归属的页面")
    private Long uiPageId;
    @Desc("对应组件类型")
    private ComponentType componentType;
    @Desc("组件定位")
    private ComponentPosition componentPosition;
    @Desc("是否用线条分割")
    private Boolean showLine;
    @Desc("楼层高度")
    private Integer floorHeight;
    /**
     * Template code is stored as an opaque string; this class neither parses nor checks it.
     */
    @Desc("自定义模板代码")
    private String customTemplate;
    @Desc("自定义属性")
    private String customProps;
    @Desc("样式描述")
    private String cssStyle;
    /**
     * The Desc text describes a CSS shorthand of four lengths in top, right, bottom, left order,
     * such as 0px 0px 0px 0px, but the setter accepts any string, including null or a partial
     * value.
     */
    @Desc("边距 支持css写法,例如 0px 0px 0px 0px（上 右 下 左）")
    private String margin;
    /**
     * A plain string; nothing here checks that it is a well-formed URL.
     */
    @Desc("数据来源url")
    private String dataSource;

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

    public ComponentPosition getComponentPosition() {
        return componentPosition;
    }

    public void setComponentPosition(ComponentPosition componentPosition) {
        this.componentPosition = componentPosition;
    }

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

    public String getCustomTemplate() {
        return customTemplate;
    }

    public void setCustomTemplate(String customTemplate) {
        this.customTemplate = customTemplate;
    }

    public String getCustomProps() {
        return customProps;
    }

    public void setCustomProps(String customProps) {
        this.customProps = customProps;
    }

    public String getCssStyle() {
        return cssStyle;
    }

    public void setCssStyle(String cssStyle) {
        this.cssStyle = cssStyle;
    }

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * @return 返回对象的字符串表示
     */
    @Override
    public String toString() {
        // Prints id, uiPageId and the layout fields first, then the five string fields, each
        // wrapped in single quotes, so an unset string shows as 'null'.
        final StringBuilder sb = new StringBuilder("SaveUIFloorEvt{");
        sb.append("id=").append(id);
        sb.append(", uiPageId=").append(uiPageId);
        sb.append(", componentType=").append(componentType);
        sb.append(", componentPosition=").append(componentPosition);
        sb.append(", showLine=").append(showLine);
        sb.append(", floorHeight=").append(floorHeight);
        sb.append(", customTemplate='").append(customTemplate).append('\'');
        sb.append(", customProps='").append(customProps).append('\'');
        sb.append(", cssStyle='").append(cssStyle).append('\'');
        sb.append(", margin='").append(margin).append('\'');
        sb.append(", dataSource='").append(dataSource).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
