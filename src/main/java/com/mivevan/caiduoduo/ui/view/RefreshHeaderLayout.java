/*
 * Header view for the pull-to-refresh library, joined to it through LoadingLayoutBase. The library
 * calls the state callbacks as the pull goes on, and each callback only swaps the label text and
 * the spinner's visibility. The constructor builds a fixed-height row of spinner and label and
 * ends with reset(), so a new header starts in its idle look.
 */
package com.mivevan.caiduoduo.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.LoadingLayoutBase;

/**
 * The app's pull-to-refresh header: a note that tells the user to pull or release, and a spinner
 * while the list refreshes.
 */
public class RefreshHeaderLayout extends LoadingLayoutBase {

    private final int contentSize;
    private final ProgressBar progressBar;
    private final TextView textView;

    public RefreshHeaderLayout(Context context) {
        super(context);
        // 60 dp in pixels. The same value sets the row's height and is returned by getContentSize,
        // and one sixth of it spaces the label from the spinner.
        contentSize = (int) (60 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        textView = new TextView(context);
        textView.setPadding(contentSize / 6, 0, 0, 0);
        content.addView(progressBar);
        content.addView(textView);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, contentSize, Gravity.BOTTOM));
        reset();
    }

    @Override
    public int getContentSize() {
        return contentSize;
    }

    @Override
    public void pullToRefresh() {
        textView.setText("下拉刷新");
    }

    @Override
    public void releaseToRefresh() {
        textView.setText("松开刷新");
    }

    @Override
    public void refreshing() {
        // Only this callback shows the spinner; reset hides it again.
        progressBar.setVisibility(View.VISIBLE);
        textView.setText("正在刷新...");
    }

    @Override
    public void reset() {
        progressBar.setVisibility(View.GONE);
        textView.setText("下拉刷新");
    }
}
