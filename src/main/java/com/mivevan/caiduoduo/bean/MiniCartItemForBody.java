/*
 * Holds the goods line of a cart row, with flags for its checked state and its position in its
 * store's group.
 */
package com.mivevan.caiduoduo.bean;

import com.mivevan.jiannong.service.provide.cart.info.CartInfo;

/**
 * The goods part of a cart row: the cart line, whether it is checked, and its place in the store.
 */
public class MiniCartItemForBody {
    private CartInfo cartInfo;
    /**
     * True when the line is checked; starts false.
     */
    private boolean checkType;
    /**
     * first and last are independent, so a single line can be both.
     */
    private boolean first;
    private boolean last;
    private boolean suit;
    private boolean gift;

    public CartInfo getCartInfo() {
        return cartInfo;
    }

    public void setCartInfo(CartInfo cartInfo) {
        this.cartInfo = cartInfo;
    }

    public boolean isCheckType() {
        return checkType;
    }

    public void setCheckType(boolean checkType) {
        this.checkType = checkType;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public boolean isSuit() {
        return suit;
    }

    public boolean isGift() {
        return gift;
    }
}
