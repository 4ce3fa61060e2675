/*
 * Query request type that declares nothing beyond what ServiceQueryEvt supplies.
 */
package com.mivevan.jiannong.service.provide.floor.evt;

import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

public class QueryFloorImageEvt extends ServiceQueryEvt {
}
