/*
 * Renders each search-result store as a card with its logo, a recommended or new-store badge,
 * name, starting price, a free-delivery tag, star rating, sales count, distance, coupon and gift
 * tags, and a nested list of that store's goods. onCreateViewHolder inflates a card, and
 * ItemViewHolder looks up its views once. onBindViewHolder passes each position to bindView, which
 * reads the StoreGoodsDTO at that position and resets every view, so a recycled card keeps nothing
 * from the store it showed before. Each bind builds a fresh SearchStoreGoodAdapter for the goods,
 * giving it this adapter, the position and the store id. Tapping a card opens the store home
 * screen through onClick, which reads the StoreInfo kept in the card layout's tag.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.Tag;
import com.mivevan.caiduoduo.ui.StoreHomeActivity_;
import com.mivevan.caiduoduo.ui.view.DashedLineView;
import com.mivevan.caiduoduo.ui.view.TagsLayout;
import com.mivevan.caiduoduo.util.DensityUtil;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.TagTools;
import com.mivevan.jiannong.service.provide.goods.info.GoodsInfo;
import com.mivevan.jiannong.service.provide.marketing.info.MansongInfo;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherInfo;
import com.mivevan.jiannong.service.provide.store.dto.StoreGoodsDTO;
import com.mivevan.jiannong.service.provide.store.info.StoreInfo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, so the caller's list is the data source; a null list counts as zero
     * stores.
     */
    private List<StoreGoodsDTO> list;

    public SearchStoreAdapter(Context context, List<StoreGoodsDTO> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent's layout params apply while RecyclerView attaches
        // the view itself.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_store_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only ItemViewHolder is ever created here; the check guards the cast.
        if (holder instanceof ItemViewHolder)
            bindView((ItemViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    private void bindView(ItemViewHolder holder, int position) {
        // Store fields come from the DTO's StoreInfo, and its goods are read later from the same
        // DTO.
        StoreInfo data = list.get(position).getStoreInfo();
        int defaultImg = R.drawable.default_act;
        String name = data.getName();
        String imgUrl = data.getLogo();
        Integer startPrice = data.getStartPrice();
        Boolean isRecommend = data.getRecommend();
        Integer evaluation = data.getPraiseRate().intValue();
        Integer sales = data.getSales();

        // This adapter is the single click listener for every card. The tag carries the StoreInfo
        // so onClick needs no position lookup, and rebinding overwrites it when a recycled card
        // shows another store.
        holder.storeLayout.setOnClickListener(this);
        holder.storeLayout.setTag(data);

        // Picasso rejects an empty path, so an empty logo URL is swapped for a dummy one whose
        // load fails and shows the default_act error drawable.
        imgUrl = Strings.isNullOrEmpty(imgUrl) ? "http://nothing" : imgUrl;
        Picasso.with(context).load(imgUrl).placeholder(defaultImg).error(defaultImg).into(holder.storeImgView);

        // The recommended flag takes priority; only unrecommended stores are checked for the
        // new-store badge.
        if (isRecommend != null && isRecommend) holder.recommendView.setImageResource(R.drawable.home_changkuang);
        else {
            Date addTime = data.getAddTime();
            // 86,400,000 ms is 24 hours, so this is the same moment one day ago.
            Date yesterday = new Date(System.currentTimeMillis() - 86400000L);
            // Date.compareTo returns -1 only when addTime is before that cutoff. A store added 3
            // hours ago gives 1 and gets the new-store icon. One added 2 days ago gives -1, and
            // resource 0 clears the icon so a recycled card drops its old badge.
            if (addTime != null && addTime.compareTo(yesterday) != -1)
                holder.recommendView.setImageResource(R.drawable.home_newstore);
            else holder.recommendView.setImageResource(0);
        }

        holder.nameView.setText(name);

        // Hidden first so a recycled card loses the previous store's price tag. It is shown again
        // for any non-null price of 0 or more, so a price of 0 is still displayed.
        holder.deliveryView.setVisibility(View.GONE);
        if (startPrice != null && startPrice >= 0) {
            holder.deliveryView.setVisibility(View.VISIBLE);
            // The start price is put into the store_start_price format string as text, so 20 is
            // substituted as "20".
            setDeliveryTagView(holder.deliveryView, String.format(context.getResources().getString(R.string.store_start_price), String.valueOf(startPrice)));
        }

        String text = "免运费";
        // This tag does not depend on the store data; every card shows the same free-delivery
        // label.
        holder.dadaView.setVisibility(View.VISIBLE);
        TagTools.setRectangleFrameTagView(holder.dadaView, text,
                R.drawable.dada_deliver_tag_bg0, "#16a9ff", "#35aefc", 10, 4 );

        // 设置评分星级
        TagTools.setStoreEvaluateStar(holder.starLayout, evaluation);

        // 店铺销售量
        holder.sellNumView.setText("");
        // The text was cleared just above so appends do not pile up across binds. For 35 sales the
        // view reads " | 售出35件", with only the separator grey.
        if (sales != null && sales > 0) {
            holder.sellNumView.setVisibility(View.VISIBLE);
            holder.sellNumView.append(getSpans(" | ", Color.parseColor("#d9d9d9"), 1));
            holder.sellNumView.append("售出" + sales + "件");
        } else holder.sellNumView.setVisibility(View.GONE);

        //设置距离
        if (Strings.isNullOrEmpty(data.getDistanceDesc())) holder.distanceView.setVisibility(View.GONE);
        else {
            // Hidden when the store has no distance description, otherwise shown with that text.
            holder.distanceView.setVisibility(View.VISIBLE);
            holder.distanceView.setText(data.getDistanceDesc());
        }

        List<VoucherInfo> voucherInfoList = data.getVoucherInfos();

        List<Tag> tagList = new ArrayList<>();

        final String LINGQUAN = "领券";

        // All voucher descriptions are joined with commas into a single 领券 tag of type 9, so
        // vouchers A, B and C become "A,B,C".
        if (voucherInfoList != null && voucherInfoList.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            final Tag tag = new Tag(LINGQUAN, "");
            for (int i = 0; i < voucherInfoList.size(); i++) {
                if (i == 0) {
                    stringBuilder.append(voucherInfoList.get(i).getDescription());
                } else {
                    stringBuilder.append(",").append(voucherInfoList.get(i).getDescription());
                }
            }
            tag.setType(9);
            tag.setWords(stringBuilder.toString());
            tagList.add(tag);
        }


        final String MANSONG = "满送";
        final MansongInfo mansongInfo = data.getMansongInfo();
        if (null != mansongInfo) {
            final Tag tag = new Tag(MANSONG, "");
            tag.setType(13);
            // The gift tag of type 13 shows the explain text, or the promotion name when the
            // explanation is empty.
            tag.setWords(Strings.isNullOrEmpty(mansongInfo.getExplain()) ? mansongInfo.getName() : mansongInfo.getExplain());
            tagList.add(tag);
        }

        // The dashed divider and the tag row are shown or hidden together, depending on whether at
        // least one tag was built.
        if (tagList.size() > 0) {
            holder.flagsLayout.setTags(tagList);
            holder.dashedLineView.setVisibility(View.VISIBLE);
            holder.flagsLayout.setVisibility(View.VISIBLE);
        } else {
            holder.dashedLineView.setVisibility(View.GONE);
            holder.flagsLayout.setVisibility(View.GONE);
        }

        if (null == list.get(position).getGoodsInfos() || list.get(position).getGoodsInfos().size() == 0) {
            holder.recyclerView.setVisibility(View.GONE);
        } else {
            // Copied so the child adapter holds its own list rather than the DTO's.
            List<GoodsInfo> infos = new ArrayList<>(list.get(position).getGoodsInfos());
            holder.recyclerView.setVisibility(View.VISIBLE);
            // A new adapter is made on every bind, so an expanded goods list returns to its
            // collapsed state when the card is rebound.
            SearchStoreGoodAdapter adapter = new SearchStoreGoodAdapter(context, infos);
            adapter.setParentPosition(position);
            adapter.setStoreAdapter(this);
            adapter.setStoreId(data.getId());
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            holder.recyclerView.setLayoutManager(layoutManager);
            // Auto-measure lets the nested list take the height of its rows. Turning off nested
            // scrolling keeps it from scrolling separately inside the outer list.
            holder.recyclerView.getLayoutManager().setAutoMeasureEnabled(true);
            holder.recyclerView.setAdapter(adapter);
            holder.recyclerView.setNestedScrollingEnabled(false);
        }


    }

    /**
     * 设置配送标签样式
     *
     * @param text
     */
    @SuppressWarnings("deprecation")
    private void setDeliveryTagView(TextView view, String text) {
        if (TextUtils.isEmpty(text))
            view.setVisibility(View.GONE);

        view.setVisibility(View.VISIBLE);
        view.setText(text);
        // setTextSize(float) takes sp, so the tag text is 10sp.
        view.setTextSize(10);
        view.setTextColor(ColorStateList.valueOf(Color.parseColor("#999999")));
        view.setGravity(Gravity.CENTER);
        view.setBackgroundResource(R.drawable.delay_deliver_tag_bg);
        // Horizontal padding is 4dp converted to pixels; vertical padding is a raw 1 pixel.
        view.setPadding(DensityUtil.dip2px(4), 1, DensityUtil.dip2px(4), 1);
    }


    /**
     * Returns content with one colour and one relative size over the whole text. Empty or null
     * content, color -1 or a proportion of 0 or less give an unstyled string, with null becoming
     * "". Since -1 is also opaque white, white comes back unstyled.
     */
    private SpannableString getSpans(String content, int color, float proportion) {
        if (TextUtils.isEmpty(content) || color == -1 || proportion <= 0) {
            if (TextUtils.isEmpty(content))
                content = "";
            return new SpannableString(content);
        }

        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(proportion);
        int end = content.length();
        // EXCLUSIVE_EXCLUSIVE keeps text appended later from inheriting the spans, so the "售出…"
        // text after the separator stays in the default colour.
        spannableString.setSpan(foregroundColorSpan, 0, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(relativeSizeSpan, 0, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.storeItemLayout:
                // A card with no StoreInfo tag is ignored.
                if ((StoreInfo) view.getTag() == null) break;
                StoreInfo store = (StoreInfo) view.getTag();
                Intent intent = new Intent(context, StoreHomeActivity_.class);
                // The store id is passed under the "store_id" extra.
                intent.putExtra("store_id", store.getId());
                context.startActivity(intent);
                break;
        }
    }

    /**
     * Looks up all card views once per inflated card so that binds only set values.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout storeLayout;
        public TextView cartNumView;
        public ImageView storeImgView;
        public ImageView recommendView;
        public TextView resetView; // 休息中
        public TextView typeView;
        public TextView nameView;
        public LinearLayout tagLayout;
        public View spaceLeftView;
        public TextView busyView; // 营业繁忙标签
        public TextView deliveryView; // 延迟配送标签
        public TextView dadaView; // 达达标签
        public LinearLayout peifuLayout;
        public RelativeLayout bottomLayout;
        public LinearLayout starLayout;
        public TextView sellNumView;
        public TextView distanceView;
        public LinearLayout mjLayout;
        public DashedLineView dashedLineView;
        public TagsLayout flagsLayout;
        public RecyclerView recyclerView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            spaceLeftView = itemView.findViewById(R.id.space_left);
            storeLayout = (LinearLayout) itemView.findViewById(R.id.storeItemLayout);
            cartNumView = (TextView) itemView.findViewById(R.id.home_store_cart_num);
            storeImgView = (ImageView) itemView.findViewById(R.id.img_store);
            recommendView = (ImageView) itemView.findViewById(R.id.tv_recommend_type_icon);
            resetView = (TextView) itemView.findViewById(R.id.stroe_reset);
            typeView = (TextView) itemView.findViewById(R.id.tv_store_type);
            nameView = (TextView) itemView.findViewById(R.id.txt_store_name);
            tagLayout = (LinearLayout) itemView.findViewById(R.id.tagLayout);
            busyView = (TextView) itemView.findViewById(R.id.tv_busy_tag);
            deliveryView = (TextView) itemView.findViewById(R.id.tv_store_delivery);
            dadaView = (TextView) itemView.findViewById(R.id.tv_dada_tag);
            peifuLayout = (LinearLayout) itemView.findViewById(R.id.peifulayout);
            bottomLayout = (RelativeLayout) itemView.findViewById(R.id.bottom_view);
            starLayout = (LinearLayout) itemView.findViewById(R.id.linear_star);
            sellNumView = (TextView) itemView.findViewById(R.id.txt_store_sell_num);
            distanceView = (TextView) itemView.findViewById(R.id.txt_store_distance);
            mjLayout = (LinearLayout) itemView.findViewById(R.id.txt_mj_layout);
            dashedLineView = (DashedLineView) itemView.findViewById(R.id.dashline);
            flagsLayout = (TagsLayout) itemView.findViewById(R.id.tagsLayout);
            // Called once per holder at creation, not on every bind.
            flagsLayout.initRight();
            recyclerView = (RecyclerView) itemView.findViewById(R.id.goods_recycler);


        }
    }
}
