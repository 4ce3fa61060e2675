/*
 * Binds a settlement-screen row that lets the user spend points as a deduction, with the amount
 * typed into a dialog. The constructor looks up the views and puts the row in its disabled state.
 * The caller then sets the exchange rate and calls setDepositViewAvailabled with the point
 * balance, which makes the row clickable only when that balance is positive. Clicking opens an
 * InputDialog whose confirm handler stores inputIntegral and integralMoney, updates the row text
 * and calls IntegralPositsChange. getUseIntegral and getMoney report the last confirmed values, so
 * the rate must be set before the user confirms an amount.
 */
package com.mivevan.caiduoduo.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.ui.view.dialog.InputDialog;
import com.mivevan.caiduoduo.util.MaxNumberInputFilter;
import com.mivevan.caiduoduo.util.Strings;

/**
 * 积分、余额使用页面
 */
public class IntegralVH implements View.OnClickListener {

    private TextView tvIntegralInfoTitle;
    private TextView tvIntegralInfo;
    private ImageView ivArrow;
    private TextView tvIntegralNum;
    /**
     * Root of the row: show and hide toggle its visibility, and it carries the click listener only
     * while the balance is positive.
     */
    private LinearLayout couponInfoView;
    /**可用抵扣的积分总数**/
    private int totalIntegral = 0;
    /**输入框输入的积分总数**/
    private int inputIntegral;
    /**输入积分可抵扣的金额**/
    private float integralMoney;
    /**积分兑换人民币的比率**/
    private int pointsExchangeRate;

    private View rootView;
    private IntegralPositsChange integralPositsChange;

    public IntegralVH(View rootView, IntegralPositsChange integralPositsChange) {
        this.rootView = rootView;
        this.integralPositsChange = integralPositsChange;
        initView(rootView);
    }

    private void initView(View rootView) {
        tvIntegralInfoTitle = (TextView) rootView.findViewById(R.id.tv_title);
        tvIntegralInfo = (TextView) rootView.findViewById(R.id.tv_integral);
        ivArrow = (ImageView) rootView.findViewById(R.id.coupon_arrow);
        tvIntegralNum = (TextView) rootView.findViewById(R.id.tv_integral_num);
        couponInfoView = (LinearLayout) rootView.findViewById(R.id.coupon_info_view);
        // Starting disabled zeroes the usage fields and shows the no-points text before any data
        // arrives.
        setDepositViewDisabled("");
    }

    public void show() {
        couponInfoView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        couponInfoView.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        tvIntegralInfoTitle.setText(title);
    }

    public void setDepositInfoTextColor(int id) {
        tvIntegralInfo.setTextColor(tvIntegralInfo.getContext().getResources().getColor(id));
    }

    public void setDepositInfo(String text) {
        tvIntegralInfo.setText(text);
    }

    public Context getContext() {
        return couponInfoView.getContext();
    }

    public float getMoney() {
        return integralMoney;
    }

    public void setPointsExchangeRate(int pointsExchangeRate) {
        this.pointsExchangeRate = pointsExchangeRate;
    }

    public int getPointsExchangeRate() {
        return pointsExchangeRate;
    }

    public int getUseIntegral() {
        return inputIntegral;
    }

    /**
     * 不可用积分:隐藏入口箭头,显示提示信息,积分数置为0
     */
    public void setDepositViewDisabled(String detailInfo) {
        // Clearing the chosen amount here means getUseIntegral and getMoney report 0 once the row
        // is disabled, even if an amount had been confirmed.
        inputIntegral = 0;
        integralMoney = 0;
        ivArrow.setVisibility(View.GONE);
        tvIntegralInfo.setTextColor(getContext().getResources().getColor(R.color.gray_999));
        tvIntegralInfo.setText(detailInfo);
        setDepositNumView(0, true);
    }

    /**
     * 加载与处理数据
     */
    public void setDepositViewAvailabled(int byDeposit) {
        // Only the arrow and the count line change here; a previously confirmed amount and its
        // info text are kept.
        ivArrow.setVisibility(View.VISIBLE);
        setDepositNumView(byDeposit, true);
    }

    private void setDepositNumView(int couponNum, boolean isExist) {
        // totalIntegral is overwritten on every call and serves both as the count shown and as the
        // dialog's input cap; every call in this class passes isExist as true.
        totalIntegral = couponNum;
        if (isExist) {
            if (couponNum > 0) {
                tvIntegralNum.setTextColor(getContext().getResources().getColor(R.color.settlement_blue));
                tvIntegralNum.setText(String.format(getContext().getString(R.string.settlement_integral_num), couponNum));
                // With a positive count the whole row opens the input dialog; with zero the
                // listener is removed, so taps do nothing.
                couponInfoView.setOnClickListener(this);
            } else {
                tvIntegralNum.setTextColor(getContext().getResources().getColor(R.color.gray_999));
                tvIntegralNum.setText(getContext().getString(R.string.settlement_no_integral));
                couponInfoView.setOnClickListener(null);
            }
            tvIntegralNum.setVisibility(View.VISIBLE);
        } else {
            tvIntegralNum.setVisibility(View.GONE);
        }
    }

    public View getRootView() {
        return rootView;
    }

    public interface IntegralPositsChange {
        /**积分使用状态改变**/
        void integralChange();
    }

    @Override
    public void onClick(View v) {
        InputDialog.Builder builder = new InputDialog.Builder(getContext())
                .setView(R.layout.settlement_input_deposit_money_dialog, R.id.edit_coupon_code)
                .setPositiveButton("确定", new InputDialog.ButtonActionListener() {
                    @Override
                    public void onClick(Dialog dialog, CharSequence input) {
                        // An empty confirmation clears the usage and redraws the count line from
                        // totalIntegral, which this branch leaves unchanged.
                        if (Strings.isNullOrEmpty(input.toString())) {
                            inputIntegral = 0;
                            integralMoney = 0;
                            tvIntegralInfo.setTextColor(getContext().getResources().getColor(R.color.gray_999));
                            tvIntegralInfo.setText("");
                            setDepositNumView(totalIntegral, true);
                        } else {
                            inputIntegral = Integer.parseInt(input.toString());
                            // Money is points divided by the rate, rounded up to the next cent:
                            // 150 points at rate 100 gives 1.5, shown as -￥1.5, and 1 point at
                            // rate 3 gives 0.333…, rounded up to 0.34.
                            integralMoney = (float) (Math.ceil((double) inputIntegral / (double) pointsExchangeRate * 100) / 100);
                            setDepositInfoTextColor(R.color.salmon);
                            setDepositInfo("-￥" + String.valueOf(integralMoney));
                            tvIntegralNum.setVisibility(View.GONE);
                        }
                        // The listener is notified on every confirm, empty or not, so the caller
                        // can re-read getMoney and getUseIntegral.
                        if (integralPositsChange != null) {
                            integralPositsChange.integralChange();
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new InputDialog.ButtonActionListener() {
                    @Override
                    public void onClick(Dialog dialog, CharSequence input) {
                        dialog.dismiss();
                    }
                });
        // Reopening the dialog pre-fills the last confirmed amount so it can be edited.
        if (inputIntegral > 0) {
            builder.setInputDefaultText(String.valueOf(inputIntegral));
        }
        InputDialog dlg = builder.show();
        // These lookups run after show, once the dialog's layout is in place; the hint text and
        // the input cap both use the current totalIntegral.
        TextView tvInfo = (TextView) dlg.findViewById(R.id.tv_available_info);
        tvInfo.setText("可使用积分:" + totalIntegral);
        EditText edit = (EditText) dlg.findViewById(R.id.edit_coupon_code);
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces the field's filter list with this single filter built from
        // totalIntegral.
        InputFilter[] filters = {new MaxNumberInputFilter(totalIntegral)};
        edit.setFilters(filters);
    }
}
