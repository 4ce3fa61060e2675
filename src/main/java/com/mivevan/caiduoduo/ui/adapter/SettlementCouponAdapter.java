/*
 * Backs the settlement screen's coupon list on UniversalAdapter2, handing each row's rendering and
 * clicks to a new SettlementCouponControl. By default the list is in choose mode.
 * updateCouponByCode and cancelCoupon change the items' selected flags and redraw. setCanGotoUsed
 * switches the adapter out of choose mode, so rows show either a go-to-use state or a not-usable
 * state.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.app.Activity;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.CouponInfo;

import java.util.List;

public class SettlementCouponAdapter extends UniversalAdapter2<CouponInfo> {

    /**
     * True until setCanGotoUsed is called, and nothing here sets it back.
     */
    private boolean isChooseCoupon = true;
    private SettlementCouponControl.CouponItemClickEvent itemClickEvent;

    private boolean isGotoUsed;
    private boolean isStoreCoupon;

    public SettlementCouponAdapter(Activity context, SettlementCouponControl.CouponItemClickEvent itemClickEvent) {
        super(context, R.layout.coupon_list_item);
        this.itemClickEvent = itemClickEvent;
    }

    public void setData(List<CouponInfo> list) {
        setList(list);
    }

    public void updateCouponByCode(long couId) {

        // Exactly the coupon whose id matches is selected and every other one is cleared. An id
        // that matches nothing leaves all coupons unselected.
        for (CouponInfo couponInfo : getDatas()) {
            long cId;
            // The id comes from the voucher info when present, otherwise from the member voucher
            // info.
            if (couponInfo.getVoucherInfo() == null) {
                cId = couponInfo.getVoucherMemberInfo().getId();
            } else {
                cId = couponInfo.getVoucherInfo().getId();
            }
            if (cId == couId) couponInfo.setSelected(true);
            else couponInfo.setSelected(false);
        }

        notifyDataSetChanged();

    }


    public void cancelCoupon() {
        for (CouponInfo couponInfo : getDatas()) {
            couponInfo.setSelected(false);
        }
        notifyDataSetChanged();
    }

    public void setCanGotoUsed(boolean canGotoUsed, boolean isStoreCoupon) {
        isChooseCoupon = false;
        this.isGotoUsed = canGotoUsed;
        this.isStoreCoupon = isStoreCoupon;
    }

    public void setItemClickEvent(SettlementCouponControl.CouponItemClickEvent itemClickEvent) {
        this.itemClickEvent = itemClickEvent;
    }

    @Override
    public void convert(UniversalViewHolder2 holder, CouponInfo couponInfo, final int position) {

        if (couponInfo != null) {
            // A control is built per bind around the recycled holder, so it carries no state
            // between rows.
            SettlementCouponControl control = new SettlementCouponControl(mContext, holder);
            control.setItemClickEvent(itemClickEvent);
            control.handleView(couponInfo, position);

            // In choose mode the first handleView is the whole rendering; the other modes then
            // adjust the row.
            if (!isChooseCoupon) {
                if (isGotoUsed) control.setCanGotoUsed(isStoreCoupon);
                else control.setNoUsed();
                // Bound again, so that the title follows the isStoreCoupon just set.
                if (isGotoUsed) control.handleView(couponInfo, position);
            }
        }

    }
}
