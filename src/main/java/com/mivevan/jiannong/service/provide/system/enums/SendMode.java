/*
 * Two send modes, synchronous and asynchronous; getDesc resolves a constant's description through
 * EnumsStore by class and name.
 */
package com.mivevan.jiannong.service.provide.system.enums;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.enums.EnumsStore;

@Desc("发送模式")
public enum SendMode {

    @Desc("同步")
    SYNC,

    @Desc("异步")
    ASYNC;

    public String getDesc(){
        return EnumsStore.getDesc(getClass(), name());
    }


}
