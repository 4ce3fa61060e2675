/*
 * Request type that adds nothing to ServiceEvt; it declares no fields or methods of its own.
 */
package com.mivevan.jiannong.service.provide.trade.evt;

import com.mivevan.jiannong.service.common.model.ServiceEvt;

public class EditLogisticsEvt extends ServiceEvt {
}
