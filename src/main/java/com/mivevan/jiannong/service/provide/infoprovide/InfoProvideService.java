/*
 * Declares the remote contract for maintaining and reading site configuration records: ad
 * positions, ads, express companies, home-page modules and their nodes, payment methods, tasks,
 * message templates and navigation items. Each record kind gets create, edit, delete and query
 * calls that take an event object and return ServiceResp, or ServiceQueryResp for queries. Spring
 * cache annotations on the methods share state across calls: a query stores its result under a key
 * built from the event, and later writes to the same kind evict that key or the whole cache. The
 * implementing bean must be a Spring proxy for these annotations to take effect.
 */
package com.mivevan.jiannong.service.provide.infoprovide;

import com.dalvivia.commons.service.domain.ApiService;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.infoprovide.evt.CreateAdvEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.CreateAdvPositionEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.CreateExpressCompanyEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.CreateIndexModuleEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.CreateIndexModuleNodeEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.CreateMessageTemplateEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.CreateNavigationBarNodeEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.CreatePaymentMethodEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.CreateTaskEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.DelAdvEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.DelAdvPositionEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.DelExpressCompanyEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.DelIndexModuleEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.DelIndexModuleNodeEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.DelMessageTemplateEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.DelNavigationBarNodeEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.DelPaymentMethodEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.DelTaskEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.EditAdvEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.EditAdvPositionEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.EditExpressCompanyEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.EditIndexModuleEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.EditIndexModuleNodeEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.EditMessageTemplateEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.EditNavigationBarNodeEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.EditPaymentMethodEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.EditTaskEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.QueryAdvEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.QueryAdvPositionEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.QueryExpressCompanyEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.QueryIndexModuleEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.QueryIndexModuleNodeEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.QueryMessageTemplateDetailEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.QueryMessageTemplateEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.QueryNavigationBarNodeEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.QueryPaymentMethodEvt;
import com.mivevan.jiannong.service.provide.infoprovide.evt.QueryTaskEvt;
import com.mivevan.jiannong.service.provide.infoprovide.info.AdvInfo;
import com.mivevan.jiannong.service.provide.infoprovide.info.AdvPositionInfo;
import com.mivevan.jiannong.service.provide.infoprovide.info.ExpressCompanyInfo;
import com.mivevan.jiannong.service.provide.infoprovide.info.IndexModuleInfo;
import com.mivevan.jiannong.service.provide.infoprovide.info.IndexModuleNodeInfo;
import com.mivevan.jiannong.service.provide.infoprovide.info.MessageTemplateDetailInfo;
import com.mivevan.jiannong.service.provide.infoprovide.info.MessageTemplateInfo;
import com.mivevan.jiannong.service.provide.infoprovide.info.NavigationBarNodeInfo;
import com.mivevan.jiannong.service.provide.infoprovide.info.PaymentMethodInfo;
import com.mivevan.jiannong.service.provide.infoprovide.info.TaskInfo;

import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;

/**
 * The service-level annotations carry only a label and a marker here, so all caching rules come
 * from the method annotations below.
 */
@Desc("数据")
@ApiService
public interface InfoProvideService {

    // ====================广告位====================

    @Desc("创建广告位")
    public ServiceResp<Long> createAdvPosition(CreateAdvPositionEvt evt);

    /**
     * Evicts only the entry for this code, for example code "home" removes "advPosition_home", and
     * only after the call returns without throwing.
     */
    @Desc("修改广告位")
    @CacheEvict(key = "'advPosition_'+#evt.getCode()", value = "AD")
    public ServiceResp editAdvPosition(EditAdvPositionEvt evt);

    /**
     * Clears the whole AD cache, ads keyed "adv_" included, because ad positions and ads share one
     * cache and only prefixes tell them apart.
     */
    @Desc("删除广告位")
    @CacheEvict(allEntries = true, value = "AD")
    public ServiceResp delAdvPosition(DelAdvPositionEvt evt);

    /**
     * When getFromCache() is false the cache is neither read nor filled, so callers can force a
     * fresh read without disturbing the stored entry.
     */
    @ApiService
    @Desc("查询广告位")
    @Cacheable(condition = "#evt.getFromCache()", key = "'advPosition_'+#evt.getCode()", value = "AD")
    public ServiceQueryResp<AdvPositionInfo> queryAdvPosition(QueryAdvPositionEvt evt);

    // ====================广告====================

    @Desc("创建广告")
    @CacheEvict(key = "'adv_'+#evt.getApId()", value = "AD")
    public ServiceResp<Long> createAdv(CreateAdvEvt evt);

    /**
     * Removes the ad list cached for the ad's position id, so the edit event must carry the same
     * apId the query used, for example apId 7 gives "adv_7".
     */
    @Desc("修改广告")
    @CacheEvict(key = "'adv_'+#evt.getApId()", value = "AD")
    public ServiceResp editAdv(EditAdvEvt evt);

    /**
     * As with edit, only the list for getApId() is evicted, so a delete event without the right
     * position id leaves the old list cached.
     */
    @Desc("删除广告")
    @CacheEvict(key = "'adv_'+#evt.getApId()", value = "AD")
    public ServiceResp delAdv(DelAdvEvt evt);

    /**
     * Results are cached per position id, so the evictions on ad create, edit and delete are what
     * keep each position's list current.
     */
    @ApiService
    @Desc("查询广告")
    @Cacheable(condition = "#evt.getFromCache()", key = "'adv_'+#evt.getApId()", value = "AD")
    public ServiceQueryResp<AdvInfo> queryAdv(QueryAdvEvt evt);

    // ====================快递公司====================

    @Desc("创建快递公司")
    public ServiceResp<Long> createExpressCompany(CreateExpressCompanyEvt evt);

    /**
     * Express company calls carry no cache annotations, so every call here and below reaches the
     * implementation.
     */
    @Desc("编辑快递公司")
    public ServiceResp editExpressCompany(EditExpressCompanyEvt evt);

    /**
     * No eviction is needed because express company queries are never cached.
     */
    @Desc("删除快递公司")
    public ServiceResp delExpressCompany(DelExpressCompanyEvt evt);

    /**
     * Not cached, so every query reaches the implementation.
     */
    @Desc("查询快递公司")
    public ServiceQueryResp<ExpressCompanyInfo> queryExpressCompany(QueryExpressCompanyEvt evt);

    // ====================首页模块设置====================
    @Desc("创建首页模块设置")
    @CacheEvict(condition = "#evt.getEnable()", key = "'moduleList_'+#evt.getEnable()", value = "INDEX_MODULE")
    public ServiceResp<Long> createIndexModule(CreateIndexModuleEvt evt);

    /**
     * The key is the literal "moduleList_true" because that is the only module-list key the query
     * below ever stores.
     */
    @Desc("修改首页模块设置")
    @CacheEvict(key = "'moduleList_true'", value = "INDEX_MODULE")
    public ServiceResp editIndexModule(EditIndexModuleEvt evt);

    /**
     * Evicts the enabled-module list whatever module is deleted.
     */
    @Desc("删除首页模块")
    @CacheEvict(key = "'moduleList_true'", value = "INDEX_MODULE")
    public ServiceResp delIndexModule(DelIndexModuleEvt evt);

    /**
     * Both flags must be true to use the cache, so only the enabled list is cached under
     * "moduleList_true"; a query with getEnable() false always runs and stores nothing. Creation
     * evicts only when the new module is enabled, which matches this key.
     */
    @Desc("查询首页模块设置")
    @Cacheable(condition = "#evt.getFromCache() and #evt.getEnable()", key = "'moduleList_'+#evt.getEnable()", value = "INDEX_MODULE")
    public ServiceQueryResp<IndexModuleInfo> queryIndexModule(QueryIndexModuleEvt evt);


    /**
     * Node lists are cached per module id, for example module 3 uses "moduleNodeList_3", in the
     * same cache as the module lists.
     */
    @Desc("创建首页模块节点")
    @CacheEvict(key = "'moduleNodeList_'+#evt.getModuleId()", value = "INDEX_MODULE")
    public ServiceResp<Long> createIndexModuleNode(CreateIndexModuleNodeEvt evt);

    /**
     * The edit event must name the node's module so the matching list is evicted.
     */
    @Desc("修改首页模块节点")
    @CacheEvict(key = "'moduleNodeList_'+#evt.getModuleId()", value = "INDEX_MODULE")
    public ServiceResp editIndexModuleNode(EditIndexModuleNodeEvt evt);

    /**
     * Evicts only the list of the module named by the event.
     */
    @Desc("删除首页模块节点")
    @CacheEvict(key = "'moduleNodeList_'+#evt.getModuleId()", value = "INDEX_MODULE")
    public ServiceResp delIndexModuleNode(DelIndexModuleNodeEvt evt);

    /**
     * Cached per module id, and refreshed only through the node evictions above or by passing
     * getFromCache() false.
     */
    @Desc("查询首页模块节点")
    @Cacheable(condition = "#evt.getFromCache()", key = "'moduleNodeList_'+#evt.getModuleId()", value = "INDEX_MODULE")
    public ServiceQueryResp<IndexModuleNodeInfo> queryIndexModuleNode(QueryIndexModuleNodeEvt evt);

    // ====================支付方式====================


    @Desc("创建支付方式")
    public ServiceResp<Long> createPaymentMethod(CreatePaymentMethodEvt evt);

    /**
     * Payment method entries use the bare code as key in their own cache, so the code in the edit
     * event must equal the one used to query.
     */
    @Desc("修改支付方式信息")
    @CacheEvict(key = "#evt.getCode()", value = "PAYMENT_METHOD")
    public ServiceResp editPaymentMethod(EditPaymentMethodEvt evt);

    /**
     * Clears every cached payment method rather than one code.
     */
    @Desc("删除支付方式")
    @CacheEvict(allEntries = true, value = "PAYMENT_METHOD")
    public ServiceResp delPaymentMethod(DelPaymentMethodEvt evt);

    /**
     * Cached by code; creation evicts nothing, so an absent code only gets an entry once a later
     * query runs with getFromCache() true.
     */
    @ApiService
    @Desc("查询支付方式")
    @Cacheable(condition = "#evt.getFromCache()", key = "#evt.getCode()", value = "PAYMENT_METHOD")
    public ServiceQueryResp<PaymentMethodInfo> queryPaymentMethod(QueryPaymentMethodEvt evt);


    // ====================任务====================


    @Desc("创建任务")
    public ServiceResp<Long> createTask(CreateTaskEvt evt);

    /**
     * Task calls carry no cache annotations, so every edit reaches the implementation.
     */
    @Desc("编辑任务")
    public ServiceResp editTask(EditTaskEvt evt);

    /**
     * No eviction applies because task queries are never cached.
     */
    @Desc("删除任务")
    public ServiceResp delTask(DelTaskEvt evt);

    /**
     * Uncached, so each call reads current data.
     */
    @ApiService
    @Desc("查询任务")
    public ServiceQueryResp<TaskInfo> queryTask(QueryTaskEvt evt);

    // ====================消息模板====================

    @Desc("创建消息模板")
    @CacheEvict(allEntries = true, value = "MESSAGE_TEMPLATE")
    public ServiceResp<Long> createMessageTemplate(CreateMessageTemplateEvt evt);

    /**
     * Every message-template write clears the whole cache, so no write needs to know which code it
     * affects.
     */
    @Desc("删除消息模板")
    @CacheEvict(allEntries = true, value = "MESSAGE_TEMPLATE")
    public ServiceResp delMessageTemplate(DelMessageTemplateEvt evt);

    /**
     * Same full eviction as create and delete.
     */
    @Desc("编辑消息模板")
    @CacheEvict(allEntries = true, value = "MESSAGE_TEMPLATE")
    public ServiceResp editMessageTemplate(EditMessageTemplateEvt evt);

    /**
     * Cached per template code until any template write clears the cache.
     */
    @Desc("查询消息模板")
    @Cacheable(condition = "#evt.getFromCache()", key = "#evt.getCode()", value = "MESSAGE_TEMPLATE")
    public ServiceQueryResp<MessageTemplateInfo> queryMessageTemplate(QueryMessageTemplateEvt evt);

    /**
     * Detail queries are not cached and always reach the implementation.
     */
    @Desc("查询消息模板详情")
    public ServiceQueryResp<MessageTemplateDetailInfo> queryMessageTemplateDetail(QueryMessageTemplateDetailEvt evt);

    // ====================导航项====================

    @Desc("创建导航项")
    @CacheEvict(allEntries = true, value = "NAVIGATION")
    public ServiceResp<Long> createNavigationBarNode(CreateNavigationBarNodeEvt evt);

    /**
     * Navigation writes clear all cached types at once, since one node change can affect a list
     * cached under any type.
     */
    @Desc("修改导航项")
    @CacheEvict(allEntries = true, value = "NAVIGATION")
    public ServiceResp editNavigationBarNode(EditNavigationBarNodeEvt evt);

    /**
     * Full eviction after the delete returns.
     */
    @Desc("删除导航项")
    @CacheEvict(allEntries = true, value = "NAVIGATION")
    public ServiceResp delNavigationBarNode(DelNavigationBarNodeEvt evt);

    /**
     * Cached per getType() value, for example one list per bar type, until the next navigation
     * write.
     */
    @Desc("查询导航项")
    @Cacheable(condition = "#evt.getFromCache()", key = "#evt.getType()", value = "NAVIGATION")
    public ServiceQueryResp<NavigationBarNodeInfo> queryNavigationBarNode(QueryNavigationBarNodeEvt evt);

}
