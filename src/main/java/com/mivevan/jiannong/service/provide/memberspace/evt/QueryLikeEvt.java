/*
 * Declares a query type that adds no fields beyond ServiceQueryEvt.
 */
package com.mivevan.jiannong.service.provide.memberspace.evt;

import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

public class QueryLikeEvt extends ServiceQueryEvt {
}
