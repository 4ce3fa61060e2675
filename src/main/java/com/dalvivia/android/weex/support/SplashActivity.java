/*
 * Launch screen that renders the configured launch URL over a static background with no progress
 * indicator. It closes itself when it is not the root of its task and refuses back navigation. Its
 * initView also clears the image adapter's placeholder, error and fallback drawables.
 */
package com.dalvivia.android.weex.support;

import android.os.Bundle;

import com.dalvivia.android.weex.support.commons.adapter.GlideImageAdapter;
import com.dalvivia.android.weex.support.commons.util.AppConfig;

public class SplashActivity extends WXPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the activity is launched into a task that already has a root activity, this copy
        // finishes instead of stacking on top.
        if (!isTaskRoot()) {
            finish();
        }
    }

    @Override
    protected boolean canBack() {
        return false;
    }

    @Override
    protected void initView() {
        //设置默认加载图
        if (defaultSplashRes != 0) {
            mContainer.setBackgroundResource(defaultSplashRes);
        } else {
            mContainer.setBackgroundResource(R.drawable.launch_bg);
        }
        GlideImageAdapter.setPlaceholderDrawable(null);
        GlideImageAdapter.setErrorDrawable(null);
        GlideImageAdapter.setFallbackDrawable(null);
    }

    @Override
    protected String getDefaultPage() {
        return AppConfig.getLaunchUrl();
    }

    @Override
    public void showProgressBar() {
    }

    /**
     * Set this before the activity starts to change the background; 0 means launch_bg is used.
     */
    public static int defaultSplashRes = 0;
}
