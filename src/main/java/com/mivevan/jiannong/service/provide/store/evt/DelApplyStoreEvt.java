/*
 * Subclass of ServiceEvt that adds no fields or methods of its own.
 */
package com.mivevan.jiannong.service.provide.store.evt;

import com.mivevan.jiannong.service.common.model.ServiceEvt;

public class DelApplyStoreEvt extends ServiceEvt {
}
