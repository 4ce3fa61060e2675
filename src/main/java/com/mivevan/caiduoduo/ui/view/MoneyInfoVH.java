/*
 * Wraps an existing row view that shows a title, an amount text and a memo icon. The int money is
 * only stored; the displayed amount comes from setMoneyInfo. setShowMemo hides the icon for a null
 * or empty memo and keeps the memo in the icon's tag. Tapping the icon opens a dialog that shows
 * the row's current title and that memo.
 */
package com.mivevan.caiduoduo.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.util.Strings;

/**
 * 显示金额
 */
public class MoneyInfoVH implements View.OnClickListener {
    private View rootView;
    private TextView tvTitle;
    private TextView tvMoney;
    private ImageView memoView;
    /**
     * Plain stored value, separate from the text in tvMoney.
     */
    private int money;

    public MoneyInfoVH(View rootView) {
        this.rootView = rootView;
        initView(rootView);
    }

    private void initView(View rootView) {
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        tvMoney = (TextView) rootView.findViewById(R.id.tv_money);
        memoView = (ImageView) rootView.findViewById(R.id.iv_memo);
        memoView.setOnClickListener(this);
    }

    public void show() {
    }

    public void hide() {
    }

    public void setTitle(String text) {
        this.tvTitle.setText(text);
    }

    public void setMoney(int money) {
        this.money = money;
    }


    public int getMoney() {
        return money;
    }

    public void setMoneyInfo(String moneyInfo) {
        tvMoney.setText(moneyInfo);
    }

    public void setMoneyInfoTextColor(int colorRes) {
        // colorRes is a color resource id, resolved through the root view's context.
        tvMoney.setTextColor(getContext().getResources().getColor(colorRes));
    }

    public void setShowMemo(String memo) {
        memoView.setVisibility(Strings.isNullOrEmpty(memo) ? View.GONE : View.VISIBLE);
        // The tag carries the memo to onClick; an empty memo hides the icon, so no dialog can open
        // for it.
        memoView.setTag(memo);
    }

    public Context getContext() {
        return rootView.getContext();
    }

    public View getRootView() {
        return this.rootView;
    }

    @Override
    public void onClick(View v) {
        // Builds a new dialog on each tap. The close icon dismisses it and, because it is
        // cancelable, so does back; the title is copied from the row's current text.
        final Dialog dialog = new Dialog(getContext(), R.style.holo_dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.settlement_memo_dialog, null);
        ImageView cancelView = (ImageView) view.findViewById(R.id.iv_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        TextView descView = (TextView) view.findViewById(R.id.tv_memo);
        titleView.setText(tvTitle.getText().toString());
        descView.setText((String) memoView.getTag());

        dialog.setCancelable(true);
        dialog.show();
        dialog.setContentView(view);
    }

}
