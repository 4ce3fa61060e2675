package com.mivevan.caiduoduo.ui.view.recyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The footer row of a paged list: blank but one line high while idle (so that a scroll can
 * show it as the last row), a spinner while the next page loads, a note
 * at the end of the list and a retry note after a failed page.
 */
public class LoadingFooter extends LinearLayout {

    public enum State {
        Normal, TheEnd, Loading, NetWorkError
    }

    private State state = State.Normal;
    private ProgressBar progressBar;
    private TextView textView;
    private String loadingText = "加载中...";
    private String errorText = "网络不给力，点击重试";
    private String endText = "已经到底了";

    public LoadingFooter(Context context) {
        super(context);
        init(context);
    }

    /**
     * Empty texts keep the default wording.
     */
    public LoadingFooter(Context context, String loadingText, String errorText, String endText) {
        this(context);
        if (!TextUtils.isEmpty(loadingText)) this.loadingText = loadingText;
        if (!TextUtils.isEmpty(errorText)) this.errorText = errorText;
        if (!TextUtils.isEmpty(endText)) this.endText = endText;
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        textView = new TextView(context);
        textView.setPadding(padding, padding, padding, padding);
        addView(progressBar);
        addView(textView);
        setState(State.Normal);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        progressBar.setVisibility(state == State.Loading ? View.VISIBLE : View.GONE);
        textView.setVisibility(state == State.Normal ? View.INVISIBLE : View.VISIBLE);
        if (state == State.Loading) {
            textView.setText(loadingText);
        } else if (state == State.TheEnd) {
            textView.setText(endText);
        } else if (state == State.NetWorkError) {
            textView.setText(errorText);
        }
    }
}
