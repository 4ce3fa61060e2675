/*
 * Request for Alipay user login authorization; it adds no fields beyond ServiceEvt.
 */
package com.mivevan.jiannong.service.provide.third.evt;

import com.dalvivia.commons.service.domain.Desc;
import com.mivevan.jiannong.service.common.model.ServiceEvt;

@Desc(value = "用户登陆授权")
public class GetAlipayAuthEvt extends ServiceEvt {

}
