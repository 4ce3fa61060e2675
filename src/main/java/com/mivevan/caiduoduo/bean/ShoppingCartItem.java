/*
 * Pairs one StoreCartInfo with a list of MiniCartItem. The setter stores the list reference and
 * the getter returns that same reference, so changes made through either side show in both.
 */
package com.mivevan.caiduoduo.bean;

import com.mivevan.jiannong.service.provide.cart.info.StoreCartInfo;

import java.util.List;

public class ShoppingCartItem {
	private StoreCartInfo cartInfo;
	private List<MiniCartItem> cartItemList;

	public StoreCartInfo getCartInfo() {
		return cartInfo;
	}

	public void setCartInfo(StoreCartInfo cartInfo) {
		this.cartInfo = cartInfo;
	}

	public List<MiniCartItem> getCartItemList() {
		return cartItemList;
	}

	public void setCartItemList(List<MiniCartItem> cartItemList) {
		this.cartItemList = cartItemList;
	}

}
