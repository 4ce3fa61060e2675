/*
 * Extends ServiceQueryEvt and adds nothing, so requests hold only inherited query state.
 */
package com.mivevan.jiannong.service.provide.system.evt;

import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

public class QueryFeedbackEvt extends ServiceQueryEvt {
}
