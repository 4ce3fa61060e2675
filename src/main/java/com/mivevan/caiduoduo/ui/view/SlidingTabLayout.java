/*
 * Tab row bound to a ViewPager. setViewPager builds one TextView per adapter page inside a
 * horizontal LinearLayout and registers pageListener on the pager. A tab tap only calls
 * setCurrentItem; the pager's onPageSelected then reaches select, which recolours the tabs,
 * scrolls the row and stores the index that onDraw underlines. pageListener also passes every
 * pager callback on to the two optional listeners. typeface and typefaceStyle are kept so that
 * tabs built later get the same font.
 */
package com.mivevan.caiduoduo.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.ui.view.common.ViewPagerStateListener;

/**
 * A row of tabs, one per page title of a ViewPager, that scrolls sideways when the titles do not
 * fit. The tab of the current page is coloured and underlined; a tap on a tab shows its page.
 * Page changes are passed on to the listener given by {@link #setOnPageChangeListener} and scroll
 * states to the {@link ViewPagerStateListener}.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Colour of the selected tab's text and of the underline.
     */
    private static final int SELECTED_COLOR = 0xFF47B343;
    private static final int NORMAL_COLOR = 0xFF333333;

    private final LinearLayout tabStrip;
    private final Paint indicatorPaint = new Paint();
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private ViewPagerStateListener viewPagerStateListener;
    private Typeface typeface;
    private int typefaceStyle = Typeface.NORMAL;
    private int selected;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            select(position);
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (viewPagerStateListener != null) {
                viewPagerStateListener.onPageScrollStateChanged(state);
            }
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the strip to the full width when the tabs are narrower, so each
        // tab's weight of 1 shares that width; setWillNotDraw(false) lets onDraw run for the
        // underline.
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    /**
     * Applies at once to the tabs already built and is stored for tabs made by a later
     * setViewPager.
     */
    public void setTypeface(Typeface typeface, int style) {
        this.typeface = typeface;
        this.typefaceStyle = style;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TextView) tabStrip.getChildAt(i)).setTypeface(typeface, style);
        }
    }

    public void setViewPagerStateListener(ViewPagerStateListener listener) {
        this.viewPagerStateListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        // Rebuilding from the adapter on each call picks up changed page titles or counts.
        tabStrip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        // A pager without an adapter gives an empty row.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Each click listener captures its own page index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTypeface(typeface, typefaceStyle);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Wrap width with weight 1: when the tabs fit, the spare width is shared out among
            // them; when they do not, the row scrolls.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Set again after a reload, the row listens to the pager once.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        // The current page is selected now, because pageListener hears only later changes.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        // The index is stored even when no tab exists there; onDraw then finds no tab and draws no
        // underline.
        selected = position;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TextView) tabStrip.getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // Scrolls so the tab's centre sits in the middle of the view, and HorizontalScrollView
            // clamps the target to its range. Example: a view 400 px wide and a tab at left 500,
            // 100 px wide, give scroll x 500 - 150 = 350.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        // Redraw so that onDraw moves the underline to the new tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabStrip.getChildAt(selected);
        if (tab != null) {
            int height = (int) (2 * getResources().getDisplayMetrics().density);
            // A 2 dp bar along the bottom edge, spanning the selected tab from its left to its
            // right.
            canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
