/*
 * Price-computation request that adds no fields and carries only what ServiceEvt provides.
 */
package com.mivevan.jiannong.service.provide.cart.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

@Desc("计算价格")
public class ComputePriceEvt  extends ServiceEvt {

}
