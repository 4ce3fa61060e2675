/*
 * A ViewPager fills the frame, and the dot row sits over it at the bottom centre. setViewUrls
 * rebuilds the pages and the dots together, so dot i belongs to page i. A page change, whether by
 * swipe or auto-play, recolours the dots through onPageSelected. Auto-play is a single Runnable on
 * a main-thread handler: schedule always cancels it before posting, so at most one step is
 * pending. It posts only while auto-play is on, there is more than one page and the view is
 * attached. Detaching cancels the pending step.
 */
package com.mivevan.caiduoduo.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * An image carousel: one page per image URL, loaded by the given {@link ImageLoader}, with a row
 * of dots for the current page. While auto-play is on it moves to the next page every few
 * seconds, back to the first after the last. A tap on a page goes to the click listener with the
 * page's index.
 */
public class BannerLayout extends FrameLayout {

    /**
     * Called once per page as the pages are built, with the page's URL and its ImageView.
     */
    public interface ImageLoader {
        void displayImage(BannerLayout bannerLayout, Context context, String path, ImageView imageView);
    }

    /**
     * The position passed in is the page's index in the list given to setViewUrls.
     */
    public interface OnBannerItemClickListener {
        void onItemClick(BannerLayout bannerLayout, int position);
    }

    /**
     * The delay is in milliseconds: 4000 ms gives one move every 4 seconds.
     */
    private static final long AUTO_PLAY_DELAY = 4000;

    private final ViewPager pager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * These ImageViews are both the pager's pages and the keys the pager adapter returns.
     */
    private final List<ImageView> pages = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerItemClickListener onBannerItemClickListener;
    private boolean autoPlay = true;
    private boolean showIndicator = true;

    private final Runnable playNext = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                // With 3 pages the order is 0, 1, 2, then back to 0 by the modulo.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size());
            }
            // The step re-posts itself. schedule re-checks its conditions each time, so turning
            // auto-play off, dropping to one page or detaching ends the chain.
            schedule();
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        int margin = dp(8);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = margin;
        addView(indicator, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.onBannerItemClickListener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Turning auto-play on takes effect at once, and turning it off cancels any pending step.
        schedule();
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        indicator.setVisibility(showIndicator && pages.size() > 1 ? VISIBLE : GONE);
    }

    /**
     * Shows one page per URL, replacing the pages shown before, and starts at the first.
     */
    public void setViewUrls(List<String> urls) {
        pages.clear();
        indicator.removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            // A final copy is captured for the listener, so each page reports its own index.
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerItemClickListener != null) {
                        onBannerItemClickListener.onItemClick(BannerLayout.this, position);
                    }
                }
            });
            // The loader must be set before setViewUrls; pages built without a loader stay blank.
            if (imageLoader != null) {
                imageLoader.displayImage(this, getContext(), urls.get(i), imageView);
            }
            pages.add(imageView);
            View dot = new View(getContext());
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(6), dp(6));
            dotParams.leftMargin = dotParams.rightMargin = dp(3);
            indicator.addView(dot, dotParams);
        }
        // A new adapter makes the pager drop the old pages and ask for the new ones.
        pager.setAdapter(new BannerAdapter());
        pager.setCurrentItem(0);
        updateIndicator(0);
        // Visibility is re-applied now that the page count is known, so a single page hides the
        // dots.
        setShowIndicator(showIndicator);
        schedule();
    }

    private void updateIndicator(int current) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The current dot is opaque white and the others are white at alpha 0x80, about half
            // transparent.
            dot.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private void schedule() {
        handler.removeCallbacks(playNext);
        // The window token is null until the view is attached, so nothing is posted for a banner
        // filled before it is shown.
        if (autoPlay && pages.size() > 1 && getWindowToken() != null) {
            handler.postDelayed(playNext, AUTO_PLAY_DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching starts play for a banner that was filled while detached.
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending step keeps the handler from moving a banner that is no longer
        // shown.
        handler.removeCallbacks(playNext);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        // Converts dp to pixels, truncating: 6 dp at density 1.5 is 9 px, and 3 dp at density 1.5
        // is 4.5, giving 4 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page view is its own key, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = pages.get(position);
            // The same ImageView instances are added and removed as the pager pages, so a page
            // must be out of the container before it is added again.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
