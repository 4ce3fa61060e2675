/*
 * Callback that receives a pager's scroll state changes.
 */
package com.mivevan.caiduoduo.ui.view.common;

public interface ViewPagerStateListener {
    void onPageScrollStateChanged(int state);
}
