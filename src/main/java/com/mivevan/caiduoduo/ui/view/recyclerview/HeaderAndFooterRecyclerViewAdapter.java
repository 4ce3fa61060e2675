/*
 * Adapter wrapper in which every position below the inner adapter's count goes to the inner
 * adapter unchanged, and the one position after them is the footer, when one is set. The
 * constructor registers dataObserver on the inner adapter, so each change reported there is
 * announced again by the wrapper to its RecyclerView. Range moves are reported as a full change.
 */
package com.mivevan.caiduoduo.ui.view.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps a list adapter and shows a footer view after its rows; the rows keep their positions and
 * the changes the inner adapter reports are passed on. The app adds no headers.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type held for the footer; the inner adapter must not use Integer.MIN_VALUE.
     */
    private static final int TYPE_FOOTER_VIEW = Integer.MIN_VALUE;

    private RecyclerView.Adapter innerAdapter;
    private View footerView;

    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Inner and outer positions are equal, since nothing comes before the rows, so ranges
            // are passed on unshifted.
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(dataObserver);
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    /**
     * Package-private, so only code in this package sets the footer; only one footer is kept, and
     * a new call replaces the old one.
     */
    void addFooterView(View footer) {
        footerView = footer;
        notifyDataSetChanged();
    }

    public int getFooterViewsCount() {
        return footerView == null ? 0 : 1;
    }

    public View getFooterView() {
        return footerView;
    }

    private boolean isFooter(int position) {
        // Every position from the inner count upward counts as the footer; with 5 rows and a
        // footer, position 5 is the footer.
        return position >= innerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + getFooterViewsCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER_VIEW : innerAdapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // The footer has no stable id.
        return isFooter(position) ? RecyclerView.NO_ID : innerAdapter.getItemId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER_VIEW) {
            // Layout params the footer already has are kept.
            if (footerView.getLayoutParams() == null) {
                // The footer is laid out across the whole list width.
                footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Each footer holder wraps the same single footer view; the empty anonymous subclass
            // is needed because ViewHolder is abstract.
            return new RecyclerView.ViewHolder(footerView) {
            };
        }
        // Every other view type is created by the inner adapter.
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * The raw inner adapter type makes the bind call unchecked.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer is not bound; it shows whatever its owner last set on the view.
        if (!isFooter(position)) {
            innerAdapter.onBindViewHolder(holder, position);
        }
    }
}
