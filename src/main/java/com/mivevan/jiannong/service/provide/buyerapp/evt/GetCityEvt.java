/*
 * Request for getCity and getCityList that adds no fields to ServiceEvt.
 */
package com.mivevan.jiannong.service.provide.buyerapp.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

@Desc("获取开通城市")
public class GetCityEvt extends ServiceEvt {
}
