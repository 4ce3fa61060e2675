/*
 * Indeterminate spinner that shows the progress_small drawable over the progress_load_logo
 * background. Each of the three constructors runs init, so every instance sets 40dp square layout
 * params centered in a RelativeLayout parent.
 */
package com.mivevan.caiduoduo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.util.DensityUtil;

public class ProgressSmallLoading extends ProgressBar {

	public ProgressSmallLoading(Context context) {
		super(context);
		init();
	}

	public ProgressSmallLoading(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ProgressSmallLoading(Context context, AttributeSet attrs,
                                int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init( ){
        // These params are RelativeLayout params, so the centering rule applies only inside a
        // RelativeLayout parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                DensityUtil.dip2px(40), DensityUtil.dip2px(40));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(params);
        setBackgroundResource(R.drawable.progress_load_logo);
        setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress_small));
        setIndeterminate(true);
	}
}
