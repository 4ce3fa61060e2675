/*
 * Feeds a ListView with message rows that show title, formatted creation time and content, with
 * the notice icon hidden. Row views are recycled: a ViewHolder with the four child views is stored
 * in each row's tag on first inflation and reused on later binds. The list is kept by reference
 * and returned by getList.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.MessageInfo;
import com.mivevan.caiduoduo.util.DateUtil;

import java.util.List;

public class MsgAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<MessageInfo> list;

    public MsgAdapter(Context context, List<MessageInfo> list) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    public List<MessageInfo> getList() {
        return list;
    }

    @Override
    public int getCount() {
        // A null list is treated as zero rows, so the list view never asks for an item from it.
        return this.list == null ? 0 : this.list.size();
    }

    @Override
    public Object getItem(int i) {
        // No bounds or null guard; positions are expected to stay within getCount.
        return this.list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids move when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if(view == null) {
            // The parent is passed so its layout params apply, with attachToRoot false because the
            // list view adds the row itself.
            view = mInflater.inflate(R.layout.msg_list_item, viewGroup, false);
            holder = new ViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.tv_msg_item_title);
            holder.dateView = (TextView) view.findViewById(R.id.tv_msg_item_date);
            holder.contentView = (TextView) view.findViewById(R.id.tv_msg_item_hint);
            holder.ivNotice = (ImageView) view.findViewById(R.id.iv_myinfo_item_notice);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MessageInfo messageInfo = this.list.get(i);
        holder.titleView.setText(messageInfo.getTitle());
        holder.dateView.setText(DateUtil.strTimeFormat(messageInfo.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        holder.contentView.setText(messageInfo.getContent());
        // Set on every bind because recycled rows reuse the same views.
        holder.ivNotice.setVisibility(View.GONE);
        return view;
    }

    private class ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public TextView dateView;
        public ImageView ivNotice;
    }
}
