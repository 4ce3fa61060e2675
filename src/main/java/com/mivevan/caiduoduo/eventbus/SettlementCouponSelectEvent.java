/*
 * Pairs a long store id with a VoucherMemberInfo. Both are public fields set by the constructor.
 */
package com.mivevan.caiduoduo.eventbus;

import com.mivevan.jiannong.service.provide.marketing.info.VoucherMemberInfo;

public class SettlementCouponSelectEvent {
	
	public long storeId;
	
	public VoucherMemberInfo voucherInfo;

	public SettlementCouponSelectEvent(long storeId, VoucherMemberInfo voucherInfo) {
		this.storeId = storeId;
		this.voucherInfo = voucherInfo;
	}
	
}
