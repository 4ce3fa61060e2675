/*
 * Backs a ListView of past search terms whose final row is a clear-history entry. The constructor
 * appends that label to the caller's list, and getView renders whatever sits at the last position
 * as the delete row instead of a term.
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

/**
 * 搜索适配器 - 历史记录
 **/
public class SearchHisAdapter extends BaseAdapter {

	/**
	 * The constructor replaces this with the caller's list itself, not a copy, so the appended
	 * clear label also shows up in the caller's list.
	 */
	private List<String> mSearchList = new ArrayList<String>();
	private LayoutInflater mInflater;

	public SearchHisAdapter(Context context, List<String> goodsList) {

		this.mInflater = LayoutInflater.from(context);
		mSearchList = goodsList;
		// The clear label is added only when there is at least one term, so a null or empty
		// history shows no rows.
		if (null != mSearchList && mSearchList.size() > 0) {
			mSearchList.add(context.getResources().getString(R.string.clear_history));
		}
	}
	/**
	 * Unlike the constructor, this appends no clear label, yet getView still renders the last
	 * element of data as the delete row.
	 */
	public void changeData(List<String> data) {
		if (null == this.mSearchList) {
			this.mSearchList = data;
		} else {
			this.mSearchList.clear();
			this.mSearchList.addAll(data);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return null == mSearchList ? 0 : mSearchList.size();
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
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.searcher_history, parent, false);
			holder = new ViewHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.mText);
			holder.delView = (TextView) convertView.findViewById(R.id.mTdel);
			holder.lineView = convertView.findViewById(R.id.search_line_view);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String item = mSearchList.get(position);
		// The last position becomes the delete row: the term text and its divider are hidden, and
		// the item is shown in delView.
		if (position == (mSearchList.size() - 1)) {
			holder.textView.setVisibility(View.GONE);
			holder.lineView.setVisibility(View.GONE);
			holder.delView.setVisibility(View.VISIBLE);
			holder.delView.setText(item);
		} else {
			holder.delView.setVisibility(View.GONE);
			holder.lineView.setVisibility(View.VISIBLE);
			holder.textView.setVisibility(View.VISIBLE);
			holder.textView.setText(item);
		}
		return convertView;
	}

	private class ViewHolder {
		private TextView textView;
		private View lineView;
		private TextView delView;
	}
}
