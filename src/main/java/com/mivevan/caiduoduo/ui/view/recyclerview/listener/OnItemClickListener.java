package com.mivevan.caiduoduo.ui.view.recyclerview.listener;

import android.view.View;

/**
 * Receives taps on rows of a {@link BaseQuickAdapter} outside its registered child views.
 */
public abstract class OnItemClickListener extends SimpleClickListener {

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemClick(adapter, view, position);
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
