/*
 * Query request type that declares nothing beyond what ServiceQueryEvt supplies.
 */
package com.mivevan.jiannong.service.provide.goods.evt;

import com.mivevan.jiannong.service.common.model.ServiceQueryEvt;

public class QueryBarCodeGoodsEvt extends ServiceQueryEvt {
}
