/*
 * Robolectric tests for two tab widgets. The first test builds a MyFragmentTabHost inside a
 * hand-made tab layout, switches tabs back and forth, and checks the fragment callbacks each
 * switch records. The second binds a SlidingTabLayout to a ViewPager with a three-page adapter,
 * then drives it by clicking a tab. The callbacks go into the static events list, so the first
 * test clears it only after the activity and host are built.
 */
package com.mivevan.caiduoduo.ui.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TabWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * Static because the fragment manager creates TabFragment instances itself, so no list can be
     * handed to them. Only the first test clears it.
     */
    static final List<String> events = new ArrayList<>();

    /**
     * Public, static and with the implicit no-argument constructor, so the fragment manager can
     * instantiate it from the class passed to addTab.
     */
    public static class TabFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // getTag() is the tab tag the host gave the fragment, "home" or "cart", which tells
            // the two apart in the expected sequence.
            events.add("create " + getTag());
            return new View(getActivity());
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            // An entry here means an existing fragment was hidden or shown again, not rebuilt,
            // which is what the sequence assertion relies on.
            events.add((hidden ? "hide " : "show ") + getTag());
        }
    }

    @Test
    public void switchingTabsHidesAndShowsTheSameFragments() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyFragmentTabHost host = new MyFragmentTabHost(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        FrameLayout content = new FrameLayout(activity);
        // The host finds its content frame and tab row by these framework ids, so both ids must be
        // set before setup is called.
        content.setId(android.R.id.tabcontent);
        TabWidget tabs = new TabWidget(activity);
        tabs.setId(android.R.id.tabs);
        column.addView(content);
        column.addView(tabs);
        host.addView(column);
        activity.setContentView(host);
        // Drops anything recorded before switching starts, including entries left over from an
        // earlier test in the same run.
        events.clear();

        host.setup(activity, activity.getSupportFragmentManager(), android.R.id.tabcontent);
        final List<String> changes = new ArrayList<>();
        host.setOnTabChangedListener(new android.widget.TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                changes.add(tabId);
            }
        });
        // The expected events show that adding the tabs creates no fragment: "home" is first
        // created on the second switch, back to index 0.
        for (String tag : new String[]{"home", "cart"}) {
            host.addTab(host.newTabSpec(tag).setIndicator(tag), TabFragment.class, null);
        }
        // Each switch commits one transaction; run it before the next switch.
        for (int tab : new int[]{1, 0, 1, 0}) {
            host.setCurrentTab(tab);
            activity.getSupportFragmentManager().executePendingTransactions();
        }
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("home");
        Fragment cart = activity.getSupportFragmentManager().findFragmentByTag("cart");

        // The last switch was to index 0, so home ends visible and cart hidden.
        assertFalse(home.isHidden());
        assertTrue(cart.isHidden());
        // Each fragment is made once; later switches only hide and show it.
        assertEquals(Arrays.asList("create cart", "hide cart", "create home", "hide home", "show cart",
                "show home", "hide cart"), events);
        // The listener is registered before the tabs are added, yet it records only the four
        // switches and nothing for the initial tab.
        assertEquals("[cart, home, cart, home]", changes.toString());
    }

    @Test
    public void tabRowShowsThePageTitlesAndFollowsThePager() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The tab row reads only the page count and the titles, as the asserts on the strip show:
        // one tab per page, labelled by getPageTitle.
        final ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "tab" + position;
            }
        });
        SlidingTabLayout tabLayout = new SlidingTabLayout(activity);
        final List<String> heard = new ArrayList<>();
        // The listener is set on the tab layout, not the pager; the layout passes page selection
        // on to it.
        tabLayout.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                heard.add("page " + position);
            }
        });
        // Binding twice must rebuild the strip rather than add to it: the asserts expect three
        // tabs, not six, and a single "page 2" event.
        tabLayout.setViewPager(pager);
        tabLayout.setViewPager(pager);

        // The layout's first child is the strip, holding one TextView per page, in page order.
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        assertEquals(3, strip.getChildCount());
        TextView third = (TextView) strip.getChildAt(2);
        assertEquals("tab2", third.getText().toString());
        // The click moves the pager to page 2 and notifies the listener exactly once. The clicked
        // tab's text then takes the selected colour.
        third.performClick();

        assertEquals(2, pager.getCurrentItem());
        assertEquals(Arrays.asList("page 2"), heard);
        assertEquals(0xFF47B343, third.getCurrentTextColor());
    }
}
