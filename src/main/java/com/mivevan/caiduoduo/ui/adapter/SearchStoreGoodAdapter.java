/*
 * Lists the goods of one store inside its search card, showing three at first with a toggle row
 * that expands or collapses the list. The limit field drives both getItemCount and which row
 * carries the toggle. A value of 3 means collapsed, -1 means expanded, and 0 means the store has
 * three or fewer goods, so no toggle is shown. onClick switches limit between 3 and -1 and redraws
 * the list. Tapping a good opens its detail screen with the store id set through setStoreId;
 * storeId stays 0 until that call.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.ui.CommodityDetailActivity_;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.ToolsUtils;
import com.mivevan.jiannong.service.provide.goods.info.GoodsInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SearchStoreGoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private LayoutInflater inflater;
    private List<GoodsInfo> list;
    /**
     * The collapsed row count. It is also used as a mode flag: -1 for expanded and 0 for no
     * toggle.
     */
    private int limit = 3;
    private int parentPosition;
    private SearchStoreAdapter storeAdapter;
    private long storeId;

    public SearchStoreGoodAdapter(Context context, List<GoodsInfo> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        // The list must not be null here. With 3 or fewer goods, for example 2, limit becomes 0
        // and every good is shown with no toggle.
        if (limit >= list.size()) limit = 0;
    }

    public void setStoreAdapter(SearchStoreAdapter storeAdapter) {
        this.storeAdapter = storeAdapter;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_store_list_good_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodViewHolder) {
            bindView((GoodViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Shows limit rows only when limit is positive and smaller than the list. With 5 goods,
        // limit 3 gives 3 rows, while -1 or 0 gives all 5.
        return list == null ? 0 : list.size() > limit && limit > 0 ? limit : list.size();
    }

    private void bindView(GoodViewHolder holder, int position) {
        GoodsInfo goodsInfo = list.get(position);
        int defaultImg = R.drawable.default_act;
        // A good counts as VIP only when its VIP price is non-null and not zero.
        boolean isVip = goodsInfo.getVipPrice() == null || goodsInfo.getVipPrice().intValue() == 0 ? false : true;
        String name = goodsInfo.getName();
        String imgUrl = goodsInfo.getMainImgUrl();
        Integer price = goodsInfo.getFrontPrice();
        Integer mPrice = goodsInfo.getMarketPrice();
        String unit = goodsInfo.getShowUnit();

        // Picasso rejects an empty path, so a missing image URL is replaced by one that fails and
        // shows the default drawable.
        imgUrl = Strings.isNullOrEmpty(imgUrl) ? "http://nothing" : imgUrl;
        Picasso.with(context).load(imgUrl).placeholder(defaultImg).error(defaultImg).into(holder.goodImgView);

        holder.goodNameView.setText(name);

        holder.vipFlagView.setVisibility(isVip ? View.VISIBLE : View.GONE);
        // Prices are held in fen and converted to a yuan string for display.
        holder.goodPriceView.setText("￥" + ToolsUtils.fromFenToYuan(String.valueOf(price)));
        if (TextUtils.isEmpty(unit)) holder.unitView.setText("");
        else holder.unitView.setText("/" + unit);

        if (mPrice != null && mPrice > 0) {
            holder.markPriceView.setVisibility(View.VISIBLE);
            // VIP goods label the second price 售价; the others label it 市场价.
            holder.markPriceView.setText((isVip ? "售价" : "市场价") + ": ￥" + ToolsUtils.fromFenToYuan(String.valueOf(mPrice)));
        } else holder.markPriceView.setVisibility(View.GONE);

        if (limit == 0) holder.moreLayout.setVisibility(View.GONE);
        else if (limit == -1) {
            // When expanded, the last row carries a collapse toggle labelled 收起.
            if (position == list.size() - 1) {
                holder.moreLayout.setVisibility(View.VISIBLE);
                holder.moreNameView.setText("收起");
                holder.moreImaView.setImageResource(R.drawable.up_show);
            } else holder.moreLayout.setVisibility(View.GONE);
        } else {
            // When collapsed, the last visible row carries the expand toggle. With 7 goods it sits
            // on row index 2 and reads "查看更多(4)".
            if (position == limit - 1) {
                holder.moreLayout.setVisibility(View.VISIBLE);
                holder.moreNameView.setText("查看更多(" + (list.size() - limit) + ")");
                holder.moreImaView.setImageResource(R.drawable.down_show);
            } else holder.moreLayout.setVisibility(View.GONE);
        }

        // Listeners and the tag are set on every bind so a recycled row points at its current
        // good.
        holder.moreLayout.setOnClickListener(this);
        holder.goodsLayout.setOnClickListener(this);
        holder.goodsLayout.setTag(goodsInfo);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goods_layout:
                if ((GoodsInfo) view.getTag() == null) break;
                GoodsInfo goodsInfo = (GoodsInfo) view.getTag();
                Intent intent = new Intent(context, CommodityDetailActivity_.class);
                intent.putExtra("store_id", storeId);
                intent.putExtra("good_id", goodsInfo.getId());
                intent.putExtra("distri_store_id", goodsInfo.getResalesStoreId());
                context.startActivity(intent);
                break;

            case R.id.more_ly:
                // Switches between collapsed and expanded. The whole list is redrawn because both
                // the row count and the toggle row change.
                if (limit == -1) limit = 3;
                else limit = -1;
                notifyDataSetChanged();
                break;
        }
    }

    class GoodViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout goodsLayout;
        public ImageView goodImgView;
        public TextView goodNameView;
        public TextView goodPriceView;
        public TextView vipFlagView;
        public TextView unitView;
        public TextView markPriceView;
        public LinearLayout moreLayout;
        public TextView moreNameView;
        public ImageView moreImaView;

        public GoodViewHolder(View itemView) {
            super(itemView);
            goodsLayout = (RelativeLayout) itemView.findViewById(R.id.goods_layout);
            goodImgView = (ImageView) itemView.findViewById(R.id.img_good);
            goodNameView = (TextView) itemView.findViewById(R.id.tv_good_name);
            goodPriceView = (TextView) itemView.findViewById(R.id.tv_goods_price);
            vipFlagView = (TextView) itemView.findViewById(R.id.vip_flag);
            unitView = (TextView) itemView.findViewById(R.id.tv_price_unit);
            markPriceView = (TextView) itemView.findViewById(R.id.tv_mark_price);
            moreLayout = (LinearLayout) itemView.findViewById(R.id.more_ly);
            moreNameView = (TextView) itemView.findViewById(R.id.tv_more);
            moreImaView = (ImageView) itemView.findViewById(R.id.down_show);
        }
    }
}
