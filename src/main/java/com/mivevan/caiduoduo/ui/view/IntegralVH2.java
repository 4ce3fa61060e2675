/*
 * Drives the points-deduction row of a settlement screen with an on/off switch. The caller sets
 * the exchange rate, then calls setDepositViewAvailabled with the point balance and the order
 * total. setDepositNumView then picks one of four states: no points, points but nothing to pay,
 * switch on, or switch off. Toggling the switch sets inputIntegral and integralMoney either to the
 * full deductible amount or to zero, and reports the change through IntegralPriceChange. getMoney
 * and getUseIntegral expose the result, and every amount is computed from the rate, so the rate
 * must be set first.
 */
package com.mivevan.caiduoduo.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.util.Arith;
import com.mivevan.caiduoduo.util.ToolsUtils;

/**
 * 积分、余额使用页面
 */
public class IntegralVH2 implements CompoundButton.OnCheckedChangeListener {

    private TextView tvIntegralInfoTitle;
    private TextView tvIntegralInfo;
    private Switch aSwitch;
    private TextView tvTotalIntegral;
    private TextView tvIntegralNum;
    private LinearLayout couponInfoView;
    /**可用抵扣的积分总数**/
    private int totalIntegral = 0;
    /**输入框输入的积分总数**/
    private int inputIntegral;
    /**输入积分可抵扣的金额**/
    private float integralMoney;
    /**积分兑换人民币的比率**/
    private int pointsExchangeRate;
    /**可使用积分抵扣的总金额**/
    private int totalAmount = 0;


    private View rootView;
    private IntegralPriceChange integralPriceChange;

    public IntegralVH2(View rootView, IntegralPriceChange integralPriceChange) {
        this.rootView = rootView;
        this.integralPriceChange = integralPriceChange;
        initView(rootView);
    }

    private void initView(View rootView) {
        tvIntegralInfoTitle = (TextView) rootView.findViewById(R.id.tv_title);
        tvIntegralInfo = (TextView) rootView.findViewById(R.id.tv_integral);
        aSwitch =  (Switch)rootView.findViewById(R.id.switch_default);
        tvIntegralNum = (TextView) rootView.findViewById(R.id.tv_integral_num);
        tvTotalIntegral = (TextView) rootView.findViewById(R.id.tv_total_integral);
        couponInfoView = (LinearLayout) rootView.findViewById(R.id.coupon_info_view);
        // The listener is attached before the initial disabled call, so later programmatic switch
        // changes must detach it to stay silent.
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

    public int getTotalIntegral() {
        return totalIntegral;
    }

    /**
     * 不可用积分:显示提示信息,积分数置为0
     */
    public void setDepositViewDisabled(String detailInfo) {
        tvIntegralInfo.setTextColor(getContext().getResources().getColor(R.color.gray_999));
        tvIntegralInfo.setText(detailInfo);
        // The zero-count path unchecks the switch and zeroes the usage fields, so a disabled row
        // reports no deduction.
        setDepositNumView(0, true);
    }

    /**
     * 加载与处理数据
     */
    public void setDepositViewAvailabled(int byDeposit, int totalAmount) {
        // totalAmount is stored before the redraw because getCanDeductible reads it as the cap on
        // the deduction.
        this.totalAmount = totalAmount;
        setDepositNumView(byDeposit, true);
    }

    private void setDepositNumView(int couponNum, boolean isExist) {
        // totalIntegral is replaced on each call; the state chosen below depends on it, on
        // totalAmount and on whether the switch is checked.
        totalIntegral = couponNum;
        if (isExist) {
            if (couponNum > 0) {
                // A positive balance with nothing to pay hides the switch, clears the usage and
                // shows the not-usable text.
                if (totalAmount <= 0) {
                    inputIntegral = 0;
                    integralMoney = 0;
                    tvIntegralNum.setVisibility(View.VISIBLE);
                    aSwitch.setVisibility(View.GONE);
                    // The listener is detached around setChecked(false) so this reset does not run
                    // onCheckedChanged, which would notify the caller and call back into this
                    // method.
                    aSwitch.setOnCheckedChangeListener(null);
                    aSwitch.setChecked(false);
                    aSwitch.setOnCheckedChangeListener(this);
                    tvIntegralNum.setTextColor(getContext().getResources().getColor(R.color.gray_999));
                    tvIntegralNum.setText(getContext().getString(R.string.settlement_no_use_integral));
                    tvIntegralInfo.setTextColor(getContext().getResources().getColor(R.color.gray_999));
                    tvIntegralInfo.setText("");
                    tvTotalIntegral.setVisibility(View.GONE);
                } else {
                    aSwitch.setVisibility(View.VISIBLE);
                    float canDeductible = getCanDeductible();
                    // When the switch is already on, the deduction is recomputed, so a new balance
                    // or total updates the amount without notifying the listener.
                    if (aSwitch.isChecked()) {
                        integralMoney = canDeductible;
                        inputIntegral = Arith.mul(String.valueOf(integralMoney), String.valueOf(pointsExchangeRate));
                        setDepositInfoTextColor(R.color.salmon);
                        setDepositInfo("-￥" + String.format("%.2f", integralMoney));
                        tvIntegralNum.setVisibility(View.GONE);
                    } else {
                        tvIntegralNum.setVisibility(View.VISIBLE);
                        tvIntegralNum.setTextColor(getContext().getResources().getColor(R.color.settlement_blue));
                        tvIntegralNum.setText(String.format(getContext().getString(R.string.settlement_integral_num), canDeductible));
                    }
                }
                // This runs after either inner branch, so any positive count leaves the total
                // label visible with the balance, including in the case that hid it just above.
                tvTotalIntegral.setVisibility(View.VISIBLE);
                tvTotalIntegral.setText("可用" + totalIntegral + "积分");
            } else {
                tvIntegralNum.setVisibility(View.VISIBLE);
                aSwitch.setVisibility(View.GONE);
                tvIntegralNum.setTextColor(getContext().getResources().getColor(R.color.gray_999));
                tvIntegralNum.setText(getContext().getString(R.string.settlement_no_integral));
                inputIntegral = 0;
                integralMoney = 0;
                aSwitch.setOnCheckedChangeListener(null);
                aSwitch.setChecked(false);
                aSwitch.setOnCheckedChangeListener(this);
                tvTotalIntegral.setVisibility(View.GONE);
            }
        } else {
            tvIntegralNum.setVisibility(View.GONE);
        }
    }

    public View getRootView() {
        return rootView;
    }

    public interface IntegralPriceChange {
        /**积分使用状态改变**/
        void priceChange(boolean checked);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Turning the switch on takes the full deductible amount; inputIntegral is then derived
        // from that money and the rate through Arith.mul.
        if (isChecked) {
            integralMoney = getCanDeductible();
            inputIntegral = Arith.mul(String.valueOf(integralMoney), String.valueOf(pointsExchangeRate));
            setDepositInfoTextColor(R.color.salmon);
            setDepositInfo("-￥" + String.format("%.2f", integralMoney));
            tvIntegralNum.setVisibility(View.GONE);
        } else {
            // Turning the switch off clears the usage and redraws through setDepositNumView,
            // which, with the switch now off, shows the deductible-amount line again.
            inputIntegral = 0;
            integralMoney = 0;
            tvIntegralInfo.setTextColor(getContext().getResources().getColor(R.color.gray_999));
            tvIntegralInfo.setText("");
            setDepositNumView(totalIntegral, true);
        }
        // The caller is told about both directions of a switch change; the programmatic unchecks
        // inside setDepositNumView are kept from reaching here.
        if (integralPriceChange != null) {
            integralPriceChange.priceChange(isChecked);
        }
    }

    private float getCanDeductible() {
        // 积分可抵扣金额,不超过订单总金额
        float integralMoney = (float) Arith.div(totalIntegral, pointsExchangeRate, 2);
        float totalYuan = ToolsUtils.fromFenToYuan(totalAmount);
        if (integralMoney > totalYuan) {
            integralMoney = totalYuan;
        }
        return integralMoney;
    }
}
