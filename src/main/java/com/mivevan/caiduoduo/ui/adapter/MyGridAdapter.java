/*
 * Feeds a grid with one cell per MyInfoItem, showing its icon, title, a notice badge and an
 * optional hint text. getView inflates my_grid_item only when no recycled view is passed, caches
 * the four child views in a ViewHolder stored as the view's tag, and then rebinds all four views
 * from the item at that position.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.MyInfoItem;

import java.util.List;

public class MyGridAdapter extends BaseAdapter {

	/**
	 * Holds the caller's list reference itself, so later changes to that list appear once the grid
	 * is told to refresh.
	 */
	private List<MyInfoItem> mItems;
	private Context context;
	
	public MyGridAdapter(Context context, List<MyInfoItem> items) {
		super();
		this.mItems = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with an item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    ViewHolder viewHolder;
		if( convertView == null) {
		    viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.my_grid_item, null);
			viewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_myinfo_item_icon);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_myinfo_item_title);
			viewHolder.noticeView = (ImageView) convertView.findViewById(R.id.myinfo_head_setting_notice);
			viewHolder.hintView = (TextView) convertView.findViewById(R.id.tv_hint_num);
			convertView.setTag(viewHolder);
		} else {
		    viewHolder = (ViewHolder) convertView.getTag();
		}
		MyInfoItem infoItem = mItems.get(position);
		viewHolder.iconView.setImageResource(infoItem.getImgId());
		viewHolder.titleView.setText(infoItem.getTitle());
		// Both the badge and the hint set visibility in both branches, so a recycled cell never
		// keeps the state of the item it showed before; INVISIBLE keeps the layout space.
		if ( infoItem.isNotice() ) {
		    viewHolder.noticeView.setVisibility(View.VISIBLE);
		} else {
		    viewHolder.noticeView.setVisibility(View.INVISIBLE);
		}
		if ( TextUtils.isEmpty(infoItem.getHint()) )  {
		    viewHolder.hintView.setVisibility(View.INVISIBLE);
		} else {
		    viewHolder.hintView.setVisibility(View.VISIBLE);
		    viewHolder.hintView.setText(infoItem.getHint());
		}
		return convertView;
	}
	
	class ViewHolder {
	   public ImageView iconView; //图标
	   public TextView titleView; //标题
	   public ImageView noticeView; // notice
	   public TextView hintView; // 提示
	}

}
