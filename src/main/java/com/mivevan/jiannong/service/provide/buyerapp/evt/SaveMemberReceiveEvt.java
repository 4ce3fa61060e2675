/*
 * Request type with no fields of its own, only ServiceEvt's signing fields.
 */
package com.mivevan.jiannong.service.provide.buyerapp.evt;

import com.mivevan.jiannong.service.common.model.ServiceEvt;

public class SaveMemberReceiveEvt extends ServiceEvt {
}
