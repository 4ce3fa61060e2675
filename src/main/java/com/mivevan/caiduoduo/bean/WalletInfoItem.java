/*
 * Extends MyInfoItem with two int values, a deposit amount and an integral count, which can be
 * replaced later through setters.
 */
package com.mivevan.caiduoduo.bean;

public class WalletInfoItem extends MyInfoItem {
	private int depositMoney;
	private int integral;

	/**
	 * The first six arguments go unchanged to the MyInfoItem constructor before the two wallet
	 * values are stored.
	 */
	public WalletInfoItem(int id, String title, int imgId, boolean showTopDivider, boolean showRightArrow, CharSequence hint, int depositMoney, int integral) {
		super(id, title, imgId, showTopDivider, showRightArrow, hint);
		this.depositMoney = depositMoney;
		this.integral = integral;
	}

	public int getIntegral() {
		return integral;
	}
	public void setIntegral(int integral) {
		this.integral = integral;
	}
	public int getDepositMoney() {
		return depositMoney;
	}
	public void setDepositMoney(int depositMoney) {
		this.depositMoney = depositMoney;
	}
}
