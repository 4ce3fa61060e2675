/*
 * Holds one UI page's definition with its floors, each floor carrying its own component items.
 * This forms the page, floors and items tree returned by findUIPage, findUIDialogPage and
 * getUIPageContent, which may then sit in the UI_PAGE cache.
 */
package com.mivevan.jiannong.service.provide.ui.dto;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.provide.ui.info.UIPageInfo;

import java.io.Serializable;
import java.util.List;

/**
 * ui页面内容
 */
@Desc("ui页面内容dto")
public class UIPageDTO implements Serializable {
    @Desc("ui页面定义")
    private UIPageInfo uiPage;

    @Desc("ui楼层列表")
    private List<UIFloorDTO> uiFloorDTOList;

    /**
     * Leaves both fields null until the setters fill them.
     */
    public UIPageDTO() {
    }

    /**
     * Stores the given list reference itself, so later changes to the caller's list also show
     * here.
     */
    public UIPageDTO(UIPageInfo uiPage, List<UIFloorDTO> uiFloorDTOList) {
        this.uiPage = uiPage;
        this.uiFloorDTOList = uiFloorDTOList;
    }

    public UIPageInfo getUiPage() {
        return uiPage;
    }

    public void setUiPage(UIPageInfo uiPage) {
        this.uiPage = uiPage;
    }

    public List<UIFloorDTO> getUiFloorDTOList() {
        return uiFloorDTOList;
    }

    public void setUiFloorDTOList(List<UIFloorDTO> uiFloorDTOList) {
        this.uiFloorDTOList = uiFloorDTOList;
    }

    @Override
    public String toString() {
        // The floor list prints through each UIFloorDTO's toString, so the output nests floors and
        // their items.
        final StringBuilder sb = new StringBuilder("UIPageDTO{");
        sb.append("uiPage=").append(uiPage);
        sb.append(", uiFloorDTOList=").append(uiFloorDTOList);
        sb.append('}');
        return sb.toString();
    }
}
