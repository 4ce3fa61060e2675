/*
 * Request type with no fields of its own, only ServiceEvt's signing fields.
 */
package com.mivevan.jiannong.service.provide.cms.evt;

import com.mivevan.jiannong.service.common.model.ServiceEvt;

public class DelArticleClassEvt extends ServiceEvt {
}
