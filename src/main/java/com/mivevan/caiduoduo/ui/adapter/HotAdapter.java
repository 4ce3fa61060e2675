package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.mivevan.caiduoduo.R;

import java.util.List;

/**
 * The hot search words in the search page's grid. The list is shared with the caller.
 */
public class HotAdapter extends ArrayAdapter<String> {

    private List<String> list;

    public HotAdapter(Context context, List<String> list) {
        super(context, R.layout.search_hot_item, list);
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }
}
