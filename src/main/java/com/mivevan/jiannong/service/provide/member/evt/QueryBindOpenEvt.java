/*
 * Declares a query type that adds no fields beyond ServiceQueryEvt.
 */
package com.mivevan.jiannong.service.provide.member.evt;

import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

public class QueryBindOpenEvt extends ServiceQueryEvt {
}
