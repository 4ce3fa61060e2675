package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;
import com.mivevan.jiannong.service.provide.goods.info.GoodsClassInfo;

import java.util.List;

/**
 * The first-level goods classes down the left of the category tab. The list is shared with the
 * caller; the checked row is drawn in its activated state.
 */
public class CategoryAdapter extends ArrayAdapter<GoodsClassInfo> {

    public CategoryAdapter(Context context, List<GoodsClassInfo> list) {
        super(context, R.layout.category_list_item, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }
}
