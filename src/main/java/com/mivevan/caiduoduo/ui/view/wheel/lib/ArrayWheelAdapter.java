package com.mivevan.caiduoduo.ui.view.wheel.lib;

import java.util.List;

/**
 * The items of a {@link WheelView}, shown by their text, cut to a maximum length when one is given.
 */
public class ArrayWheelAdapter<T> {

    private final List<T> items;
    private final int maxLength;

    public ArrayWheelAdapter(List<T> items) {
        this(items, -1);
    }

    public ArrayWheelAdapter(List<T> items, int maxLength) {
        this.items = items;
        this.maxLength = maxLength;
    }

    public int getItemsCount() {
        return items.size();
    }

    public String getItem(int index) {
        if (index < 0 || index >= items.size()) {
            return null;
        }
        String text = String.valueOf(items.get(index));
        return maxLength > 0 && text.length() > maxLength ? text.substring(0, maxLength) : text;
    }
}
