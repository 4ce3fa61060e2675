package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;
import com.mivevan.jiannong.service.provide.store.info.StoreCategoryInfo;

import java.util.List;

/**
 * A store's goods categories down the left of its home page, "全部商品" first. The list is shared
 * with the caller; the checked row is drawn in its activated state.
 */
public class StoreCategoryAdapter extends ArrayAdapter<StoreCategoryInfo> {

    public StoreCategoryAdapter(Context context, List<StoreCategoryInfo> list) {
        super(context, R.layout.category_list_item, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }
}
