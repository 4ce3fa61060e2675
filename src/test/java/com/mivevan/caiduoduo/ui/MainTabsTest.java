/*
 * Starts the app from its launcher intent under Robolectric, with the RealTabHost shadows in
 * place, and checks the main tab screen. The tests cover the home page loaded from the backend,
 * the fragment each tab shows, and a Weex page call that switches tabs. start launches the app
 * through StartApp before each test and keeps the main screen, which each test drives by sleeping
 * and idling the main looper. leave then unregisters that screen and its fragments from EventBus
 * and waits for the AsyncTask pool to drain, so nothing from one test runs in the next.
 */
package com.mivevan.caiduoduo.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TabWidget;

import com.dalvivia.android.weex.support.WXPageActivity;
import com.dalvivia.android.weex.support.commons.JsSide;
import com.mivevan.caiduoduo.RealTabHost;
import com.mivevan.caiduoduo.StartApp;
import com.mivevan.caiduoduo.ui.fragment.TabCartFragment_;
import com.mivevan.caiduoduo.ui.fragment.TabCategoryFragment_;
import com.mivevan.caiduoduo.ui.fragment.TabHomeContainer_;
import com.mivevan.caiduoduo.ui.fragment.TabMyFragment_;
import com.mivevan.caiduoduo.ui.fragment.TabOrderFragment_;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launcher intent, splash, main tabs with the home page from the backend; the five tabs,
 * and a Weex page asking the app module (appMain) for one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class MainTabsTest {
    // Set by start; leave reads its fragments and the screen itself.
    private MainTabActivity_ main;

    @Before
    public void start() throws Exception {
        Activity screen = StartApp.launch(RuntimeEnvironment.getApplication());
        assertEquals(MainTabActivity_.class, screen.getClass());
        main = (MainTabActivity_) screen;
    }

    /**
     * The screens made here run the platform's TabHost: they leave the event bus, and their
     * backend calls finish here, so that nothing of theirs runs during the next test, whose
     * TabHost shadow is Robolectric's own.
     */
    @After
    public void leave() throws Exception {
        EventBus bus = EventBus.getDefault();
        List<Object> subscribers = new ArrayList<Object>(main.getSupportFragmentManager().getFragments());
        subscribers.add(main);
        // Both the fragments and the activity are checked, and only those still registered are
        // unregistered.
        for (Object subscriber : subscribers) {
            if (bus.isRegistered(subscriber)) {
                bus.unregister(subscriber);
            }
        }
        // Backend calls run on AsyncTask's shared pool. Up to 200 rounds of 25 ms, about five
        // seconds, wait until no task is active or queued, and a final idle posts their results
        // before the test ends.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int i = 0; i < 200 && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()); i++) {
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    private static void idle() throws InterruptedException {
        // Sleeps so background work can finish, then idles the main looper for at most 500 ms.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    @Test
    public void launcherOpensTheMainTabsWithTheHomePageOfTheArea() throws Exception {
        View root = main.getWindow().getDecorView();
        // Up to 20 rounds of idle wait for the first text to appear; the assertion then needs both
        // texts on the page.
        for (int i = 0; i < 20 && !StartApp.texts(root).contains("蔬菜"); i++) {
            idle();
        }
        assertTrue(StartApp.texts(root).containsAll(Arrays.asList("蔬菜", "朝阳路")));
    }

    @Test
    public void eachTabShowsItsFragment() throws Exception {
        String[] tags = {"home", "cate", "cart", "order", "mime"};
        Class[] fragments = {TabHomeContainer_.class, TabCategoryFragment_.class, TabCartFragment_.class,
                TabOrderFragment_.class, TabMyFragment_.class};
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        // Tabs are clicked from last to first. After each click exactly the clicked tab's fragment
        // must be visible, with its expected class, and a fragment not yet created counts as not
        // shown.
        for (int i = tags.length - 1; i >= 0; i--) {
            tabs.getChildTabViewAt(i).performClick();
            idle();
            for (int j = 0; j < tags.length; j++) {
                Fragment shown = main.getSupportFragmentManager().findFragmentByTag(tags[j]);
                assertEquals(i == j, shown != null && shown.isVisible());
                if (i == j) {
                    assertEquals(fragments[i], shown.getClass());
                }
            }
        }
    }

    @Test
    public void weexPageOpensTheTabItAsksFor() throws Exception {
        WXPageActivity page = Robolectric.buildActivity(WXPageActivity.class,
                new Intent().putExtra("bundleUrl", "file://assets/none.js")).setup().get();
        // The Weex page calls toCart on the appMain module, passing callback names. The module
        // starts MainTabActivity_ instead of changing tabs in place.
        new JsSide(page).call("appMain", "toCart", "ok", "fail");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MainTabActivity_.class.getName(), next.getComponent().getClassName());
        main.onNewIntent(next); // singleTask: the running main screen gets the intent
        idle();
        // Idling lets the tab change run before checking that the cart fragment is visible.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("cart").isVisible());
    }
}
