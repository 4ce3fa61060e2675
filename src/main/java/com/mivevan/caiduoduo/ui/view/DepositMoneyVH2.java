/*
 * Manages a settlement row where a switch decides whether deposit balance is spent, always in the
 * full capped amount rather than a typed one. setDepositViewAvailabled takes the balance and a
 * limit, stores the smaller of the two as the cap, and then setDepositNumView redraws the row. The
 * redraw covers three cases: no balance, a balance with no usable cap, and a usable cap. Toggling
 * the switch sets inputDeposit to the cap or to zero and notifies DepositMoneyChange with the new
 * state. When the code itself unchecks the switch, it detaches the listener first so no callback
 * is raised.
 */
package com.mivevan.caiduoduo.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.util.Strings;

public class DepositMoneyVH2 implements CompoundButton.OnCheckedChangeListener {
    private LinearLayout couponInfoView;
    private View rootView;
    /**
     * Balance last set. Only a positive value lets the switch appear.
     */
    private float totalMonty;
    private TextView tvDepositInfoTitle;
    private TextView tvTotalDeposit;
    private TextView tvDepositInfo;
    private Switch aSwitch;
    private TextView tvDepositNum;
    /**
     * Smaller of the balance and the supplied limit. This is the amount applied when the switch is
     * on.
     */
    private float maxInputMonty;
    private float inputDeposit;
    private DepositMoneyChange depositMoneyChange;

    public DepositMoneyVH2(View rootView, DepositMoneyChange depositMoneyChange) {
        this.rootView = rootView;
        this.depositMoneyChange = depositMoneyChange;
        initView(rootView);
    }


    private void initView(View rootView) {
        tvDepositInfoTitle = (TextView) rootView.findViewById(R.id.tv_title);
        tvTotalDeposit = (TextView) rootView.findViewById(R.id.tv_total_deposit);
        tvDepositInfo = (TextView) rootView.findViewById(R.id.tv_deposit);
        aSwitch = (Switch) rootView.findViewById(R.id.switch_default);
        tvDepositNum = (TextView) rootView.findViewById(R.id.tv_deposit_num);
        couponInfoView = (LinearLayout) rootView.findViewById(R.id.coupon_info_view);
        // The listener is attached before setDepositViewDisabled. That call takes the zero-balance
        // branch, which unchecks the switch with the listener detached.
        aSwitch.setOnCheckedChangeListener(this);
        setDepositViewDisabled("");
    }

    public void show() {
        couponInfoView.setVisibility(View.VISIBLE);
    }


    public void hide() {
        couponInfoView.setVisibility(View.GONE);
    }


    public void setTitle(String title) {
        tvDepositInfoTitle.setText(title);
    }

    public void setDepositInfoTextColor(int id) {
        tvDepositInfo.setTextColor(tvDepositInfo.getContext().getResources().getColor(id));
    }

    public void setDepositInfo(String couponInfo) {
        tvDepositInfo.setVisibility(Strings.isNullOrEmpty(couponInfo) ? View.GONE : View.VISIBLE);
        tvDepositInfo.setText(couponInfo);
    }

    public Context getContext() {
        return couponInfoView.getContext();
    }

    public float getMoney() {
        return inputDeposit;
    }

    public float getTotalMonty() {
        return totalMonty;
    }

    public void setDepositViewDisabled(String msg) {
        tvDepositInfo.setTextColor(getContext().getResources().getColor(R.color.gray_999));
        tvDepositInfo.setText(msg);
        // Resetting to a zero balance and limit sends setDepositNumView into its no-balance
        // branch, which zeroes inputDeposit.
        setDepositViewAvailabled(0, 0);
    }

    public void setDepositViewAvailabled(float num, float limitNum) {
        totalMonty = num;
        // A balance of 50 with a limit of 30 gives a cap of 30, and a limit of 80 gives 50.
        maxInputMonty = limitNum > totalMonty ? totalMonty : limitNum;
        setDepositNumView(true);
    }

    private void setDepositNumView(boolean isAvailable) {

        if (isAvailable) {
            if (totalMonty > 0) {
                // A balance exists but the cap is zero or negative, so the switch is hidden and
                // the no-use text is shown.
                if (maxInputMonty <= 0) {
                    inputDeposit = 0;
                    tvDepositNum.setVisibility(View.VISIBLE);
                    aSwitch.setVisibility(View.GONE);
                    aSwitch.setOnCheckedChangeListener(null);
                    aSwitch.setChecked(false);
                    aSwitch.setOnCheckedChangeListener(this);
                    tvDepositNum.setTextColor(getContext().getResources().getColor(R.color.gray_999));
                    tvDepositNum.setText(getContext().getString(R.string.settlement_no_use_deposit));
                    tvDepositInfo.setTextColor(getContext().getResources().getColor(R.color.gray_999));
                    tvDepositInfo.setText("");
                    tvTotalDeposit.setVisibility(View.GONE);
                } else {
                    aSwitch.setVisibility(View.VISIBLE);
                    // If the switch is already on when the balance or limit changes, the applied
                    // amount follows the new cap without raising a callback. A cap of 12.5 is
                    // shown as -￥12.50.
                    if (aSwitch.isChecked()) {
                        inputDeposit = maxInputMonty;
                        setDepositInfoTextColor(R.color.salmon);
                        setDepositInfo("-￥" + String.format("%.2f", inputDeposit));
                        tvDepositNum.setVisibility(View.GONE);
                    } else {
                        tvDepositNum.setVisibility(View.VISIBLE);
                        tvDepositNum.setTextColor(getContext().getResources().getColor(R.color.settlement_blue));
                        tvDepositNum.setText(String.format(getContext().getString(R.string.settlement_deposit_num), maxInputMonty));
                    }
                }
                // Runs after both inner branches, so any positive balance ends with the total line
                // visible, for example 可用￥50.0.
                tvTotalDeposit.setVisibility(View.VISIBLE);
                tvTotalDeposit.setText("可用￥" + totalMonty);
            } else {
                tvDepositNum.setVisibility(View.VISIBLE);
                inputDeposit = 0;
                aSwitch.setVisibility(View.GONE);
                aSwitch.setOnCheckedChangeListener(null);
                aSwitch.setChecked(false);
                aSwitch.setOnCheckedChangeListener(this);
                tvDepositNum.setTextColor(getContext().getResources().getColor(R.color.gray_999));
                tvDepositNum.setText(getContext().getString(R.string.settlement_no_deposit));
                tvTotalDeposit.setVisibility(View.GONE);
            }

        } else {
            tvDepositNum.setVisibility(View.GONE);
        }
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            inputDeposit = maxInputMonty;
            setDepositInfoTextColor(R.color.salmon);
            setDepositInfo("-￥" + String.format("%.2f", inputDeposit));
            tvDepositNum.setVisibility(View.GONE);
        } else {
            inputDeposit = 0;
            tvDepositInfo.setTextColor(getContext().getResources().getColor(R.color.gray_999));
            tvDepositInfo.setText("");
            // Redraws through the unchecked path, which shows the available-cap text again.
            setDepositNumView(true);
        }
        if (depositMoneyChange != null) {
            // Called after the row is updated, so the listener can read getMoney and get the new
            // amount.
            depositMoneyChange.depositChange(isChecked);
        }
    }


    public interface DepositMoneyChange {
        public void depositChange(boolean isChecked);
    }
}
