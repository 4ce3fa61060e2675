/*
 * Shows a full-width, swipeable gallery of images whose URLs arrive in the launching intent.
 * onCreate reads the "atlas" URL list and a starting "position", sizes the window, and attaches an
 * adapter that builds one zoomable page per URL and loads it with Glide. A "current/total" label
 * tracks the selected page. The back button, the back key and a tap on a page all end in finish,
 * which plays the theme's close animation.
 */
package com.dalvivia.weex.plugin.ui;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.util.Util;
import com.dalvivia.android.weex.support.plugin.R;
import com.dalvivia.weex.plugin.ui.view.AtlasViewPager;

import java.io.File;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

public class AtlasShowActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {
    /**
     * Stays null when the intent lacks an "atlas" extra; the adapter then reports zero pages and
     * the label is never set.
     */
    private ArrayList<String> altasList;
    /**
     * Starting page index from the intent, 0 by default.
     */
    private int position = 0;
    private TextView navTextView;
    /**
     * Holds the theme's activityOpenEnterAnimation resource id, set by initOpenAnimation.
     */
    protected int activityOpenExitAnimation;
    /**
     * Resource id played by finish as the exit animation.
     */
    protected int activityCloseExitAnimation;
    private ImageView moreView;
    private AtlasViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_altlas_show);
        initCloseAnimation();
        initOpenAnimation();
        // Forces the window width to the screen width in pixels.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = screenWidth;
        getWindow().setAttributes(p);
        ImageView backView = (ImageView) findViewById(R.id.btn_back);
        moreView = (ImageView) findViewById(R.id.btn_more);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            position = intent.getIntExtra("position", 0);
            altasList = intent.getStringArrayListExtra("atlas");
        }
        navTextView = (TextView) findViewById(R.id.nav);
        mViewPager = (AtlasViewPager) findViewById(R.id.view_pager);
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setAdapter(new SamplePagerAdapter());
        // Keeps two pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(2);
        if (altasList != null) {
            // Position 0 or one past the end, e.g. 7 in a list of 5, shows "1/5" and leaves the
            // pager on page 0; position 3 of 5 shows "3/5" and moves the pager to item 3.
            if (position == 0 || position >= altasList.size()) {
                navTextView.setText("1/" + altasList.size());
            } else {
                navTextView.setText(position + "/" + altasList.size());
                mViewPager.setCurrentItem(position);
            }
        }
    }

    private void initCloseAnimation() {
        // Two-step theme lookup: first read the windowAnimationStyle resource, then read the
        // animation attribute from that style; a missing attribute yields resource id 0.
        TypedArray activityStyle = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = activityStyle.getResourceId(0, 0);
        // Each TypedArray is recycled before the variable is reused for the second lookup.
        activityStyle.recycle();

        activityStyle = getTheme().obtainStyledAttributes(windowAnimationStyleResId, new int[]{android.R.attr.activityCloseExitAnimation});
        activityCloseExitAnimation = activityStyle.getResourceId(0, 0);
        activityStyle.recycle();
    }

    private void initOpenAnimation() {
        TypedArray activityStyle = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = activityStyle.getResourceId(0, 0);
        activityStyle.recycle();

        activityStyle = getTheme().obtainStyledAttributes(windowAnimationStyleResId, new int[]{android.R.attr.activityOpenEnterAnimation});
        activityOpenExitAnimation = activityStyle.getResourceId(0, 0);
        activityStyle.recycle();
        // Plays the open animation immediately, with -1 passed as the exit animation.
        overridePendingTransition(activityOpenExitAnimation, -1);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Converts the 0-based index to 1-based text: index 2 of 5 shows "3/5".
        navTextView.setText((position + 1) + "/" + altasList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private boolean isViewPagerActive() {
        // True only when the pager view was found in the layout.
        return (mViewPager != null && mViewPager instanceof AtlasViewPager);
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish so the close animation replaces the default transition; -1 is
        // passed as the enter animation.
        overridePendingTransition(-1, activityCloseExitAnimation);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back always returns false after finishing; other keys defer to the superclass.
            finish();
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * Builds pages from altasList and closes the activity when a page is tapped.
     */
    class SamplePagerAdapter extends PagerAdapter implements PhotoViewAttacher.OnViewTapListener, PhotoViewAttacher.OnPhotoTapListener {

        @Override
        public int getCount() {
            // Zero pages when the list is null.
            return altasList == null ? 0 : altasList.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            // Inflated without a parent; layout params are supplied when the view is added to the
            // container below.
            View view = LayoutInflater.from(AtlasShowActivity.this).inflate(R.layout.atlas_item, null);
            final ProgressBar bar = (ProgressBar) view.findViewById(R.id.progressBar);
            bar.setVisibility(View.VISIBLE);
            ImageView photoView = (ImageView) view.findViewById(R.id.imageview);
            // Wraps the ImageView for pinch zoom and routes its tap events to this adapter.
            final PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);
            attacher.setOnViewTapListener(this);
            attacher.setOnPhotoTapListener(this);
            String url = altasList.get(position);
            // Glide requests start only on the main thread; otherwise the page keeps showing its
            // progress bar.
            if (Util.isOnMainThread()) {
                // A url starting with the external storage directory path loads as a local File with
                // no disk cache. Any other url loads as a remote source with the source cached.
                if (url.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                    Glide.with(getApplicationContext()).load(new File(url)).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).into(new BitmapImageViewTarget(photoView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            super.setResource(resource);
                            // Once the bitmap arrives, centre it, call update so the attacher
                            // recomputes its zoom state for the new image, and hide the progress
                            // bar.
                            attacher.setScaleType(ImageView.ScaleType.CENTER);
                            attacher.update();
                            bar.setVisibility(View.GONE);
                        }
                    });
                } else {
                    Glide.with(getApplicationContext()).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new BitmapImageViewTarget(photoView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            super.setResource(resource);
                            attacher.setScaleType(ImageView.ScaleType.CENTER);
                            attacher.update();
                            bar.setVisibility(View.GONE);
                        }
                    });
                }
            }
            container.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view returned earlier by instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its own view, as returned from instantiateItem.
            return view == object;
        }

        @Override
        public void onViewTap(View view, float x, float y) {
            // A tap on the page view closes the gallery.
            finish();
        }

        @Override
        public void onPhotoTap(View view, float x, float y) {
        }
    }
}
