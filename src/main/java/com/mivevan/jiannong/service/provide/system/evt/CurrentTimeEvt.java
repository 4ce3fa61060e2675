/*
 * Parameterless event for currentTime; it adds nothing to ServiceEvt.
 */
package com.mivevan.jiannong.service.provide.system.evt;

import com.mivevan.jiannong.service.common.model.ServiceEvt;

public class CurrentTimeEvt extends ServiceEvt {
}
