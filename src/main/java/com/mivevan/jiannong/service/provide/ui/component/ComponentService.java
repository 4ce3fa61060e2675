/*
 * Declares create, edit and query operations for component items and component templates. Only the
 * two item write methods clear the UI_PAGE cache that UIPageService reads fill, so cached page and
 * floor results do not keep old item data. Template writes leave the cache untouched, and none of
 * the queries here are cached.
 */
package com.mivevan.jiannong.service.provide.ui.component;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.ui.evt.QueryComponentItemEvt;
import com.mivevan.jiannong.service.provide.ui.evt.QueryComponentTemplateEvt;
import com.mivevan.jiannong.service.provide.ui.evt.SaveComponentItemEvt;
import com.mivevan.jiannong.service.provide.ui.evt.SaveComponentTemplateEvt;
import com.mivevan.jiannong.service.provide.ui.info.ComponentItemInfo;
import com.mivevan.jiannong.service.provide.ui.info.ComponentTemplateInfo;

import org.springframework.cache.annotation.CacheEvict;

/**
 * 组件的增删改查
 */
@Desc("组件服务")
public interface ComponentService {

    /**
     * Evicts every UI_PAGE entry, because cached UIFloorDTO results hold ComponentItemInfo lists
     * that a new item can change.
     */
    @Desc("新增组件子项")
    @CacheEvict(value = "UI_PAGE", allEntries = true)
    ServiceResp<Long> addComponentItems(SaveComponentItemEvt evt);

    @Desc("编辑组件子项")
    @CacheEvict(value = "UI_PAGE", allEntries = true)
    ServiceResp editComponentItems(SaveComponentItemEvt evt);

    /**
     * Unlike the item writes, this does not evict UI_PAGE.
     */
    @Desc("添加组件模板")
    ServiceResp<Long> addComponentTemplate(SaveComponentTemplateEvt evt);

    @Desc("编辑组件模板")
    ServiceResp editComponentTemplate(SaveComponentTemplateEvt evt);

    @Desc("查询组件模板")
    ServiceQueryResp<ComponentTemplateInfo> queryComponentTemplate(QueryComponentTemplateEvt evt);

    @Desc("查询组件子项")
    ServiceQueryResp<ComponentItemInfo> queryComponentItems(QueryComponentItemEvt evt);
}
