/*
 * Feeds a sticky-header grid. The grid asks getHeaderId for each position and draws one header per
 * run of items that share an id, taking the header's text from getHeaderView at that run's
 * position. Items and headers are plain TextViews, and recycled views are reused.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.CategoryGridItem;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;

import java.util.List;

/**
 * The third-level goods classes of the chosen category, under a sticky header per second-level
 * class (its group name). The list is shared with the caller.
 */
public class CategoryGridAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {

    private LayoutInflater mInflater;
    private List<CategoryGridItem> list;

    public CategoryGridAdapter(Context context, List<CategoryGridItem> list) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id names a slot, not a goods class, and changes when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, so the category_grid_item layout must have a
        // TextView as its root.
        TextView view = (TextView) (convertView != null ? convertView : mInflater.inflate(R.layout.category_grid_item, parent, false));
        view.setText(list.get(position).getGoodsClassInfo().getName());
        return view;
    }

    @Override
    public long getHeaderId(int position) {
        // Items of one second-level class must carry the same header id and sit next to each other
        // to come under a single header.
        return list.get(position).getHeaderId();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView : mInflater.inflate(R.layout.category_grid_header, parent, false));
        // The header text is the group name of the item at this position, and each item in the run
        // carries it.
        view.setText(list.get(position).getGroupName());
        return view;
    }
}
