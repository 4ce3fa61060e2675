package com.mivevan.caiduoduo.ui.view.common;

import android.view.View;

/**
 * Knows the list of the page shown under a {@link com.mivevan.caiduoduo.ui.view.ScrollableLayout}
 * and tells whether that list is scrolled to its top.
 */
public class ScrollableHelper {

    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer currentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.currentScrollableContainer = container;
    }

    /**
     * True when there is no list or the list cannot scroll further up.
     */
    public boolean isTop() {
        View view = currentScrollableContainer == null ? null : currentScrollableContainer.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
