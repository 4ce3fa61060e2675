/*
 * Declares the client service contract covering app version records, update checks, launch and
 * guide images, share submissions and settings lookup. Each method takes one event object and
 * returns either a ServiceResp or a ServiceQueryResp. Update-check results are cached in the
 * APP_VERSION cache. Every method that adds, edits or deletes a version clears that whole cache,
 * so later checks read current data instead of a stale cached answer.
 */
package com.mivevan.jiannong.service.provide.app;

import com.dalvivia.commons.service.domain.ApiService;
import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.app.evt.GetSettingEvt;
import com.mivevan.jiannong.service.provide.app.evt.ShareEvt;
import com.mivevan.jiannong.service.provide.app.info.ShareInfo;
import com.mivevan.jiannong.service.provide.system.evt.AddAppVersionEvt;
import com.mivevan.jiannong.service.provide.system.evt.CheckAppVersionEvt;
import com.mivevan.jiannong.service.provide.system.evt.DelAppVersionEvt;
import com.mivevan.jiannong.service.provide.system.evt.EditAppVersionEvt;
import com.mivevan.jiannong.service.provide.system.evt.LaunchImageEvt;
import com.mivevan.jiannong.service.provide.system.evt.QueryAppVersionEvt;
import com.mivevan.jiannong.service.provide.system.evt.StartImageEvt;
import com.mivevan.jiannong.service.provide.system.info.AppVersionInfo;

import java.util.Map;

import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;

@ApiService
@Desc("客户端")
public interface AppService {

    /**
     * 查询客户端版本信息
     */
    @ApiService
    @Desc("查询客户端版本信息")
    public ServiceQueryResp<AppVersionInfo> queryAppVersion(QueryAppVersionEvt evt);

    /**
     * 检查更新
     */
    @ApiService
    @Desc("检查更新")
    @Cacheable(key = "#evt.appCode+'_'+#evt.platformType+'_'+#evt.currVersionCode", value = "APP_VERSION", condition = "#evt.appCode !=null and #evt.platformType!=null and #evt.currVersionCode!=null")
    public ServiceResp<AppVersionInfo> checkAppVersion(CheckAppVersionEvt evt);

    /**
     * 新增客户端版本
     */
    @Desc("新增客户端版本")
    @CacheEvict(value = "APP_VERSION", allEntries = true)
    public ServiceResp addAppVersion(AddAppVersionEvt evt);

    /**
     * 修改客户端版本信息
     */
    @Desc("修改客户端版本信息")
    @CacheEvict(value = "APP_VERSION", allEntries = true)
    public ServiceResp editVersion(EditAppVersionEvt evt);

    /**
     * 删除客户端版本信息
     */
    @Desc("删除客户端版本信息")
    @CacheEvict(value = "APP_VERSION", allEntries = true)
    public ServiceResp delAppVersion(DelAppVersionEvt evt);

    /**
     * 客户端启动界面图片
     */
    @ApiService
    @Desc("获取启动闪屏图片")
    public ServiceResp<String> launchImage(LaunchImageEvt evt);

    /**
     * 客户端引导图片
     */
    @ApiService
    @Desc("获取引导图片")
    public ServiceResp<String[]> startImage(StartImageEvt evt);

    /**
     * 客户端分享提交
     */
    @ApiService
    @Desc("客户端分享提交")
    public ServiceResp<ShareInfo> share(ShareEvt evt);

    /**
     * 获取配置项
     */
    @ApiService
    @Desc("获取配置项")
    public ServiceResp<Map<String,String>> getSetting(GetSettingEvt evt);
}
