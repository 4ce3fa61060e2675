/*
 * Draws a vertical picker whose current item sits on the centre line between two grey rules, with
 * its neighbours above and below. Text comes from the ArrayWheelAdapter at currentItem plus a row
 * distance, and indices it answers null for stay blank. While a finger drags, every full item
 * height of movement becomes a setCurrentItem call, which notifies the listeners. Lifting the
 * finger snaps the rows back to the centre.
 */
package com.mivevan.caiduoduo.ui.view.wheel.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the current item sits in the middle between two lines with its
 * neighbours above and below; dragging up or down moves the current item one row per item height.
 */
public class WheelView extends View {

    /** Text size of the items in pixels. */
    public int TEXT_SIZE;

    private ArrayWheelAdapter adapter;
    private int visibleItems = 5;
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastY;
    /**
     * Pixels by which all rows are drawn shifted during a drag. onTouchEvent keeps it within one
     * item height either way.
     */
    private float offset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 16 sp in pixels: at a scaledDensity of 3 this is 48, which gives rows of 96 px.
        TEXT_SIZE = (int) (16 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to the item, kept within the adapter's items, and tells the listeners when it changed.
     */
    public void setCurrentItem(int index) {
        // With no adapter, or an empty one, the index is stored without clamping.
        if (adapter != null && adapter.getItemsCount() > 0) {
            index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        }
        // An unchanged index neither notifies the listeners nor redraws.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
        invalidate();
    }

    private int itemHeight() {
        return TEXT_SIZE * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Five rows of 96 px ask for 480 px plus padding, which the parent's measure spec can
        // still override.
        int height = resolveSize(itemHeight() * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setTextSize(TEXT_SIZE);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        if (adapter == null) {
            return;
        }
        // ascent is negative, so taking off half of descent plus ascent centres the text on
        // centerY. Adding offset moves every row with the finger.
        float baseline = centerY - (paint.descent() + paint.ascent()) / 2f + offset;
        // With five visible items, i runs from -3 to 3, so a row sliding in from beyond either
        // edge is already drawn.
        for (int i = -visibleItems / 2 - 1; i <= visibleItems / 2 + 1; i++) {
            String text = adapter.getItem(currentItem + i);
            if (text != null) {
                paint.setColor(i == 0 ? Color.DKGRAY : Color.GRAY);
                canvas.drawText(text, getWidth() / 2f, baseline + i * itemHeight, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                int itemHeight = itemHeight();
                // Dragging down 200 px with 96 px rows steps back two items and leaves offset at
                // 8. Stepping stops at the first item.
                while (offset >= itemHeight && currentItem > 0) {
                    offset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                while (offset <= -itemHeight && currentItem < adapter.getItemsCount() - 1) {
                    offset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                // Past the first or last item the wheel gives at most one item height.
                offset = Math.max(-itemHeight, Math.min(itemHeight, offset));
                invalidate();
                break;
            default:
                // Up, cancel and every other action clear the offset, so the current item snaps
                // back onto the centre line.
                offset = 0;
                invalidate();
                break;
        }
        return true;
    }
}
