/*
 * Extends ServiceQueryEvt and adds nothing, so requests hold only inherited query state.
 */
package com.mivevan.jiannong.service.provide.store.evt;

import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

public class QueryStoreGradeEvt extends ServiceQueryEvt {
}
