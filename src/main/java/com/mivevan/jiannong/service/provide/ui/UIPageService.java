/*
 * Declares the UI page and floor operations, and binds them to one Spring cache named UI_PAGE. The
 * read methods store results there under keys kept apart by prefix: "dialog_", "count_", no prefix
 * for clientType_storeId_name, "PAGE_" plus id, and "FLOOR_" plus id. Every add, edit and delete
 * method here clears the whole cache, so after any write, later reads reach the implementation
 * again. getUIFloors, getUIPageContent and queryPageFloor carry no cache annotation.
 */
package com.mivevan.jiannong.service.provide.ui;

import com.dalvivia.commons.service.domain.ApiService;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.ui.dto.UIFloorDTO;
import com.mivevan.jiannong.service.provide.ui.dto.UIPageDTO;
import com.mivevan.jiannong.service.provide.ui.dto.UIPageShowCountDTO;
import com.mivevan.jiannong.service.provide.ui.evt.FindUIPageEvt;
import com.mivevan.jiannong.service.provide.ui.evt.GetUIDialogShowCountEvt;
import com.mivevan.jiannong.service.provide.ui.evt.QueryUIFloorEvt;
import com.mivevan.jiannong.service.provide.ui.evt.QueryUIPageEvt;
import com.mivevan.jiannong.service.provide.ui.evt.SaveUIFloorEvt;
import com.mivevan.jiannong.service.provide.ui.evt.SaveUIPageEvt;
import com.mivevan.jiannong.service.provide.ui.info.UIFloorInfo;
import com.mivevan.jiannong.service.provide.ui.info.UIPageInfo;

import java.util.List;

import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;

/**
 * ui页面内容service
 */
@ApiService
@Desc("UI")
public interface UIPageService {
    /**
     * The key joins clientType, storeId and name with underscores after a "dialog_" prefix, which
     * keeps it apart from findUIPage entries in the same cache. A null clientType or storeId skips the cache, so the call always
     * reaches the implementation.
     */
    @ApiService
    @Cacheable(value = "UI_PAGE", key = "'dialog_'+#evt.clientType+'_'+#evt.storeId+'_'+#evt.name", condition = "#evt.clientType !=null and #evt.storeId !=null")
    @Desc("获取可用的UI Dialog 页面内容（缓存）")
    ServiceResp<UIPageDTO> findUIDialogPage(FindUIPageEvt evt);

    /**
     * The key has no prefix. For example, clientType 1, storeId 5 and name home give "1_5_home",
     * while the dialog variant of the same values gives "dialog_1_5_home". A null clientType or
     * storeId skips the cache.
     */
    @ApiService
    @Cacheable(value = "UI_PAGE", key = "#evt.clientType+'_'+#evt.storeId+'_'+#evt.name", condition = "#evt.clientType !=null and #evt.storeId !=null")
    @Desc("获取可用的UI页面内容（缓存）")
    ServiceResp<UIPageDTO> findUIPage(FindUIPageEvt evt);

    /**
     * Cached under a "count_" prefix, so a dialog's show count and its page content never share a
     * key. It skips the cache under the same null conditions as findUIPage.
     */
    @ApiService
    @Cacheable(value = "UI_PAGE", key = "'count_'+#evt.clientType+'_'+#evt.storeId+'_'+#evt.name", condition = "#evt.clientType !=null and #evt.storeId !=null")
    @Desc("获取ui dialog的最大显示次数")
    ServiceResp<UIPageShowCountDTO> getUiDialogShowCount(GetUIDialogShowCountEvt evt);

    /**
     * No cache annotation, so every call reaches the implementation.
     */
    @ApiService
    @Desc("获取可用的UI页面楼层列表")
    ServiceResp<List<UIFloorDTO>> getUIFloors(QueryUIFloorEvt evt);

    /**
     * Takes the same event type as queryUIPage but is never cached.
     */
    @Deprecated
    @ApiService
    @Desc("获取可用的UI页面内容(客户端使用)")
    ServiceResp<UIPageDTO> getUIPageContent(QueryUIPageEvt uiPageQueryParam);

    /**
     * Like the edit and delete methods, this one clears UI_PAGE, so a page looked up before it was
     * added is not kept empty.
     */
    @Desc("新增UI页面")
    @CacheEvict(value = "UI_PAGE", allEntries = true)
    ServiceResp<Long> addUIPage(SaveUIPageEvt evt);


    /**
     * The cache is used only when the event's getFromCache() is true, and a false value skips both
     * the lookup and the store. For example, id 7 with fromCache true gives the key "PAGE_7".
     */
    @ApiService
    @Desc("查询UI页面")
    @Cacheable(value = "UI_PAGE", key = "'PAGE_'+#evt.getId()", condition = "#evt.getFromCache()")
    ServiceQueryResp<UIPageInfo> queryUIPage(QueryUIPageEvt evt);

    /**
     * Follows the same rule as queryUIPage, but the "FLOOR_" prefix keeps page id 7 and floor id 7
     * on different keys.
     */
    @ApiService
    @Desc("查询UI楼层")
    @Cacheable(value = "UI_PAGE", key = "'FLOOR_'+#evt.getId()", condition = "#evt.getFromCache()")
    ServiceQueryResp<UIFloorInfo> queryUIFloor(QueryUIFloorEvt evt);

    /**
     * Unlike queryUIFloor, this method has no cache condition, although both take QueryUIFloorEvt.
     */
    @Desc("查询UI页面楼层")
    ServiceQueryResp<UIFloorInfo> queryPageFloor(QueryUIFloorEvt evt);

    /**
     * The whole cache is cleared, because cached page entries are keyed by client, store and name,
     * not by floor id, so no single key could be evicted for the new floor.
     */
    @Desc("新增UI楼层")
    @CacheEvict(value = "UI_PAGE", allEntries = true)
    ServiceResp<Long> addUIFloor(SaveUIFloorEvt evt);

    @Desc("编辑UI页面")
    @CacheEvict(value = "UI_PAGE", allEntries = true)
    ServiceResp editUIPage(SaveUIPageEvt evt);

    @Desc("删除UI页面")
    @CacheEvict(value = "UI_PAGE", allEntries = true)
    ServiceResp deleteUIPage(SaveUIPageEvt evt);

    @Desc("编辑UI楼层")
    @CacheEvict(value = "UI_PAGE", allEntries = true)
    ServiceResp editUIFloor(SaveUIFloorEvt evt);

    @Desc("删除UI楼层")
    @CacheEvict(value = "UI_PAGE", allEntries = true)
    ServiceResp deleteUIFloor(SaveUIFloorEvt evt);

}
