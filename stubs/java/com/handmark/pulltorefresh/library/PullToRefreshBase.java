/*
 * Stand-in for PullToRefreshBase of the pull-to-refresh library (com.handmark.pulltorefresh), which
 * no registry here serves: written from this project's callers, only what they use.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A vertical layout around a scrolling view. Pulled down while the view is at its top, it shows
 * the header and, released past the header's content size, refreshes: the header stays shown
 * until {@link #onRefreshComplete()}. In {@link Mode#BOTH} a pull up at the bottom asks for more.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        PULL_FROM_START, BOTH
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2.0f;

    private T refreshableView;
    private LoadingLayoutBase headerLayout;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private final int touchSlop;
    private float initialY;
    private int pullDirection; // 1 pulling down from the start, -1 pulling up from the end
    private int pullDistance;
    private boolean refreshing;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshableView = createRefreshableView(context, attrs);
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the scrolling view shows its top. */
    private boolean isReadyForPullStart() {
        return !refreshableView.canScrollVertically(-1);
    }

    /** True when the scrolling view shows its end. */
    private boolean isReadyForPullEnd() {
        return !refreshableView.canScrollVertically(1);
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    /** Children given in a layout go into the scrolling view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public void setHeaderLayout(LoadingLayoutBase header) {
        if (headerLayout != null) {
            removeViewInLayout(headerLayout);
        }
        headerLayout = header;
        super.addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        header.reset();
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
        // The header height drops to zero at once, with no animation, unlike the library, which
        // scrolls the header back smoothly.
        setHeaderHeight(0);
        if (headerLayout != null) {
            headerLayout.reset();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - initialY;
                if (dy > touchSlop && isReadyForPullStart()) {
                    pullDirection = 1;
                } else if (dy < -touchSlop && mode == Mode.BOTH && isReadyForPullEnd()) {
                    pullDirection = -1;
                }
                break;
            default:
                break;
        }
        return pullDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pullDirection == 0 || refreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                pullDistance = (int) (Math.max(0, (event.getY() - initialY) * pullDirection) / FRICTION);
                if (pullDirection > 0 && headerLayout != null) {
                    setHeaderHeight(pullDistance);
                    if (pullDistance >= headerLayout.getContentSize()) {
                        headerLayout.releaseToRefresh();
                    } else {
                        headerLayout.pullToRefresh();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = pullDirection;
                pullDirection = 0;
                boolean far = pullDistance >= threshold();
                pullDistance = 0;
                if (event.getAction() == MotionEvent.ACTION_UP && far) {
                    startRefresh(direction);
                } else {
                    onRefreshComplete();
                }
                return true;
            default:
                return true;
        }
    }

    private int threshold() {
        return headerLayout != null ? headerLayout.getContentSize() : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private void startRefresh(int direction) {
        refreshing = true;
        // Only a pull down resizes a header; a pull up shows no footer in this stub, where the
        // library shows a loading layout at the end.
        if (direction > 0) {
            if (headerLayout != null) {
                setHeaderHeight(headerLayout.getContentSize());
                headerLayout.refreshing();
            }
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh(this);
            } else if (onRefreshListener2 != null) {
                onRefreshListener2.onPullDownToRefresh(this);
            }
        } else if (onRefreshListener2 != null) {
            onRefreshListener2.onPullUpToRefresh(this);
        } else {
            refreshing = false;
        }
    }

    private void setHeaderHeight(int height) {
        if (headerLayout != null && headerLayout.getLayoutParams().height != height) {
            headerLayout.getLayoutParams().height = height;
            headerLayout.requestLayout();
        }
    }
}
