/*
 * Keeps a TabInfo per tab and swaps fragments in one container on each tab change. setup must run
 * before addTab, because addTab uses the context and the fragment manager it stores. setup makes
 * this host its own TabHost listener. The public setOnTabChangedListener stores the caller's
 * listener instead, which onTabChanged calls after the fragment switch. Each tab gets an empty
 * TabHost content view, since the fragments live in the container.
 */
package com.mivevan.caiduoduo.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab host whose tabs are fragments in one container. A tab's fragment is made the first time
 * the tab is chosen and is then hidden and shown again rather than rebuilt, so its state stays
 * and it learns through onHiddenChanged when it is shown.
 */
public class MyFragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    private final List<TabInfo> tabs = new ArrayList<>();
    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    private OnTabChangeListener onTabChangeListener;

    private static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    public MyFragmentTabHost(Context context) {
        super(context);
    }

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup();
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
        // The call goes through super because the override below would only store this host as the
        // caller's listener.
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener listener) {
        // The caller's listener is told of each change after the fragment transaction has been
        // committed.
        onTabChangeListener = listener;
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        final Context tabContext = context;
        tabSpec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                // TabHost needs content for every tab, so each gets a zero-size placeholder view.
                View v = new View(tabContext);
                v.setMinimumWidth(0);
                v.setMinimumHeight(0);
                return v;
            }
        });
        TabInfo info = new TabInfo(tabSpec.getTag(), clss, args);
        // A fragment kept by the manager from before a restart is used again.
        info.fragment = fragmentManager.findFragmentByTag(info.tag);
        tabs.add(info);
        // The info is stored before TabHost adds the tab, because adding the first tab makes it
        // current and calls onTabChanged, which must find it in the list.
        addTab(tabSpec);
    }

    @Override
    public void onTabChanged(String tabId) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (TabInfo tab : tabs) {
            if (tab.tag.equals(tabId)) {
                // A tab with no fragment yet gets one added under its tag, which findFragmentByTag
                // can find again after a restart.
                if (tab.fragment == null) {
                    tab.fragment = Fragment.instantiate(context, tab.clss.getName(), tab.args);
                    ft.add(containerId, tab.fragment, tab.tag);
                } else {
                    ft.show(tab.fragment);
                }
            } else if (tab.fragment != null) {
                // Other tabs' fragments are hidden rather than removed, so they keep their views
                // and state.
                ft.hide(tab.fragment);
            }
        }
        ft.commit();
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChanged(tabId);
        }
    }
}
