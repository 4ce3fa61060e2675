/*
 * Pairs one floor's definition with the component items shown on it. getUIFloors returns a list of
 * these directly, and UIPageDTO nests them under a page. The class implements Serializable, as
 * values held in the UI_PAGE cache or returned from the service may need.
 */
package com.mivevan.jiannong.service.provide.ui.dto;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.provide.ui.info.ComponentItemInfo;
import com.mivevan.jiannong.service.provide.ui.info.UIFloorInfo;

import java.io.Serializable;
import java.util.List;

/**
 * ui楼层dto
 */
@Desc("ui楼层dto")
public class UIFloorDTO implements Serializable {

    @Desc("页面楼层")
    private UIFloorInfo uiFloor;

    @Desc("楼层子项")
    private List<ComponentItemInfo> items;

    public UIFloorInfo getUiFloor() {
        return uiFloor;
    }

    public void setUiFloor(UIFloorInfo uiFloor) {
        this.uiFloor = uiFloor;
    }

    public List<ComponentItemInfo> getItems() {
        return items;
    }

    public void setItems(List<ComponentItemInfo> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        // Both fields are appended through their own toString, and a null field prints as "null".
        final StringBuilder sb = new StringBuilder("UIFloorDTO{");
        sb.append("uiFloor=").append(uiFloor);
        sb.append(", items=").append(items);
        sb.append('}');
        return sb.toString();
    }
}
