package com.mivevan.caiduoduo.ui.view.recyclerview.listener;

import android.view.View;

/**
 * Receives taps on the child views that rows of a {@link BaseQuickAdapter} registered with
 * {@link BaseViewHolder#addOnClickListener(int)}.
 */
public abstract class OnItemChildClickListener extends SimpleClickListener {

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemChildClick(adapter, view, position);
    }
}
