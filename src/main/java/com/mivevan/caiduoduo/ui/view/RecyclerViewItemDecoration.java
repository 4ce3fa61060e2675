/*
 * Divider drawing for a RecyclerView grid works in two matching halves. getItemOffsets reserves a
 * gap of thickness pixels to the right of and below each cell, and onDraw paints rectangles into
 * those same gaps, so both must decide by the same position tests. spanCount, isLastColumn and
 * isLastRow find a cell's column and row from its adapter position alone, so every item is taken
 * to fill one span. lastRowDecoration is read again on every layout and draw pass.
 */
package com.mivevan.caiduoduo.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider lines between the cells of a grid (the only mode, 2, that callers pass). Each cell gets a
 * line on its right, except the last column, and one under it, except on the last row unless
 * {@link #setLastRowDecoration(boolean)} asks for it. The last two arguments are the left and right
 * insets of the lines.
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    private final int thickness;
    private final int insetLeft;
    private final int insetRight;
    /**
     * Paint shared by every rectangle; the constructor sets only its colour.
     */
    private final Paint paint = new Paint();
    private boolean lastRowDecoration;

    public RecyclerViewItemDecoration(int mode, int color, int thickness, int insetLeft, int insetRight) {
        this.thickness = thickness;
        this.insetLeft = insetLeft;
        this.insetRight = insetRight;
        paint.setColor(color);
    }

    public void setLastRowDecoration(boolean lastRowDecoration) {
        this.lastRowDecoration = lastRowDecoration;
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any layout manager other than GridLayoutManager counts as one column, so every cell is
        // treated as the last column and gets no right-hand line.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    private boolean isLastColumn(int position, int spanCount) {
        // Example: with 3 columns, positions 2, 5 and 8 end their rows because position + 1 is a
        // multiple of 3.
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int spanCount, int count) {
        // Ceiling division gives the row count: 7 items in 3 columns make (7 + 2) / 3 = 3 rows,
        // and position 6 is in the last row because 6 / 3 = 2.
        int rows = (count + spanCount - 1) / spanCount;
        return position / spanCount == rows - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = spanCount(parent);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // The right gap holds the vertical line and the bottom gap the horizontal line that onDraw
        // paints.
        int right = isLastColumn(position, spanCount) ? 0 : thickness;
        int bottom = isLastRow(position, spanCount, count) && !lastRowDecoration ? 0 : thickness;
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = spanCount(parent);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!isLastColumn(position, spanCount)) {
                // The vertical line fills the right-hand gap over the full cell height.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + thickness, child.getBottom(), paint);
            }
            if (!isLastRow(position, spanCount, count) || lastRowDecoration) {
                // The horizontal line also runs under the right gap, up to right + thickness, so
                // it meets the vertical line at the corner; insetLeft and insetRight shorten it at
                // each end.
                c.drawRect(child.getLeft() + insetLeft, child.getBottom(), child.getRight() + thickness - insetRight,
                        child.getBottom() + thickness, paint);
            }
        }
    }
}
