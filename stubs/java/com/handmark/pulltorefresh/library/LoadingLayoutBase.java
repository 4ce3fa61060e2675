/*
 * Stand-in for the header type of the pull-to-refresh library (com.handmark.pulltorefresh), which
 * no registry here serves: written from this project's callers, only what they use.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The header shown above a {@link PullToRefreshBase} while it is pulled and while it refreshes.
 */
public abstract class LoadingLayoutBase extends FrameLayout {

    public LoadingLayoutBase(Context context) {
        super(context);
    }

    /** Height the header needs to show its content; a pull this far refreshes on release. */
    public abstract int getContentSize();

    public abstract void pullToRefresh();

    public abstract void releaseToRefresh();

    public abstract void refreshing();

    public abstract void reset();
}
