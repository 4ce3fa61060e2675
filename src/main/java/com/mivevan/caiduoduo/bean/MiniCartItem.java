package com.mivevan.caiduoduo.bean;

/**
 * A cart row: the store header part and the goods part.
 */
public class MiniCartItem {
    private MiniCartItemForTop cartTop;
    private MiniCartItemForBody cartBody;

    public MiniCartItemForTop getCartTop() {
        return cartTop;
    }

    public void setCartTop(MiniCartItemForTop cartTop) {
        this.cartTop = cartTop;
    }

    public MiniCartItemForBody getCartBody() {
        return cartBody;
    }

    public void setCartBody(MiniCartItemForBody cartBody) {
        this.cartBody = cartBody;
    }
}
