/*
 * Subclass of ServiceQueryEvt that adds no fields or methods of its own.
 */
package com.mivevan.jiannong.service.provide.system.evt;

import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

public class QueryCacheNotifyListenerEvt extends ServiceQueryEvt {
}
