/*
 * Extends ServiceEvt without adding fields, so it carries only inherited state.
 */
package com.mivevan.jiannong.service.provide.system.evt;

import com.mivevan.jiannong.service.common.model.ServiceEvt;

public class UploadFileEvt extends ServiceEvt {
}
