/*
 * Query request that extends ServiceQueryEvt and adds no fields of its own.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

public class QueryShippingEvt extends ServiceQueryEvt {
}
