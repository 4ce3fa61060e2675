package com.mivevan.jiannong.service.provide.auth;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.auth.evt.FindAuthEvt;
import com.mivevan.jiannong.service.provide.auth.info.AuthAccountInfo;

import org.springframework.cache.annotation.Cacheable;

/**
 * 授权服务
 */
@Desc("授权账号")
public interface AuthService {

    /**
     * 查找账号
     */
    @Desc("查找账号")
    @Cacheable(key = "#evt.getClientId()", value = "AUTH", condition = "#evt.getClientId() !=null  and #evt.fromCache")
    public ServiceResp<AuthAccountInfo> findAuth(FindAuthEvt evt);
}
