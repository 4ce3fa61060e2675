/*
 * Carries the values for saving a component template: five nullable fields, each with a plain
 * getter and setter, and a toString that prints them all. It extends BaseEvt rather than
 * BaseQueryEvt, and its fields match ComponentTemplateInfo's one for one by name and type, so
 * values can be copied across by name.
 */
package com.mivevan.jiannong.service.provide.ui.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.ComponentType;
import com.mivevan.jiannong.service.common.model.BaseEvt;

/**
 * 保存组件模板
 */
@Desc("保存组件模板")
public class SaveComponentTemplateEvt extends BaseEvt {

    @Desc("id")
    private Long id;
    @Desc("模板版式图片")
    private String templatePic;
    @Desc("组件类型")
    private ComponentType componentType;
    /**
     * Boxed Integer, so null is allowed and no range is checked here.
     */
    @Desc("模板子项目个数")
    private Integer itemsNum;
    /**
     * Kept as free text rather than an enum, unlike componentType.
     */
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
        // Quotes the two string fields, templatePic and clientType, and prints null fields as the
        // text null.
        final StringBuilder sb = new StringBuilder("SaveComponentTemplateEvt{");
        sb.append("id=").append(id);
        sb.append(", templatePic='").append(templatePic).append('\'');
        sb.append(", componentType=").append(componentType);
        sb.append(", itemsNum=").append(itemsNum);
        sb.append(", clientType='").append(clientType).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
