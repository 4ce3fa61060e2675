/*
 * Collapsing-header container that moves its content with its own scrollY. onMeasure makes the
 * layout taller than its space by maxY, the scroll range, so scrolling up by maxY hides the header
 * and leaves the views below filling the whole space. onInterceptTouchEvent decides whether a
 * vertical drag belongs to the layout. onTouchEvent then scrolls with the finger and starts an
 * OverScroller fling on release, which computeScroll steps frame by frame. scrollTo keeps every
 * position between 0 and maxY, and downY, lastY and dragging are shared by the two touch methods.
 */
package com.mivevan.caiduoduo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import com.mivevan.caiduoduo.ui.view.common.ScrollableHelper;

/**
 * A vertical layout whose first child is a header that scrolls away: dragging up first scrolls
 * the header out of sight, after which the children below fill the layout and their list
 * scrolls. Dragging down scrolls the header back only once the current list, known to the
 * {@link #getHelper() helper}, is at its top.
 */
public class ScrollableLayout extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private final ScrollableHelper helper = new ScrollableHelper();
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    /** Height of the header part that stays in sight when the header is scrolled away. */
    private int offsetY;
    /**
     * Scroll range in pixels: header height minus offsetY, never below zero, worked out again on
     * each measure.
     */
    private int maxY;
    private float downY;
    private float lastY;
    private boolean dragging;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public int getOffsetY() {
        return offsetY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > 0) {
            // An unspecified height lets the header take its full natural height.
            measureChild(getChildAt(0), widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            maxY = Math.max(0, getChildAt(0).getMeasuredHeight() - offsetY);
        }
        // Example: in a 1000 px space with a 300 px header and offsetY 0, the layout is measured
        // 1300 px tall; scrolled to 300, the views below the header fill all 1000 px.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture stops any running fling and clears the drag flag.
                downY = lastY = ev.getY();
                dragging = false;
                scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // The layout takes the drag only past the touch slop and only when it can move:
                // upward while the header is not fully hidden, or downward while it is partly
                // hidden and the helper's list is at its top. Otherwise the child keeps the
                // events.
                if (Math.abs(dy) > touchSlop
                        && ((dy < 0 && getScrollY() < maxY) || (dy > 0 && getScrollY() > 0 && helper.isTop()))) {
                    dragging = true;
                    // Resetting lastY makes the first scroll step in onTouchEvent start here, so
                    // the content does not jump by the slop distance.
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
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive difference and scrolls the content up;
                // scrollTo clamps the result.
                scrollBy(0, (int) (lastY - ev.getY()));
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second, capped at the system maximum. It is negated for
                // the fling because a downward finger means scrolling toward 0.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                if (Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, getScrollY(), 0, -velocity, 0, 0, 0, maxY);
                    // Redrawing leads to computeScroll, which moves the fling along.
                    postInvalidate();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // The tracker is recycled at the end of each gesture and obtained again on the
                // next event.
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, from a drag or a fling, passes through this clamp to 0..maxY.
        super.scrollTo(x, Math.max(0, Math.min(y, maxY)));
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }
}
