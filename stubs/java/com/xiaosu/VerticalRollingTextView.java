/*
 * Stand-in for VerticalRollingTextView of the com.xiaosu library, which no registry here serves:
 * written from this project's callers, only what they use.
 */
package com.xiaosu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

/**
 * Shows one line of its adapter at a time; while running, the next line rolls in from below every
 * few seconds, after the last line the first again. A tap reports the line shown.
 */
public class VerticalRollingTextView extends TextSwitcher {

    public interface OnItemClickListener {
        void onItemClick(VerticalRollingTextView view, int index);
    }

    private static final long INTERVAL = 3000;

    private DataSetAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private int index;

    private final Runnable rollNext = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getCount() > 0) {
                index = (index + 1) % adapter.getCount();
                setText(adapter.getText(index));
            }
            postDelayed(this, INTERVAL);
        }
    };

    public VerticalRollingTextView(Context context) {
        this(context, null);
    }

    public VerticalRollingTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(context);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setSingleLine(true);
                return textView;
            }
        });
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && adapter != null && adapter.getCount() > 0) {
                    onItemClickListener.onItemClick(VerticalRollingTextView.this, index);
                }
            }
        });
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(400);
        return animation;
    }

    public void setDataSetAdapter(DataSetAdapter adapter) {
        this.adapter = adapter;
        index = 0;
        setCurrentText(adapter.getCount() > 0 ? adapter.getText(0) : "");
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void run() {
        removeCallbacks(rollNext);
        postDelayed(rollNext, INTERVAL);
    }

    public void stop() {
        removeCallbacks(rollNext);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
