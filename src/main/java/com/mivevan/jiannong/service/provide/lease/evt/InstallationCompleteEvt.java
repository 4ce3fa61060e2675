/*
 * Empty request class; every field it has comes from ServiceEvt.
 */
package com.mivevan.jiannong.service.provide.lease.evt;

import com.mivevan.jiannong.service.common.model.ServiceEvt;

public class InstallationCompleteEvt extends ServiceEvt {
}
