/*
 * Declares no fields of its own, so it carries only what ServiceQueryEvt provides.
 */
package com.mivevan.jiannong.service.provide.resale.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

@Desc("查询没有进货单的店铺")
public class QueryStoreIsNotStockEvt extends ServiceQueryEvt {
}
