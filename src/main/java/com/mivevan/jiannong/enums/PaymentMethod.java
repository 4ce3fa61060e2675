/*
 * Lists payment methods: offline payment; the in-platform means of pre-deposit, coupon, voucher
 * and points; several QR-code, app, in-browser and card-swipe channels of external payment
 * services; a bank payment; and transfer. getDesc resolves each label through EnumsStore.
 */
package com.mivevan.jiannong.enums;

import com.dalvivia.commons.service.domain.Desc;

/**
 * <P>支付方式</P>
 */
@Desc("支付方式")
public enum PaymentMethod {

	@Desc("线下付款")
	OFFLINE,

	/**
	 * The identifier PRE_DEPOSI, spelled as declared, is the key that getDesc and valueOf use.
	 */
	@Desc("预存款")
	PRE_DEPOSI,

	@Desc("代金券")
	COUPON,

	@Desc("红包")
	VOUCHER,

	@Desc("积分")
	JIFEN,

	@Desc("支付宝")
	ALIPAY,

	@Desc("支付宝APP")
	ALIPAY_APP,

	@Desc("支付宝当面付")
	ALIPAY_BAR_CODE,

	@Desc("微信扫码支付")
	WEIXIN,

	@Desc("微信公众号支付")
	WX_JS_PAY,

	@Desc("微信APP支付")
	APP_WX_PAY,

	@Desc("微信刷卡支付")
	WX_MICRO_PAY,

	@Desc("交通银行支付")
	BOCOM_PAY,

	@Desc("转账")
	TRANSFER;


	/**
	 * Fourteen constants give ordinals from 0 for OFFLINE to 13 for TRANSFER; the description
	 * lookup uses the identifier, not the ordinal.
	 */
	public String getDesc() {
		return EnumsStore.getDesc(this.getClass(), this.name());
	}
}
