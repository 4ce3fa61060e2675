package com.mivevan.caiduoduo.ui.view.recyclerview.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.mivevan.caiduoduo.ui.view.recyclerview.HeaderAndFooterRecyclerViewAdapter;

/**
 * Turns taps on the rows of a {@link BaseQuickAdapter} into row or child-view clicks. A tap on a
 * shown, enabled child whose id the row's holder registered is a child click; any other tap on a
 * row is a row click. When the quick adapter is wrapped in a HeaderAndFooterRecyclerViewAdapter,
 * the listeners still get the quick adapter, and footer rows are skipped.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;

    protected abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    protected abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return dispatchTap(rv, e);
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean dispatchTap(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child == null) {
            return false;
        }
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(child);
        if (!(holder instanceof BaseViewHolder) || holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.Adapter adapter = rv.getAdapter();
        int position = holder.getAdapterPosition();
        if (adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            adapter = ((HeaderAndFooterRecyclerViewAdapter) adapter).getInnerAdapter();
        }
        if (!(adapter instanceof BaseQuickAdapter)) {
            return false;
        }
        for (int id : ((BaseViewHolder) holder).getChildClickViewIds()) {
            View view = child.findViewById(id);
            if (view != null && view.isShown() && view.isEnabled() && hit(rv, view, e)) {
                onItemChildClick((BaseQuickAdapter) adapter, view, position);
                return true;
            }
        }
        onItemClick((BaseQuickAdapter) adapter, child, position);
        return true;
    }

    private static boolean hit(RecyclerView rv, View view, MotionEvent e) {
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        rv.offsetDescendantRectToMyCoords(view, rect);
        return rect.contains((int) e.getX(), (int) e.getY());
    }
}
