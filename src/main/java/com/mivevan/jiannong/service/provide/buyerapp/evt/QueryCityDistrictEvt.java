/*
 * Query request type that declares nothing beyond what ServiceQueryEvt supplies.
 */
package com.mivevan.jiannong.service.provide.buyerapp.evt;

import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

public class QueryCityDistrictEvt extends ServiceQueryEvt {
}
