package com.mivevan.caiduoduo.ui.view.wheel.lib;

/**
 * Told when the current item of a {@link WheelView} changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
