/*
 * Binds one coupon row on the settlement page. The constructor pulls the row's views from a
 * UniversalViewHolder2. handleView fills those views from a CouponInfo and wires the row click,
 * and the other public methods restyle or show and hide parts of the row. For display, handleView
 * reads from VoucherInfo when it is present and falls back to VoucherMemberInfo, while the
 * validity checks look at VoucherMemberInfo first. The coupon and position that handleView stores
 * are read later by setCanGotoUsed and the click listener, so handleView must run first for each
 * bind. Permitted clicks reach the CouponItemClickEvent registered through setItemClickEvent.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.CouponInfo;
import com.mivevan.caiduoduo.util.DateUtil;
import com.mivevan.caiduoduo.util.SubmitTools;
import com.mivevan.caiduoduo.util.ToolsUtils;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherInfo;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherMemberInfo;

import java.util.Date;

/**
 * 结算页面使用的优惠券
 */
public class SettlementCouponControl {
    private RelativeLayout lin_background;
    private Context mContext;
    private CouponItemClickEvent itemClickEvent;
    /**
     * Coupon bound by the last handleView call; it stays null until then and is read by
     * setCanGotoUsed and couponClickListener.
     */
    private CouponInfo oldCoupon;
    private LinearLayout linear_use;
    private RelativeLayout rel_use;
    private TextView txt_use;
    private LinearLayout linear_coupon;
    private LinearLayout linear_reason;
    private ImageView image_reason;
    private TextView txt_reason_content;
    private ImageView image_use_divide;
    private RelativeLayout bg;
    private RelativeLayout rlMyInfoCouponBg;

    private ImageView itemIsNew;
    private ImageView itemState;
    private ImageView itemSelected;
    private TextView itemQuotaType;
    private TextView itemTime;
    private TextView itemName;
    private TextView price;
    private TextView mj;
    private View itemGetDeliver;
    private ImageView itemDetail;
    private TextView itemGet;
    private LinearLayout itemView;
    /**
     * Set true in handleView when the coupon has no store id, which switches the type label to the
     * red-packet text.
     */
    private boolean isRedPackage;
    /**
     * Holds -1 when either voucher source returns a null store id.
     */
    private long storeId;
    private float scale = 1;
    /**
     * Chooses the store name or the coupon title in handleView, and the button text in
     * setCanGotoUsed; it is false until setCanGotoUsed runs.
     */
    private boolean isStoreCoupon;
    /**
     * Row index handed back to the click callback together with the coupon.
     */
    private int position;
    //去使用
    private TextView usedBtn;

    public SettlementCouponControl(Context context, UniversalViewHolder2 holder) {
        // Delegates to the three-argument constructor with a scale of 0.
        this(context, holder, 0);
    }

    public SettlementCouponControl(Context context, UniversalViewHolder2 holder, float scale) {
        this.mContext = context;
        this.scale = scale;
        initViews(holder);
    }

    /**
     * Binds the coupon to the row. When VoucherInfo is non-null every field comes from it;
     * otherwise every field comes from VoucherMemberInfo, which must then be non-null. The title
     * reads isStoreCoupon as left by an earlier setCanGotoUsed call.
     */
    public void handleView(CouponInfo coupon, int position) {
        this.oldCoupon = coupon;
        this.position = position;
        VoucherInfo v = oldCoupon.getVoucherInfo();
        Date beginDate, endDate;
        String quotaStr, title, desc;
        if (v == null) {
            VoucherMemberInfo voucherMemberInfo = oldCoupon.getVoucherMemberInfo();

            // A null store id becomes -1, and the check after this branch uses -1 to label the
            // coupon as a red packet.
            storeId = voucherMemberInfo.getStoreId() == null ? -1 : voucherMemberInfo.getStoreId();
            quotaStr = "￥" + voucherMemberInfo.getPrice();
            if (isStoreCoupon) {
                title = voucherMemberInfo.getStoreName();
            } else {
                title = voucherMemberInfo.getTitle();
            }
            desc = ToolsUtils.getCouponUsedDesc(voucherMemberInfo.getPriceLimit());
            beginDate = voucherMemberInfo.getStartDate();
            endDate = voucherMemberInfo.getEndDate();
        } else {
            storeId = v.getStoreId() == null ? -1 : v.getStoreId();
            quotaStr = "￥" + v.getPrice();
            if (isStoreCoupon) {
                title = v.getStoreName();
            } else {
                title = v.getTitle();
            }
            desc = ToolsUtils.getCouponUsedDesc(v.getPriceLimit());
            beginDate = v.getStartDate();
            endDate = v.getEndDate();
        }
        if (storeId == -1) {
            isRedPackage = true;
        }
        // The first character, the currency sign, is sized 12dp and the rest 22dp. For a price of
        // 10, the text "￥10" shows ￥ small and 10 large.
        Spannable sp = new SpannableStringBuilder(quotaStr);
        sp.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(22, true), 1, quotaStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        price.setText(sp);
        itemQuotaType.setText(isRedPackage ? "红包" : "优惠券");
        itemName.setText(title);
        mj.setText(desc);
        // Both dates are formatted as yyyy-MM-dd and joined with 至 to form the validity range.
        itemTime.setText(DateUtil.strTimeFormat(beginDate, "yyyy-MM-dd") + "至" + DateUtil.strTimeFormat(endDate, "yyyy-MM-dd"));
        // When the coupon is unselected the mark is INVISIBLE rather than GONE, so it keeps its
        // space in the layout.
        if (oldCoupon.isSelected()) {
            itemSelected.setVisibility(View.VISIBLE);
            itemSelected.setImageResource(R.drawable.icon_coupon_selected);
        } else {
            itemSelected.setVisibility(View.INVISIBLE);
            itemSelected.setImageResource(R.drawable.icon_coupon_unselect);

        }
        // Reattached on every bind so that row clicks pass through the validity and callback
        // checks in couponClickListener.
        setClick(couponClickListener);
    }

    private void initViews(UniversalViewHolder2 holder) {
        itemView = (LinearLayout) holder.getViewById(R.id.lin_coupon);

        itemIsNew = (ImageView) holder.getViewById(R.id.iv_coupon_item_new);
        itemState = (ImageView) holder.getViewById(R.id.iv_coupon_item_state);
        itemSelected = (ImageView) holder.getViewById(R.id.iv_coupon_item_selected);
        itemQuotaType = (TextView) holder.getViewById(R.id.tv_coupon_item_quota_type);
        itemTime = (TextView) holder.getViewById(R.id.tv_coupon_item_time);
        itemName = (TextView) holder.getViewById(R.id.tv_coupon_item_vender_name);
        bg = (RelativeLayout) holder.getViewById(R.id.rl_coupon_item_quota_bg);
        price = (TextView) holder.getViewById(R.id.tv_coupon_item_quota_price);
        mj = (TextView) holder.getViewById(R.id.tv_coupon_item_vender_mj);
        rlMyInfoCouponBg = (RelativeLayout) holder.getViewById(R.id.rl_myinfo_coupon);

        itemDetail = (ImageView) holder.getViewById(R.id.iv_coupon_item_info);
        itemGet = (TextView) holder.getViewById(R.id.tv_coupon_get);
        itemGetDeliver = holder.getViewById(R.id.view_coupon_get_deliver);

        lin_background = (RelativeLayout) holder.getViewById(R.id.lin_background);
        linear_use = (LinearLayout) holder.getViewById(R.id.linear_use);
        image_use_divide = (ImageView) holder.getViewById(R.id.image_use_divide);
        rel_use = (RelativeLayout) holder.getViewById(R.id.rel_use);
        txt_use = (TextView) holder.getViewById(R.id.txt_use);
        linear_coupon = (LinearLayout) holder.getViewById(R.id.linear_coupon);
        linear_reason = (LinearLayout) holder.getViewById(R.id.linear_reason);
        image_reason = (ImageView) holder.getViewById(R.id.image_reason);
        txt_reason_content = (TextView) holder.getViewById(R.id.txt_reason_content);
        usedBtn = (TextView) holder.getViewById(R.id.tv_submit);
    }

    public void setItemClickEvent(CouponItemClickEvent itemClickEvent) {
        this.itemClickEvent = itemClickEvent;
    }

    /**
     * Swaps the outer background for the gray rounded shape; setNoUsed also calls this.
     */
    public void SetBackGround() {
        lin_background.setBackgroundResource(R.drawable.shape_roundrect_gray);
    }

    /**
     * The parameter means hide: true sets the my-info coupon block to GONE, and false makes it
     * visible.
     */
    public void HideView(boolean visibility) {
        if (visibility) {
            rlMyInfoCouponBg.setVisibility(View.GONE);
        } else {
            rlMyInfoCouponBg.setVisibility(View.VISIBLE);

        }
    }

    public void SetStoreNameHide() {

        itemName.setVisibility(View.GONE);
        mj.setTextSize(0);
    }


    /**
     * Does nothing when initViews found no row view.
     */
    public void setClick(View.OnClickListener listener) {
        if (itemView != null) {
            itemView.setOnClickListener(listener);
        }
    }

    /**
     * Restyles the row as used, with gray backgrounds, a visible used stamp and gray threshold
     * text.
     */
    public void setNoUsed() {
        SetBackGround();
        bg.setBackgroundResource(R.drawable.coupon_gray_left_bg);
        itemState.setVisibility(View.VISIBLE);
        itemState.setImageResource(R.drawable.coupon_used);
        mj.setTextColor(mj.getContext().getResources().getColor(R.color.gray_999));
    }

    /**
     * Call this only after handleView, because it reads oldCoupon. Validity comes from
     * VoucherMemberInfo when present, otherwise from VoucherInfo. This is the reverse of the
     * priority handleView uses for display. The button is shown for a valid coupon and hidden
     * otherwise.
     */
    public void setCanGotoUsed(boolean isStoreCoupon) {
        this.isStoreCoupon = isStoreCoupon;
        boolean isValid;
        if (oldCoupon.getVoucherMemberInfo() == null) {
            isValid = oldCoupon.getVoucherInfo().getValid();
        } else {
            isValid = oldCoupon.getVoucherMemberInfo().getValid();
        }
        if (isValid) {
            usedBtn.setVisibility(View.VISIBLE);
            usedBtn.setText(this.isStoreCoupon ? "立即使用" : "去逛逛");
        } else {
            usedBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards a click only when SubmitTools.canSubmit() allows it, a callback is registered and
     * the coupon is valid. Validity is checked against VoucherMemberInfo first, as in
     * setCanGotoUsed. Without member info, VoucherInfo must be non-null.
     */
    View.OnClickListener couponClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean isValid;
            if (oldCoupon.getVoucherMemberInfo() == null) {
                isValid = oldCoupon.getVoucherInfo().getValid();
            } else {
                isValid = oldCoupon.getVoucherMemberInfo().getValid();
            }
            if (SubmitTools.canSubmit() && itemClickEvent != null && isValid) {
                itemClickEvent.onItemClick(oldCoupon, position);
            }
        }
    };

    boolean isFlag = true;


    /**
     * Receives the bound coupon and its row position when a click is permitted.
     */
    public interface CouponItemClickEvent {
        void onItemClick(CouponInfo coupon, int position);
    }
}
