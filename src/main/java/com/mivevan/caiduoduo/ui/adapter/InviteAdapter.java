/*
 * Binds each InvitationInfo in the shared list to one row of invite_list_item. onCreateViewHolder
 * inflates a row, and the ViewHolder looks up its five views once. onBindViewHolder then fills
 * them on each bind.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.util.DateUtil;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.jiannong.service.provide.buyerapp.info.InvitationInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The friends a member has invited: head image, name, invitation date, whether the friend is
 * activated, and the award. The list is shared with the caller.
 */
public class InviteAdapter extends RecyclerView.Adapter<InviteAdapter.ViewHolder> {

    private Context context;
    private List<InvitationInfo> list;

    public InviteAdapter(Context context, List<InvitationInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without being attached, so RecyclerView gets
        // layout params from the parent and attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.invite_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InvitationInfo info = list.get(position);
        String headUrl = info.getHeadUrl();
        // Both a null and an empty head URL are replaced.
        if (Strings.isNullOrEmpty(headUrl)) {
            // Picasso rejects an empty path; this one fails to the default image.
            headUrl = "http://nothing";
        }
        // The default head image is shown while loading and also when the load fails, so a row
        // never shows an empty head.
        Picasso.with(context).load(headUrl).placeholder(R.drawable.icon_myinfo_header).error(R.drawable.icon_myinfo_header).into(holder.headView);
        holder.nameView.setText(info.getShowName());
        // Only the date part of the invitation time is shown; the time of day is dropped.
        holder.dateView.setText(DateUtil.strTimeFormat(info.getAtTime(), "yyyy-MM-dd"));
        // Boolean.TRUE.equals treats a null activated flag like false, so both show "未激活".
        holder.stateView.setText(Boolean.TRUE.equals(info.getActivated()) ? "已激活" : "未激活");
        holder.awardView.setText(info.getAward());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looking the views up once per inflated row spares a findViewById on every bind as rows are
     * recycled.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView headView;
        TextView nameView;
        TextView dateView;
        TextView stateView;
        TextView awardView;

        ViewHolder(View view) {
            super(view);
            headView = (ImageView) view.findViewById(R.id.iv_invite_head);
            nameView = (TextView) view.findViewById(R.id.tv_invite_name);
            dateView = (TextView) view.findViewById(R.id.tv_invite_date);
            stateView = (TextView) view.findViewById(R.id.tv_invite_state);
            awardView = (TextView) view.findViewById(R.id.tv_invite_award);
        }
    }
}
