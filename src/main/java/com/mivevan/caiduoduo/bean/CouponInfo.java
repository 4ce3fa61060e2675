/*
 * Wraps one coupon row for a list: a coupon offer or a voucher the member holds, plus the row's
 * selection state.
 */
package com.mivevan.caiduoduo.bean;

import com.mivevan.jiannong.service.provide.marketing.info.VoucherInfo;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherMemberInfo;

/**
 * A coupon list row: the coupon or the member's voucher, and whether it is chosen.
 */
public class CouponInfo {
    /**
     * Starts false on a new object.
     */
    private boolean selected;
    /**
     * Either object may be null; nothing here requires both to be set.
     */
    private VoucherInfo voucherInfo;
    private VoucherMemberInfo voucherMemberInfo;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public VoucherInfo getVoucherInfo() {
        return voucherInfo;
    }

    public void setVoucherInfo(VoucherInfo voucherInfo) {
        this.voucherInfo = voucherInfo;
    }

    public VoucherMemberInfo getVoucherMemberInfo() {
        return voucherMemberInfo;
    }

    public void setVoucherMemberInfo(VoucherMemberInfo voucherMemberInfo) {
        this.voucherMemberInfo = voucherMemberInfo;
    }
}
