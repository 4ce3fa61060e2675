/*
 * Query request that adds two things to the inherited query fields: an ad position code and a flag
 * labelled whether to load ads.
 */
package com.mivevan.jiannong.service.provide.infoprovide.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

/**
 * 查询广告位
 */
@Desc("查询广告位")
public class QueryAdvPositionEvt extends ServiceQueryEvt {

    @Desc("编码")
    private String code;

    /**
     * This is a boxed Boolean, so it can be null as well as true or false.
     */
    @Desc("是否加载广告")
    private Boolean loadAdv;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Boolean getLoadAdv() {
        return loadAdv;
    }

    public void setLoadAdv(Boolean loadAdv) {
        this.loadAdv = loadAdv;
    }
}
