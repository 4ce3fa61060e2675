/*
 * Shows a loading view by emptying a container, adding the given view to it and making it visible,
 * and hides it by making the container gone and emptying it; because both add methods clear first,
 * the container ends up holding only the view just passed.
 */
package com.mivevan.caiduoduo.helper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * @Description:正在加载进度控制的辅助者
 */
public class ProgressLoadingBarHelper {
    public static void addProgressBar(ViewGroup contrainer, ProgressBar progressBar) {
        // This clearing also runs when the view is null, so a null view leaves the container
        // hidden and empty.
        removeProgressBar(contrainer);
        if (contrainer != null && progressBar != null) {
            contrainer.addView(progressBar);
            contrainer.setVisibility(View.VISIBLE);
        }
    }

    public static void addProgressBar(ViewGroup contrainer, ViewGroup progressBar) {
        removeProgressBar(contrainer);
        if (contrainer != null && progressBar != null) {
            contrainer.addView(progressBar);
            contrainer.setVisibility(View.VISIBLE);
        }
    }

    public static void removeProgressBar(ViewGroup contrainer) {
        if (contrainer != null) {
            contrainer.setVisibility(View.GONE);
            contrainer.removeAllViews();
            contrainer.removeAllViewsInLayout();
        }
    }
}
