/*
 * Declares a request type that adds no fields beyond ServiceEvt.
 */
package com.mivevan.jiannong.service.provide.resale.evt;

import com.mivevan.jiannong.service.common.model.ServiceEvt;

public class CancelReturnResaleStockEvt extends ServiceEvt {
}
