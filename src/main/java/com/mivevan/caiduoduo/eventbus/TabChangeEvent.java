/*
 * Carries which tab group, MAIN or ORDER, is meant and the tab index, stored without any range
 * check.
 */
package com.mivevan.caiduoduo.eventbus;

/**
 * 主动通知tab发生切换
 */
public class TabChangeEvent {

    public TabType type;
    public int tabIndex;

    public TabChangeEvent(TabType type, int tabIndex) {
        this.type = type;
        this.tabIndex = tabIndex;
    }

    public enum TabType {
        MAIN, ORDER
    }
}
