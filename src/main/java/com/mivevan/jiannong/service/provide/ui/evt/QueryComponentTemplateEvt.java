/*
 * Query request on BaseQueryEvt that adds no fields of its own.
 */
package com.mivevan.jiannong.service.provide.ui.evt;

import com.mivevan.jiannong.service.common.model.BaseQueryEvt;

public class QueryComponentTemplateEvt extends BaseQueryEvt {
}
