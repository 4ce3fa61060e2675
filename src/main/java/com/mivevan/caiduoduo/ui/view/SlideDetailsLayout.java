/*
 * Two-page slider driven by scrollY. onLayout stacks the children one layout height apart and
 * scrolls to 0 or to one height according to status. onInterceptTouchEvent claims a drag only at
 * the edge where the current page cannot scroll further, and onTouchEvent then follows the finger.
 * On release slideTo animates to the chosen page; status changes only in slideTo, which also tells
 * the listener.
 */
package com.mivevan.caiduoduo.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two pages on top of each other, each as tall as the layout: the front page (first child) and
 * the details page (second child). Pulled up at the end of the front page it slides to the
 * details ({@link Status#OPEN}); pulled down at the top of the details it slides back
 * ({@link Status#CLOSE}). A pull shorter than a fifth of the height springs back.
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        OPEN, CLOSE
    }

    public interface OnSlideDetailsListener {
        void onStatusChanged(Status status);
    }

    private final int touchSlop;
    /**
     * Starts closed, so the first layout shows the front page.
     */
    private Status status = Status.CLOSE;
    private OnSlideDetailsListener onSlideDetailsListener;
    private float downY;
    private float lastY;
    private boolean dragging;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.onSlideDetailsListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // Each child is forced to exactly the layout's width and height.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        // Applying the scroll again after each layout keeps the shown page in place when the
        // height changes.
        scrollTo(0, status == Status.OPEN ? height : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two pages there is nothing to slide to, so touches stay with the
        // children.
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // When closed, an upward drag is claimed once the front page cannot scroll down
                // further; when open, a downward drag is claimed once the details page is at its
                // top. && binds tighter than ||, so each line is one whole case.
                if (status == Status.CLOSE && dy < -touchSlop && !getChildAt(0).canScrollVertically(1)
                        || status == Status.OPEN && dy > touchSlop && !getChildAt(1).canScrollVertically(-1)) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int height = getHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Follows the finger by its movement since the last event, clamped to 0..height.
                int y = getScrollY() + (int) (lastY - ev.getY());
                scrollTo(0, Math.max(0, Math.min(y, height)));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // pulled is the distance from the page the drag started on. Example: height 1000
                // and closed, scrollY 250 gives pulled 250 > 200, so the target is OPEN; at
                // scrollY 150 it springs back to CLOSE.
                int pulled = status == Status.CLOSE ? getScrollY() : height - getScrollY();
                Status target = pulled > height / 5 ? (status == Status.CLOSE ? Status.OPEN : Status.CLOSE) : status;
                slideTo(target);
                return true;
            default:
                return true;
        }
    }

    private void slideTo(final Status target) {
        // Animates from wherever the drag left the scroll to 0 or to one full height.
        ValueAnimator animator = ValueAnimator.ofInt(getScrollY(), target == Status.OPEN ? getHeight() : 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
        // The listener hears only real changes, and status is set as the animation starts, not
        // when it ends.
        if (target != status) {
            status = target;
            if (onSlideDetailsListener != null) {
                onSlideDetailsListener.onStatusChanged(status);
            }
        }
    }
}
