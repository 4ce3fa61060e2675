/*
 * Drives the coupon row for one store on a settlement screen. setCouponList stores the member's
 * own coupons and the claimable ones and picks one of three row states. setUsedCoupon overrides
 * those states with the chosen voucher's discount. money is the discount returned by getMoney.
 * Every state except the chosen-voucher one resets it to 0. Tapping an active row publishes both
 * lists through the AppContext singleton, then opens SettlementMenuActivity_ with the store id and
 * a mode.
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
import com.mivevan.caiduoduo.ui.SettlementMenuActivity_;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherInfo;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherMemberInfo;

import java.util.ArrayList;
import java.util.List;

public class CouStoreVH {
    private LinearLayout couponInfoView;
    private TextView tvCouponInfoTitle;
    private TextView tvCouponInfo;

    private ImageView ivArrow;
    private TextView tvCouponNum;

    private ProgressBar loading_progress;
    /**
     * myCoupons and canGetCoupons are cached list sizes, and a null list counts as 0. Both stay 0
     * until setCouponList is called.
     */
    private int myCoupons;
    private int canGetCoupons;
    private List<VoucherInfo> couponList = new ArrayList<>();
    private List<VoucherMemberInfo> myCouponList = new ArrayList<VoucherMemberInfo>();
    private VoucherMemberInfo usedVoucher;

    /**
     * Holds the discount of the used voucher. It is a whole amount because it comes from
     * getPrice().intValue().
     */
    private float money = 0;

    private View rootView;
    private long storeId;

    public CouStoreVH(View rootView, long storeId) {
        this.rootView = rootView;
        this.storeId = storeId;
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

    public void setCouponList(List<VoucherInfo> couponList, List<VoucherMemberInfo> myCouponList) {
        this.couponList = couponList;
        this.myCouponList = myCouponList;

        // The counts are taken before setStatus runs, because setStatus chooses the state from
        // them alone.
        this.myCoupons = myCouponList == null ? 0 : myCouponList.size();
        this.canGetCoupons = couponList == null ? 0 : couponList.size();
        setStatus();
    }

    public void setUsedCoupon(VoucherMemberInfo voucherInfo) {
        usedVoucher = voucherInfo;
        // Clearing the voucher falls back to the count-based state, which zeroes money again.
        if(usedVoucher == null) {
            money = 0;
            setStatus();
        } else {
            // Truncates the price: 8.5 becomes 8, and the row shows "-￥8.0" since money is a
            // float.
            money = usedVoucher.getPrice().intValue();
            setCouponViewAvailabled();
        }
    }

    public Context getContext() {
        return couponInfoView.getContext();
    }

    private void setStatus() {
        // Priority is the member's own coupons, then claimable coupons, then the disabled state.
        // Own coupons win even when claimable ones also exist.
        if (myCoupons > 0) {
            setCouponNumView(myCoupons);
        } else if (canGetCoupons > 0) {
            getCouponView();
        } else {
            setCouponViewDisabled();
        }
    }

    private void setCouponViewDisabled() {
        money = 0;
        ivArrow.setVisibility(View.GONE);
        tvCouponInfo.setText("");
        tvCouponNum.setVisibility(View.VISIBLE);
        tvCouponNum.setTextColor(getContext().getResources().getColor(R.color.gray_999));
        tvCouponNum.setText(getContext().getString(R.string.settlement_no_coupon));
        // Removing the listener makes the disabled row inert.
        couponInfoView.setOnClickListener(null);
    }

    private void setCouponViewAvailabled() {
        ivArrow.setVisibility(View.VISIBLE);
        tvCouponNum.setVisibility(View.GONE);
        tvCouponNum.setText("");

        tvCouponInfo.setText("-￥" + money);
        tvCouponInfo.setVisibility(View.VISIBLE);
        tvCouponInfo.setTextColor(getContext().getResources().getColor(R.color.salmon));
        // The chosen-voucher, count and get-coupon states all attach the same listener, so the
        // activity opened depends on myCoupons at tap time.
        couponInfoView.setOnClickListener(getListener);
    }

    private void setCouponNumView(int couponNum) {
        money = 0;
        ivArrow.setVisibility(View.VISIBLE);
        tvCouponInfo.setText("");
        tvCouponNum.setVisibility(View.VISIBLE);
        tvCouponNum.setTextColor(getContext().getResources().getColor(R.color.settlement_blue));
        tvCouponNum.setText(String.format(getContext().getString(R.string.settlement_coupon_num), couponNum));
        couponInfoView.setOnClickListener(getListener);
    }

    private void getCouponView() {
        money = 0;
        ivArrow.setVisibility(View.VISIBLE);
        tvCouponInfo.setText("");
        tvCouponNum.setVisibility(View.VISIBLE);
        tvCouponNum.setTextColor(getContext().getResources().getColor(R.color.gray_999));
        tvCouponNum.setText(getContext().getString(R.string.settlement_get_coupon));
        couponInfoView.setOnClickListener(getListener);
    }

    public float getMoney() {
        return money;
    }

    View.OnClickListener getListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The lists travel through the AppContext singleton rather than the Intent, so they
            // must be set before startActivity.
            AppContext.getInstance().setVoucherMemberInfoList(myCouponList);
            AppContext.getInstance().setCouponList(couponList);

            Intent intent = new Intent(getContext(), SettlementMenuActivity_.class);
            Bundle bundle = new Bundle();
            bundle.putLong("store_id", storeId);
            // Mode 2 lists the member's usable coupons and marks the used one, with 0 meaning
            // none. Mode 1 is sent when the member has none of their own.
            if (myCoupons > 0) {
                bundle.putInt("type", 2);
                bundle.putLong("used_coupon_id", usedVoucher == null ? 0L : usedVoucher.getId().longValue());
                bundle.putString("title", "可用优惠券");
            } else {
                bundle.putString("title", "优惠券");
                bundle.putInt("type", 1);
            }
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        }
    };

    public View getRootView() {
        return rootView;
    }
}
