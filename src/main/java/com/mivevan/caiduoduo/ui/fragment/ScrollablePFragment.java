/*
 * Base fragment that implements ScrollableHelper.ScrollableContainer but returns null as its
 * scrollable view.
 */
package com.mivevan.caiduoduo.ui.fragment;

import android.view.View;

import com.mivevan.caiduoduo.ui.view.common.ScrollableHelper;

public class ScrollablePFragment extends CCPFragment implements ScrollableHelper.ScrollableContainer {
    @Override
    public View getScrollableView() {
        return null;
    }
}
