/*
 * Drives the red-packet row on a settlement screen from the member's voucher list. setCouponList
 * stores the list, caches its size as canGetCoupons, and shows either a count or a none message.
 * setUsedCoupon replaces that with the chosen voucher's discount, or restores the count state when
 * cleared. getMoney and getCouponCode expose the chosen discount and voucher code to the caller.
 * The row's own onClick opens SettlementMenuActivity_ with the list shared through AppContext, but
 * only when the list is non-empty.
 */
package com.mivevan.caiduoduo.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.ui.SettlementMenuActivity_;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherMemberInfo;

import java.util.List;

public class CouVouVH implements View.OnClickListener {
    private LinearLayout couponInfoView;
    private TextView tvCouponInfoTitle;
    private TextView tvCouponInfo;

    private ImageView ivArrow;
    private TextView tvCouponNum;

    private ProgressBar loading_progress;
    /**
     * Cached size of couponList, with null or empty counted as 0. Both onClick and setUsedCoupon's
     * fallback read it.
     */
    private int canGetCoupons;
    private List<VoucherMemberInfo> couponList;
    private VoucherMemberInfo usedVoucher;

    /**
     * Discount of the used voucher, reset to 0 when the voucher is cleared. The count and none
     * states do not reset it themselves.
     */
    private float money = 0;

    private View rootView;

    public CouVouVH(View rootView) {
        this.rootView = rootView;
        initView(rootView);
    }

    private void initView(View rootView) {
        tvCouponInfoTitle = (TextView) rootView.findViewById(R.id.tv_coupon_title);
        tvCouponInfo = (TextView) rootView.findViewById(R.id.tv_coupon);
        ivArrow = (ImageView) rootView.findViewById(R.id.coupon_arrow);
        tvCouponNum = (TextView) rootView.findViewById(R.id.tv_coupon_num);
        couponInfoView = (LinearLayout) rootView.findViewById(R.id.coupon_info_view);
        loading_progress = (ProgressBar) rootView.findViewById(R.id.loading_progress);
    }

    public void show() {
        couponInfoView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        couponInfoView.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        tvCouponInfoTitle.setText(title);
    }

    private void showProgressBar() {
        loading_progress.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        loading_progress.setVisibility(View.GONE);
    }

    private void setCouponInfoTextColor(int textColor) {
        tvCouponInfo.setTextColor(tvCouponInfo.getContext().getResources().getColor(textColor));
    }

    public Context getContext() {
        return couponInfoView.getContext();
    }

    public void setCouponList(List<VoucherMemberInfo> couponList) {
        this.couponList = couponList;
        if (couponList == null || couponList.size() == 0) {
            canGetCoupons = 0;
        } else {
            canGetCoupons = couponList.size();
        }
        // A non-empty list shows the blue count and enables the click. Otherwise the row shows the
        // none text and clicks are removed.
        if (canGetCoupons > 0) {
            setCouponViewEnable(canGetCoupons);
        } else {
            setCouponViewDisabled();
        }
    }

    public void setUsedCoupon(VoucherMemberInfo voucherInfo) {
        this.usedVoucher = voucherInfo;
        // Clearing the voucher recomputes the state from the last list size rather than reloading
        // the list.
        if(usedVoucher == null) {
            money = 0;
            if (canGetCoupons > 0) {
                setCouponViewEnable(canGetCoupons);
            } else {
                setCouponViewDisabled();
            }
        } else {
            // The price is truncated to an int, so 5.8 becomes 5 and the row shows "-￥5.0".
            money = usedVoucher.getPrice().intValue();

            ivArrow.setVisibility(View.VISIBLE);
            tvCouponNum.setVisibility(View.GONE);
            tvCouponInfo.setVisibility(View.VISIBLE);
            tvCouponInfo.setTextColor(getContext().getResources().getColor(R.color.salmon));

            tvCouponNum.setText("");
            tvCouponInfo.setText("-￥" + money);
            // The click is re-attached here, but onClick still does nothing unless canGetCoupons
            // is above 0.
            couponInfoView.setOnClickListener(this);
        }
    }

    public void setCouponViewDisabled() {
        ivArrow.setVisibility(View.GONE);
        tvCouponNum.setVisibility(View.VISIBLE);
        tvCouponInfo.setTextColor(getContext().getResources().getColor(R.color.gray_999));
        tvCouponInfo.setText("");
        // Both public state methods pass isShow true, so couponNum alone picks color, text and
        // whether the click listener is attached.
        setCouponNumView(0, true);
    }

    public void setCouponViewEnable(int num) {
        ivArrow.setVisibility(View.VISIBLE);
        tvCouponNum.setVisibility(View.VISIBLE);
        tvCouponInfo.setTextColor(getContext().getResources().getColor(R.color.gray_999));
        tvCouponInfo.setText("");
        setCouponNumView(num, true);
    }

    public String getCouponCode() {
        // Null when no voucher is selected, so callers must handle a missing code.
        return usedVoucher == null ? null : usedVoucher.getCode();
    }

    public float getMoney() {
        return money;
    }

    private void setCouponNumView(int couponNum, boolean isShow) {
        if (isShow) {
            // A count above 0 formats it into the settlement_coupon_num string. A count of 0 shows
            // the no-red-packet string and detaches the listener.
            if (couponNum > 0) {
                tvCouponNum.setTextColor(getContext().getResources().getColor(R.color.settlement_blue));
                tvCouponNum.setText(String.format(getContext().getString(R.string.settlement_coupon_num), couponNum));
                couponInfoView.setOnClickListener(this);
            } else {
                tvCouponNum.setTextColor(getContext().getResources().getColor(R.color.gray_999));
                tvCouponNum.setText(getContext().getString(R.string.settlement_no_redpacket));
                couponInfoView.setOnClickListener(null);
            }
            tvCouponNum.setVisibility(View.VISIBLE);
        } else {
            tvCouponNum.setVisibility(View.GONE);
        }
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (canGetCoupons > 0) {
            // The list is passed through the AppContext singleton before the activity starts, so
            // the activity can read it on launch.
            AppContext.getInstance().setVoucherMemberInfoList(couponList);

            Intent intent = new Intent(getContext(), SettlementMenuActivity_.class);
            Bundle bundle = new Bundle();
            // The logged-in member's id identifies the owner. getLoginUser must be non-null when a
            // tap reaches this point.
            bundle.putLong("member_id", LoginHelper.getInstance().getLoginUser().getId());
            bundle.putInt("type", 2);
            // Mode 2 with the selected voucher's id, or 0 when none is selected.
            bundle.putLong("used_coupon_id", usedVoucher == null ? 0L : usedVoucher.getId().longValue());
            bundle.putString("title", "可用红包");
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        }
    }
}
