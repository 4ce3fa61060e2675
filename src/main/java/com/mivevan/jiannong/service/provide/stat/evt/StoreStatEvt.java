/*
 * Declares a request type that adds no fields beyond ServiceEvt.
 */
package com.mivevan.jiannong.service.provide.stat.evt;

import com.mivevan.jiannong.service.common.model.ServiceEvt;

public class StoreStatEvt extends ServiceEvt {
}
