package com.mivevan.caiduoduo.ui.view.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds the footer of a list whose adapter is a {@link HeaderAndFooterRecyclerViewAdapter}.
 */
public class RecyclerViewUtils {

    /**
     * Sets the one footer of the list. Does nothing when the adapter is not the header/footer
     * wrapper or when a footer is already there.
     */
    public static void setFooterView(RecyclerView recyclerView, View view) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter wrapper = (HeaderAndFooterRecyclerViewAdapter) adapter;
            if (wrapper.getFooterViewsCount() == 0) {
                wrapper.addFooterView(view);
            }
        }
    }
}
