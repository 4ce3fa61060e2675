/*
 * Scroll listener meant to be subclassed. onScrolled remembers the last visible position during
 * scrolling, and onScrollStateChanged uses it when scrolling stops to decide whether to call
 * onLoadNextPage, which does nothing here.
 */
package com.mivevan.caiduoduo.ui.view.recyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Calls {@link #onLoadNextPage(View)} when the list comes to rest with its last row shown.
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Set only by onScrolled and only for a LinearLayoutManager or one of its subclasses, such as
     * GridLayoutManager; it starts at 0.
     */
    private int lastVisibleItemPosition;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // The list must be idle, must show views, and the remembered last position must be the
        // final item. Example: with 20 items, a last visible position of 19 >= 19 calls
        // onLoadNextPage; an empty list shows no views and never calls it.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && visibleItemCount > 0
                && lastVisibleItemPosition >= totalItemCount - 1) {
            onLoadNextPage(recyclerView);
        }
    }

    /**
     * Override to load the next page; it runs again each time scrolling stops at the end.
     */
    public void onLoadNextPage(View view) {
    }
}
