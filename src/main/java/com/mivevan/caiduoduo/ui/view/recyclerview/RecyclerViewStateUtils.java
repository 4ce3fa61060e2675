package com.mivevan.caiduoduo.ui.view.recyclerview;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Reads and sets the state of the {@link LoadingFooter} of a list wrapped in a
 * {@link HeaderAndFooterRecyclerViewAdapter}.
 */
public class RecyclerViewStateUtils {

    /**
     * Shows a paging state in the footer. A list holding fewer rows than one page has no further
     * pages, so its footer is left as it is. An error state makes the footer retry on click.
     */
    public static void setFooterViewState(Activity instance, RecyclerView recyclerView, int pageSize,
                                          LoadingFooter.State state, View.OnClickListener errorListener) {
        if (instance == null || instance.isFinishing()) {
            return;
        }
        LoadingFooter footer = getFooter(recyclerView);
        if (footer == null) {
            return;
        }
        HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter();
        if (adapter.getInnerAdapter().getItemCount() < pageSize) {
            return;
        }
        footer.setState(state);
        footer.setOnClickListener(state == LoadingFooter.State.NetWorkError ? errorListener : null);
        if (state != LoadingFooter.State.Normal) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * Sets the footer state whatever the number of rows.
     */
    public static void setFooterViewState(RecyclerView recyclerView, LoadingFooter.State state) {
        LoadingFooter footer = getFooter(recyclerView);
        if (footer != null) {
            footer.setState(state);
        }
    }

    /**
     * The footer's state, or Normal when the list has no loading footer.
     */
    public static LoadingFooter.State getFooterViewState(RecyclerView recyclerView) {
        LoadingFooter footer = getFooter(recyclerView);
        return footer == null ? LoadingFooter.State.Normal : footer.getState();
    }

    private static LoadingFooter getFooter(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            View footer = ((HeaderAndFooterRecyclerViewAdapter) adapter).getFooterView();
            if (footer instanceof LoadingFooter) {
                return (LoadingFooter) footer;
            }
        }
        return null;
    }
}
