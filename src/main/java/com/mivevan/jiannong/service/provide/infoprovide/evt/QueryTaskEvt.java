/*
 * Query request that adds a single code string to what ServiceQueryEvt already carries; the value
 * is stored and returned exactly as given.
 */
package com.mivevan.jiannong.service.provide.infoprovide.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

/**
 * 查询任务
 */
@Desc("查询任务")
public class QueryTaskEvt extends ServiceQueryEvt {

    @Desc("编码")
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
