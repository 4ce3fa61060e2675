/*
 * Goods-class query that adds three optional filters to ServiceQueryEvt: an enable flag, a level
 * and whether to load sub-classes. All three are boxed, so null means unset and is distinct from
 * false or zero. A caller that unboxes them must check for null first.
 */
package com.mivevan.jiannong.service.provide.goods.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

/**
 * 查询商品分类
 */
@Desc("查询商品分类")
public class QueryGoodsClassEvt extends ServiceQueryEvt {

    @Desc("是否启用")
    private Boolean enable;

    @Desc("层级")
    private Integer level;

    @Desc("是否加载子分类")
    private Boolean loadSub;

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Boolean getLoadSub() {
        return loadSub;
    }

    public void setLoadSub(Boolean loadSub) {
        this.loadSub = loadSub;
    }
}
