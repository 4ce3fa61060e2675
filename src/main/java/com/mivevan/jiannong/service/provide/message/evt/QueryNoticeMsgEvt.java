/*
 * Declares a query type that adds no fields beyond ServiceQueryEvt.
 */
package com.mivevan.jiannong.service.provide.message.evt;

import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

public class QueryNoticeMsgEvt extends ServiceQueryEvt {
}
