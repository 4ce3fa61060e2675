/*
 * Request type on BaseEvt that adds no fields or methods of its own.
 */
package com.mivevan.jiannong.service.provide.ui.evt;

import com.mivevan.jiannong.service.common.model.BaseEvt;

public class SaveComponentItemEvt extends BaseEvt {
}
