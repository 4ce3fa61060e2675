/*
 * Stand-in for DataSetAdapter of the com.xiaosu VerticalRollingTextView library, which no registry
 * here serves: written from this project's callers, only what they use.
 */
package com.xiaosu;

import java.util.List;

/**
 * The lines of a {@link VerticalRollingTextView}: one per item, its text given by {@link #text}.
 */
public abstract class DataSetAdapter<T> {

    private final List<T> data;

    public DataSetAdapter(List<T> data) {
        this.data = data;
    }

    protected abstract String text(T t);

    int getCount() {
        return data == null ? 0 : data.size();
    }

    String getText(int index) {
        return text(data.get(index));
    }
}
