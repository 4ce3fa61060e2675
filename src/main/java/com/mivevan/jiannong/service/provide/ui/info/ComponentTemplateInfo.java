/*
 * Holds a component template for return to callers: five nullable fields with plain getters and
 * setters and a toString that prints them all. It is Serializable and mirrors
 * SaveComponentTemplateEvt field for field. UIFloorInfo embeds one of these as its
 * componentTemplate.
 */
package com.mivevan.jiannong.service.provide.ui.info;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.ComponentType;
import com.mivevan.jiannong.service.common.model.BaseInfo;

import java.io.Serializable;

/**
 * 组件模板
 */
@Desc("组件模板")
public class ComponentTemplateInfo extends BaseInfo implements Serializable {
    @Desc("id")
    private Long id;
    @Desc("模板版式图片")
    private String templatePic;
    /**
     * Uses the same ComponentType type as the componentType field of the floor classes.
     */
    @Desc("组件类型")
    private ComponentType componentType;
    /**
     * Boxed count of sub-items; null is allowed and no range is checked.
     */
    @Desc("模板子项目个数")
    private Integer itemsNum;
    @Desc("目标客户端类型")
    private String clientType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTemplatePic() {
        return templatePic;
    }

    public void setTemplatePic(String templatePic) {
        this.templatePic = templatePic;
    }

    public ComponentType getComponentType() {
        return componentType;
    }

    public void setComponentType(ComponentType componentType) {
        this.componentType = componentType;
    }

    public Integer getItemsNum() {
        return itemsNum;
    }

    public void setItemsNum(Integer itemsNum) {
        this.itemsNum = itemsNum;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    /**
     * @return 返回对象的字符串表示
     */
    @Override
    public String toString() {
        // UIFloorInfo.toString calls this for its nested template, so changing the format here
        // also changes floor output.
        final StringBuilder sb = new StringBuilder("ComponentTemplateInfo{");
        sb.append("id=").append(id);
        sb.append(", templatePic='").append(templatePic).append('\'');
        sb.append(", componentType=").append(componentType);
        sb.append(", itemsNum=").append(itemsNum);
        sb.append(", clientType='").append(clientType).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
