/*
 * Empty query request class; every field comes from the inherited ServiceQueryEvt.
 */
package com.mivevan.jiannong.service.provide.infoprovide.evt;

import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

public class QueryMessageTemplateDetailEvt extends ServiceQueryEvt {
}
