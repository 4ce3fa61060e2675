/*
 * Binds product reviews into a RecyclerView using a single view type. onCreateViewHolder inflates
 * a row, and ItemViewHolder looks up its views once. onBindViewHolder then hands each holder to
 * bindView, which reads the review at that position. Each row shows the reviewer name (passed
 * through ToolsUtils.getNonymous when anonymous), the formatted time, the text, an optional
 * merchant reply, a star rating and an optional four-column photo grid. Optional parts are set to
 * visible or gone on every bind, because recycled holders keep the state of the review they showed
 * before.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.util.DateUtil;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.TagTools;
import com.mivevan.caiduoduo.util.ToolsUtils;
import com.mivevan.jiannong.service.provide.interaction.info.GoodsEvaluateInfo;

import java.util.List;

/**
 * 商品评论列表适配器
 *
 */
public class GoodEvaluateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A null list yields zero items in getItemCount.
     */
    private List<GoodsEvaluateInfo> list;
    private LayoutInflater inflater;
    private Context context;

    public GoodEvaluateAdapter(Context context, List<GoodsEvaluateInfo> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  new ItemViewHolder(inflater.inflate(R.layout.good_comment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder as an ItemViewHolder, so this check always
        // routes to bindView.
        if (holder instanceof ItemViewHolder) {
            bindView((ItemViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    private void bindView(ItemViewHolder holder, int position) {
        // getNonymous returns a Boolean that may be null. The null check treats a missing flag as
        // not anonymous, so the raw member name is shown.
        GoodsEvaluateInfo evaluateInfo = list.get(position);
        //显示评价用户名称
        if (evaluateInfo.getNonymous() != null && evaluateInfo.getNonymous()) {
            holder.username.setText(ToolsUtils.getNonymous(evaluateInfo.getFromMemberName()));
        }else {
            holder.username.setText(evaluateInfo.getFromMemberName());
        }
        //显示评价时间
        holder.timeView.setText(DateUtil.strTimeFormat(evaluateInfo.getAddTime(),"yyyy-MM-dd HH:mm:ss"));
        holder.content.setText(evaluateInfo.getContent());

        //商家回复内容
        String explain = evaluateInfo.getExplain();
        // A null or empty reply hides the reply view. Otherwise the text is shown after the
        // "商家回复：" prefix.
        if (Strings.isNullOrEmpty(explain)) {
            holder.storeresponse.setVisibility(View.GONE);
        }else{
            holder.storeresponse.setVisibility(View.VISIBLE);
            holder.storeresponse.setText("商家回复："+explain);
        }

        //绑定评价星星数
        TagTools.setStoreEvaluateStar(holder.evaluationLayout,evaluateInfo.getScores());
        //处理照片
        String image = evaluateInfo.getImage();
        // The image field holds comma-separated URLs. For example, "a.jpg,b.jpg" splits into two
        // entries and fills the first two cells of a four-column grid row.
        if (Strings.isNullOrEmpty(image)) {
            holder.recyclerView.setVisibility(View.GONE);
        }else {
            holder.recyclerView.setVisibility(View.VISIBLE);
            final String[] imgUrls = image.split(",");
            // A new photo adapter and layout manager are built on every bind, so a recycled holder
            // cannot keep the previous review's photos.
            GridEvalPhotoAdapter gridEvalPhotoAdapter = new GridEvalPhotoAdapter(context, imgUrls);
            //照片
            final FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(context,4);
            holder.recyclerView.setLayoutManager(gridLayoutManager);
            // Auto-measure lets the nested grid size itself to its rows inside the list item.
            // Disabling nested scrolling keeps scroll gestures with the outer list.
            holder.recyclerView.getLayoutManager().setAutoMeasureEnabled(true);
            holder.recyclerView.setAdapter(gridEvalPhotoAdapter);
            holder.recyclerView.setNestedScrollingEnabled(false);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView userimg;
        public TextView username;
        public TextView timeView;
        public TextView content;
        public TextView storeresponse;
        public View diverView;
        public LinearLayout evaluationLayout;
        public RecyclerView recyclerView;
        /**
         * All view lookups happen once per holder, so bindView only sets content.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            userimg = (ImageView) itemView.findViewById(R.id.userimg);
            username = (TextView) itemView.findViewById(R.id.username);
            timeView = (TextView) itemView.findViewById(R.id.comment_time);
            diverView = itemView.findViewById(R.id.diver);
            content = (TextView) itemView.findViewById(R.id.comment_text);
            storeresponse = (TextView) itemView.findViewById(R.id.storeresponse);
            evaluationLayout = (LinearLayout) itemView.findViewById(R.id.lin_store_comment_rating);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_content);
        }
    }
}
