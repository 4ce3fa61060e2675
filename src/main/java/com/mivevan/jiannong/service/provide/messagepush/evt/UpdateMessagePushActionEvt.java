/*
 * Declares a request type that adds no fields beyond ServiceEvt.
 */
package com.mivevan.jiannong.service.provide.messagepush.evt;

import com.mivevan.jiannong.service.common.model.ServiceEvt;

public class UpdateMessagePushActionEvt extends ServiceEvt {
}
