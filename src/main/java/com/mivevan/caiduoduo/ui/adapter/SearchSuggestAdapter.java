/*
 * Shows search suggestion strings as one text row each, reusing rows through a ViewHolder stored
 * in the row's tag. The row layout is shared with search history, so binding hides its delete view
 * and shows the divider. changeData replaces the contents and redraws the list.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;

import java.util.ArrayList;
import java.util.List;

public class SearchSuggestAdapter extends BaseAdapter {
    private List<String> mSearchList = new ArrayList<String>();
    private LayoutInflater mInflater;

    public SearchSuggestAdapter(Context context, List<String> list) {
        mInflater = LayoutInflater.from(context);

        // The caller's list is kept by reference, not copied.
        mSearchList = list;
    }

    public void changeData(List<String> list) {

        if (mSearchList == null) {
            mSearchList = list;
        } else if (mSearchList != list) {
            mSearchList.clear();
            mSearchList.addAll(list);
        }
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return mSearchList.size();
    }

    @Override
    public Object getItem(int position) {
        return mSearchList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is supplied; otherwise its holder comes
        // back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.searcher_history, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.textView = (TextView) convertView.findViewById(R.id.mText);
            viewHolder.delView = (TextView) convertView.findViewById(R.id.mTdel);
            viewHolder.lineView = convertView.findViewById(R.id.search_line_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final String text = mSearchList.get(position);
        // Visibility is set on every bind because a recycled row may come from a layout state that
        // showed the delete view.
        viewHolder.delView.setVisibility(View.GONE);
        viewHolder.lineView.setVisibility(View.VISIBLE);
        viewHolder.textView.setVisibility(View.VISIBLE);
        viewHolder.textView.setText(text);

        return convertView;
    }

    private class ViewHolder {
        private TextView textView;
        private TextView delView;
        private View lineView;

    }

}
