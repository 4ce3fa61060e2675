/*
 * Manages a settlement row where the user types how much deposit balance to spend. The row starts
 * disabled with a zero balance. setDepositViewAvailabled sets the balance and makes the row
 * clickable when the balance is positive, and setMaxInputMonty can lower the cap below that
 * balance. Clicking opens an InputDialog whose field accepts decimal amounts filtered by the cap.
 * Confirming stores the amount in inputDeposit, updates the row and notifies DepositMoneyChange,
 * and getMoney returns the stored amount.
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
import com.mivevan.caiduoduo.util.CashierInputFilter;
import com.mivevan.caiduoduo.util.Strings;

import java.math.BigDecimal;

public class DepositMoneyVH implements View.OnClickListener{
    private LinearLayout couponInfoView;
    private View rootView;
    /**
     * Balance last passed to setDepositNumView. setMaxInputMonty never raises the cap above it.
     */
    private float totalMonty;
    private TextView tvDepositInfoTitle;
    private TextView tvDepositInfo;
    private ImageView ivArrow;
    private TextView tvDepositNum;
    /**
     * Upper bound for typed amounts. It is reset to the full balance whenever the balance is set.
     */
    private float maxInputMonty;
    /**
     * Amount currently applied; 0 means no deposit is used.
     */
    private float inputDeposit;
    private DepositMoneyChange depositMoneyChange;

    public DepositMoneyVH(View rootView, DepositMoneyChange depositMoneyChange) {
        this.rootView = rootView;
        this.depositMoneyChange = depositMoneyChange;
        initView(rootView);
    }


    private void initView(View rootView) {
        tvDepositInfoTitle = (TextView) rootView.findViewById(R.id.tv_title);
        tvDepositInfo = (TextView) rootView.findViewById(R.id.tv_deposit);
        ivArrow = (ImageView) rootView.findViewById(R.id.coupon_arrow);
        tvDepositNum = (TextView) rootView.findViewById(R.id.tv_deposit_num);
        couponInfoView = (LinearLayout) rootView.findViewById(R.id.coupon_info_view);
        // Starts with no balance, so the row shows the no-deposit text and has no click listener
        // until a positive balance arrives.
        setDepositViewDisabled("");
    }

    public void show(){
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

    public void setMaxInputMonty(float money){
        // A cap above the balance is cut to the balance, so a cap of 80 with a balance of 50
        // becomes 50.
        if(money > totalMonty){
            money = totalMonty;
        }
        this.maxInputMonty = money;

        // An amount already entered above the new cap is lowered to it. With 30 applied and a cap
        // of 20, the row shows -￥20.0 instead. DepositMoneyChange is not called from here.
        if(inputDeposit > maxInputMonty){
            inputDeposit = maxInputMonty;
            setDepositInfoTextColor(R.color.salmon);
            setDepositInfo("-￥" + inputDeposit);
            tvDepositNum.setVisibility(View.GONE);
        }
    }

    public void setDepositViewDisabled(String msg) {
        inputDeposit = 0;
        ivArrow.setVisibility(View.GONE);
        tvDepositInfo.setTextColor(getContext().getResources().getColor(R.color.gray_999));
        tvDepositInfo.setText(msg);
        // Passing zero also clears the click listener, so the input dialog cannot be opened in
        // this state.
        setDepositNumView(0, true);
    }

    /**
     * inputDeposit is not reset here, so an amount entered earlier stays applied across balance
     * updates.
     */
    public void setDepositViewAvailabled(float num) {
        ivArrow.setVisibility(View.VISIBLE);
        setDepositNumView(num, true);
    }

    private void setDepositNumView(float couponNum, boolean isAvailable) {
        totalMonty = couponNum;
        maxInputMonty = couponNum;

        if (isAvailable) {
            // Only a positive balance makes the row clickable. Zero or less shows the no-deposit
            // text and removes the listener.
            if (couponNum > 0) {
                tvDepositNum.setTextColor(getContext().getResources().getColor(R.color.settlement_blue));
                tvDepositNum.setText(String.format(getContext().getString(R.string.settlement_deposit_num), couponNum));
                couponInfoView.setOnClickListener(this);
            } else {
                tvDepositNum.setTextColor(getContext().getResources().getColor(R.color.gray_999));
                tvDepositNum.setText(getContext().getString(R.string.settlement_no_deposit));
                couponInfoView.setOnClickListener(null);
            }
            tvDepositNum.setVisibility(View.VISIBLE);
        } else {
            tvDepositNum.setVisibility(View.GONE);
        }
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {
        InputDialog.Builder builder = new InputDialog.Builder(getContext()).setView(R.layout.settlement_input_deposit_money_dialog, R.id.edit_coupon_code)
                .setPositiveButton("确定", new InputDialog.ButtonActionListener() {
                    @Override
                    public void onClick(Dialog dialog, CharSequence input) {
                        // Empty input or an amount equal to zero removes the deposit and restores
                        // the available-balance text. Any other number is applied as typed.
                        if(!Strings.isNullOrEmpty(input.toString()) && Float.parseFloat(input.toString()) != 0){
                            inputDeposit = Float.parseFloat(input.toString());
                            setDepositInfoTextColor(R.color.salmon);
                            setDepositInfo("-￥" + inputDeposit);
                            tvDepositNum.setVisibility(View.GONE);
                        }else{
                            inputDeposit = 0;
                            tvDepositInfo.setTextColor(getContext().getResources().getColor(R.color.gray_999));
                            tvDepositInfo.setText("");
                            // Calling setDepositNumView with totalMonty also resets maxInputMonty
                            // to the full balance, which drops any lower cap set by
                            // setMaxInputMonty.
                            setDepositNumView(totalMonty, true);
                        }
                        if (depositMoneyChange != null) {
                            depositMoneyChange.depositChange();
                        }
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new InputDialog.ButtonActionListener() {
            @Override
            public void onClick(Dialog dialog, CharSequence input) {
                dialog.dismiss();
            }
        });

        // Pre-fills the field with the current amount, so reopening the dialog shows what was
        // applied.
        if (inputDeposit > 0){    // 添加默认文字
            builder.setInputDefaultText(String.valueOf(inputDeposit));
        }

        // The dialog must be shown before its child views can be looked up.
        InputDialog inputDialog = builder.show();
        TextView tvAvailable = (TextView) inputDialog.findViewById(R.id.tv_available_info);
        // Shows the full balance, while the filter below uses the cap, which may be lower.
        String inputInfo = "可使用金额:￥" + totalMonty;
        tvAvailable.setText(inputInfo);

        EditText couponIn = (EditText) inputDialog.findViewById(R.id.edit_coupon_code);
        couponIn.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // Going through the float's string form avoids widening noise. 0.1f converted directly to
        // double is 0.10000000149011612, but parsed from "0.1" it stays 0.1.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(maxInputMonty));
        InputFilter[] filters = {new CashierInputFilter(bigDecimal.doubleValue())};
        couponIn.setFilters(filters);
    }

    public interface DepositMoneyChange {
        public void depositChange();
    }
}
