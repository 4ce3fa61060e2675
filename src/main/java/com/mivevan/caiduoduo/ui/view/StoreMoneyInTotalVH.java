/*
 * Holds the settlement footer's two text views, one for the store total and one for the amount to
 * pay, and writes the strings it is given to them unchanged, without any formatting.
 */
package com.mivevan.caiduoduo.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;

/**
 * 订单结算中的 商家总价 ，支付金额
 * 
 * 
 */
public class StoreMoneyInTotalVH {
	private View rootView;

	private TextView tvTotalMoney;
	private TextView tvRealityMoney;

	public StoreMoneyInTotalVH(View view) {
		this.rootView = view;
		initView(view);
	}

	private void initView(View view) {
		// The root view must contain tv_total_money and tv_reality_money, because the setters use
		// these lookups without checking for null.
		tvTotalMoney = (TextView) view.findViewById(R.id.tv_total_money);
		tvRealityMoney = (TextView) view.findViewById(R.id.tv_reality_money);
	}

	public void show() {
	}

	public void hide() {

	}

	public void setTotalMoney(String moneyFromYuanStr) {
		tvTotalMoney.setText(moneyFromYuanStr);
	}

	public void setRealityMoney(String moneyFromYuanStr) {
		tvRealityMoney.setText(moneyFromYuanStr);
	}

	public Context getContext() {
		return rootView.getContext();
	}

	public View getRootView() {
		return rootView;
	}
}
