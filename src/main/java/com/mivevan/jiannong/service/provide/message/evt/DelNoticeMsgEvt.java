/*
 * Declares a request type that adds no fields beyond ServiceEvt.
 */
package com.mivevan.jiannong.service.provide.message.evt;

import com.mivevan.jiannong.service.common.model.ServiceEvt;

public class DelNoticeMsgEvt extends ServiceEvt {
}
