/*
 * Declares the system service's operations: menus, system settings, feedback, areas, cache-notify
 * listener nodes, configuration items, application logs, file and image upload, server time and
 * image verification codes. Reads of menus, settings, areas and items are cached through Spring's
 * cache annotations in the MENU, CONFIG, AREA and ITEM caches, and each of those reads caches only
 * when its event's fromCache is true. Every write to those four groups clears its whole cache with
 * allEntries, which Spring does after the method returns without throwing, so a write that throws
 * leaves cached reads in place. Feedback, listener nodes, logs, uploads, time and verification
 * calls carry no cache annotations.
 */
package com.mivevan.jiannong.service.provide.system;

import com.dalvivia.commons.service.domain.ApiService;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.system.evt.AddFeedbackEvt;
import com.mivevan.jiannong.service.provide.system.evt.AddMenuEvt;
import com.mivevan.jiannong.service.provide.system.evt.CreateItemEvt;
import com.mivevan.jiannong.service.provide.system.evt.CreateSettingEvt;
import com.mivevan.jiannong.service.provide.system.evt.CurrentTimeEvt;
import com.mivevan.jiannong.service.provide.system.evt.DelCacheNotifyListenerEvt;
import com.mivevan.jiannong.service.provide.system.evt.DelFeedbackEvt;
import com.mivevan.jiannong.service.provide.system.evt.DelItemEvt;
import com.mivevan.jiannong.service.provide.system.evt.DelMenuEvt;
import com.mivevan.jiannong.service.provide.system.evt.DelSettingEvt;
import com.mivevan.jiannong.service.provide.system.evt.EditAreaEvt;
import com.mivevan.jiannong.service.provide.system.evt.EditConfigEvt;
import com.mivevan.jiannong.service.provide.system.evt.EditItemEvt;
import com.mivevan.jiannong.service.provide.system.evt.EditMenuEvt;
import com.mivevan.jiannong.service.provide.system.evt.EditSettingEvt;
import com.mivevan.jiannong.service.provide.system.evt.GetConfigEvt;
import com.mivevan.jiannong.service.provide.system.evt.GetItemEvt;
import com.mivevan.jiannong.service.provide.system.evt.GetValidateImageEvt;
import com.mivevan.jiannong.service.provide.system.evt.QueryApplicationLogEvt;
import com.mivevan.jiannong.service.provide.system.evt.QueryAreaEvt;
import com.mivevan.jiannong.service.provide.system.evt.QueryCacheNotifyListenerEvt;
import com.mivevan.jiannong.service.provide.system.evt.QueryFeedbackEvt;
import com.mivevan.jiannong.service.provide.system.evt.QueryItemEvt;
import com.mivevan.jiannong.service.provide.system.evt.QueryMenuEvt;
import com.mivevan.jiannong.service.provide.system.evt.QuerySettingEvt;
import com.mivevan.jiannong.service.provide.system.evt.SaveCacheNotifyListenerEvt;
import com.mivevan.jiannong.service.provide.system.evt.SaveSettingEvt;
import com.mivevan.jiannong.service.provide.system.evt.SortMenuEvt;
import com.mivevan.jiannong.service.provide.system.evt.UploadFileEvt;
import com.mivevan.jiannong.service.provide.system.evt.UploadImageEvt;
import com.mivevan.jiannong.service.provide.system.evt.VerifyImageEvt;
import com.mivevan.jiannong.service.provide.system.info.ApplicationLogInfo;
import com.mivevan.jiannong.service.provide.system.info.AreaInfo;
import com.mivevan.jiannong.service.provide.system.info.CacheNotifyListenerInfo;
import com.mivevan.jiannong.service.provide.system.info.FeedbackInfo;
import com.mivevan.jiannong.service.provide.system.info.ItemInfo;
import com.mivevan.jiannong.service.provide.system.info.MenuInfo;
import com.mivevan.jiannong.service.provide.system.info.SettingInfo;

import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cache.annotation.Caching;

@ApiService
@Desc("系统")
public interface SystemService {


    //////////////////////////////////////////////////  用户导航  //////////////////////////////////////////////

    @Desc("创建菜单")
    @CacheEvict(allEntries = true, value = "MENU")
    ServiceResp addMenu(AddMenuEvt evt);

    /**
     * Like the other menu writes, this clears the whole MENU cache rather than one key, because
     * queryMenu's key mixes name, level and parent, and one changed menu can show up under many
     * such keys.
     */
    @Desc("修改菜单")
    @CacheEvict(allEntries = true, value = "MENU")
    ServiceResp editMenu(EditMenuEvt evt);

    /**
     * Reordering can change the result of any cached queryMenu call, so this also evicts every
     * MENU entry.
     */
    @Desc("菜单排序")
    @CacheEvict(allEntries = true, value = "MENU")
    ServiceResp sortMenu(SortMenuEvt evt);



    /**
     * Results are cached only when both fromCache and enabled are true. The key joins name,
     * level and parent with separators: name "a", level 1, parent 5 gives "menu_a_1_5".
     */
    @Desc("查询菜单")
    @Cacheable(condition = "#evt.getFromCache() and #evt.getEnabled()", key = "'menu_'+#evt.getName()+'_'+#evt.getLevel()+'_'+#evt.getParent()", value = "MENU")
    ServiceQueryResp<MenuInfo> queryMenu(QueryMenuEvt evt);



    /**
     * Eviction runs only after a normal return; if the delete throws, the cached menu lists stay.
     */
    @Desc("删除菜单")
    @CacheEvict(allEntries = true, value = "MENU")
    ServiceResp delMenu(DelMenuEvt evt);


    ////////////////////////////  系统设置  //////////////////////////////////////////////


    @Desc("新增系统配置")
    @CacheEvict(allEntries = true, value = "CONFIG")
    ServiceResp createSetting(CreateSettingEvt evt);


    /**
     * Clears the whole CONFIG cache, since querySetting and getConfig cache a name under
     * different keys.
     */
    @Desc("编辑系统设置")
    @CacheEvict(allEntries = true, value = "CONFIG")
    ServiceResp editSetting(EditConfigEvt evt);


    /**
     * Overload of editSetting taking EditSettingEvt; Java picks between the two by the argument's
     * static type, and both clear all of CONFIG.
     */
    @Desc("编辑配置项")
    @CacheEvict(allEntries = true, value = "CONFIG")
    ServiceResp editSetting(EditSettingEvt evt);


    /**
     * Clears CONFIG in full, so the querySetting and getConfig entries for any saved name are both
     * dropped.
     */
    @Desc("保存系统设置")
    @CacheEvict(allEntries = true, value = "CONFIG")
    ServiceResp saveSetting(SaveSettingEvt evt);

    /**
     * Cached only when fromCache is true, with the bare name as the key, so two calls with the
     * same name share one entry whatever else the event holds.
     */
    @Desc("查询系统设置")
    @Cacheable(condition = "#evt.getFromCache()", key = "#evt.getName()", value = "CONFIG")
    ServiceQueryResp<SettingInfo> querySetting(QuerySettingEvt evt);

    /**
     * The 'value_' prefix keeps this String result apart from querySetting's entry for the same
     * name in the one CONFIG cache: name "site" is cached as "value_site" here and as "site"
     * there. GetConfigEvt defaults fromCache to true, so plain calls use the cache.
     */
    @ApiService
    @Desc("获取系统配置值")
    @Cacheable(condition = "#evt.getFromCache()", key = "'value_'+#evt.getName()", value = "CONFIG")
    ServiceResp<String> getConfig(GetConfigEvt evt);


    /**
     * Clears the whole CONFIG cache, so every key cached for the name goes.
     */
    @Desc("删除系统配置")
    @CacheEvict(allEntries = true, value = "CONFIG")
    ServiceResp delSetting(DelSettingEvt evt);

    //////////////////////////////////////  反馈 ////////////////////////////

    @ApiService
    @Desc("意见反馈")
    ServiceResp<Long> addFeedback(AddFeedbackEvt evt);

    /**
     * Feedback calls are not cached, so this delete needs no eviction and queryFeedback reaches
     * the implementation on every call.
     */
    @Desc("删除意见反馈")
    ServiceResp delFeedback(DelFeedbackEvt evt);

    @Desc("查询意见反馈")
    ServiceQueryResp<FeedbackInfo> queryFeedback(QueryFeedbackEvt evt);


    ///////////////////////////////// 区域 /////////////////////////
    @ApiService
    @Desc("查询地区")
    @Caching(
            cacheable = {
                    @Cacheable(condition = "#evt.getFromCache() and #evt.id != null", key = "#evt.getId()", value = "AREA"),
                    @Cacheable(condition = "#evt.getFromCache() and #evt.thirdCode != null", key = "'T'+#evt.thirdCode", value = "AREA")
            }
    )
    ServiceQueryResp<AreaInfo> queryArea(QueryAreaEvt evt);

    /**
     * Clears the whole AREA cache, so entries cached by id and under 'T' plus thirdCode both go.
     */
    @Desc("地区编辑")
    @CacheEvict(allEntries = true, value = "AREA")
    ServiceResp editArea(EditAreaEvt evt);

    ////////////////////////////////缓存监听节点///////////////

    @Desc("查询缓存监听节点")
    ServiceQueryResp<CacheNotifyListenerInfo> queryCacheNotifyListener(QueryCacheNotifyListenerEvt evt);

    /**
     * Listener nodes are not cached, so saves and deletes carry no eviction.
     */
    @Desc("保存缓存监听节点")
    ServiceResp saveCacheNotifyListener(SaveCacheNotifyListenerEvt evt);

    @Desc("删除缓存监听节点")
    ServiceResp delCacheNotifyListener(DelCacheNotifyListenerEvt evt);


    /////////////////////////////////////// 配置项   /////////////////////////////////

    @Desc("新增配置项")
    @CacheEvict(allEntries = true, value = "ITEM")
    ServiceResp<Long> createItems(CreateItemEvt evt);

    /**
     * Clears the whole ITEM cache, since queryItems and getItem cache a name under different keys.
     */
    @Desc("编辑配置项")
    @CacheEvict(allEntries = true, value = "ITEM")
    ServiceResp editItems(EditItemEvt evt);

    /**
     * Keyed by name alone. getItem caches in the same ITEM cache under a prefixed key.
     */
    @Desc("查询配置项")
    @Cacheable(condition = "#evt.getFromCache()", key = "#evt.getName()", value = "ITEM")
    ServiceQueryResp<ItemInfo> queryItems(QueryItemEvt evt);


    /**
     * Cached in ITEM under 'value_' plus the name, beside queryItems' bare-name key. splitSymbol
     * is not part of the key, so once an entry exists, a later call with the same name gets the
     * stored array whatever separator it passes.
     */
    @ApiService
    @Desc("获取配置项值")
    @Cacheable(condition = "#evt.getFromCache()", key = "'value_'+#evt.getName()", value = "ITEM")
    ServiceResp<String[]> getItem(GetItemEvt evt);


    /**
     * Clears every ITEM entry, both bare-name and 'value_' keys, after a normal return.
     */
    @Desc("删除配置项")
    @CacheEvict(allEntries = true, value = "ITEM")
    ServiceResp delItems(DelItemEvt evt);



    /**
     * No method from here to the end carries a cache annotation.
     */
    @Desc("查询程序日志")
    ServiceQueryResp<ApplicationLogInfo> queryApplicationLog(QueryApplicationLogEvt evt);


    @ApiService
    @Desc("文件上传")
    ServiceResp<String> uploadFile(UploadFileEvt evt);

    @ApiService
    @Desc("图片上传")
    ServiceResp<String> uploadImage(UploadImageEvt evt);

    @ApiService
    @Desc("获取服务端当前时间")
    ServiceResp<Long> currentTime(CurrentTimeEvt evt);

    /**
     * Takes its key, code length (4 by default) and base64 flag from GetValidateImageEvt and
     * returns a String.
     */
    @ApiService
    @Desc("获取验证码图片")
    ServiceResp<String> getValidateImage(GetValidateImageEvt evt);

    @ApiService
    @Desc("验证图片验证码")
    ServiceResp verifyImage(VerifyImageEvt evt);

}
