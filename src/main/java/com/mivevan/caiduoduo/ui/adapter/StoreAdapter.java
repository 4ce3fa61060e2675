/*
 * Displays a list of stores in a RecyclerView and opens a store's home screen, or reports a delete
 * request, when a row is tapped. The adapter keeps the caller's StoreInfo list by reference, and
 * the data methods change that list in place and then redraw every row. bindView fills each
 * ItemViewHolder from one StoreInfo and stores either the StoreInfo or the bound position as the
 * tapped view's tag. The adapter is itself the click listener, and onClick reads that tag back.
 * Delete buttons appear only while showDel is on, and requests go to the registered
 * OnDeleteStoreListener.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.mivevan.jiannong.service.provide.marketing.info.MansongInfo;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreInfo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    /**
     * Read on each bind to decide whether rows show a delete button; setShowDel redraws every row
     * so the change takes effect at once.
     */
    private boolean showDel;
    private OnDeleteStoreListener deleteListener;
    /**
     * Receives the adapter position that was stored on the tapped delete button when its row was
     * last bound.
     */
    public interface OnDeleteStoreListener {
        void onDelete(int position);
    }

    private Context context;
    private LayoutInflater inflater;
    /**
     * The same list object the caller passed in, not a copy, so changes made here or by the caller
     * show in both places; it may be null, which getItemCount treats as zero rows.
     */
    private List<StoreInfo> list;
    public StoreAdapter(Context context, List<StoreInfo> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends to the existing list rather than replacing it, creating an empty list first when
     * none was given; it then redraws every row.
     */
    public void setAddDatas(List<StoreInfo> datas){
        if(list == null){
            list = new ArrayList<>();
        }
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list in place, so the caller's list is emptied too; a null list is left
     * null and the view still refreshes to zero rows.
     */
    public void clearDatas(){
        if(list != null){
            list.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Triggers a full rebind because each row sets the delete button's visibility and listener
     * only while it is being bound.
     */
    public void setShowDel(boolean showDel){
        this.showDel = showDel;
        notifyDataSetChanged();
    }

    public void setDeleteListener(OnDeleteStoreListener deleteListener){
        this.deleteListener = deleteListener;
    }

    /**
     * Out-of-range positions are ignored. A full refresh rather than an item-removed notification
     * makes every row rebind, so each delete button's position tag matches the shortened list
     * again.
     */
    public void removeDataPosition(int position){
        if(position >= 0 && position < list.size()){
            list.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.store_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only ItemViewHolder is ever created, but the check keeps the cast from failing if
        // another holder type is added later.
        if (holder instanceof ItemViewHolder) {
            bindView((ItemViewHolder)holder, position);
        }
    }
    @Override
    public int getItemCount() {
        return list == null ? 0:list.size();
    }

    /**
     * Resets every view it touches on each call, because recycled holders still carry the state of
     * the store they last showed.
     */
    private void bindView(final ItemViewHolder holder, final int position){
        StoreInfo info = list.get(position);
        final int defaultImg = R.drawable.default_act;
        String name = info.getName();
        String imgUrl = info.getLogo();
        Integer startPrice = info.getStartPrice();
        Boolean isRecommend = info.getRecommend();
        // The praise rate is cut to an int by dropping the fraction, for example 4.8 becomes 4,
        // and a missing rate becomes 0.
        Integer evaluation = info.getPraiseRate()== null ? 0 : (int) info.getPraiseRate().floatValue();
        Integer sales = info.getSales();
        info.getLatitude();
        info.getLongitude();
        String desc = "";

        // The StoreInfo is kept as the row's tag so onClick can find out which store was tapped
        // without knowing its position.
        holder.storeLayout.setOnClickListener(this);
        holder.storeLayout.setTag(info);
        // An empty logo is replaced by a fixed non-empty URL because Picasso rejects an empty
        // path; the default drawable is used both as the placeholder and as the error image.
        if (Strings.isNullOrEmpty(imgUrl)) {
            imgUrl = "http://nothing";
        }
        Picasso.with(context)
                .load(imgUrl)
                .placeholder(defaultImg)
                .error(defaultImg)
                .into(holder.storeImgView);

        // A recommended store always gets the recommend icon, even if it is also new; the
        // new-store check runs only for other stores.
        if(isRecommend != null && isRecommend){
            holder.recommendView.setImageResource(R.drawable.home_changkuang);
        }else {
            Date date = info.getAddTime();
            // stores added within the last 10 days count as new
            Date tenDaysAgo = new Date(System.currentTimeMillis() - 86400L*10*1000);
            // Date.compareTo returns -1 when the add time is earlier. For example, a store added
            // 11 days ago gets no icon, and one added 3 days ago gets the new-store icon. Resource
            // 0 clears any icon left from a recycled row.
            if(date == null || date.compareTo(tenDaysAgo) == -1){
                holder.recommendView.setImageResource(0);
            }else {
                holder.recommendView.setImageResource(R.drawable.home_newstore);//新店
            }
        }
        holder.nameView.setText(name);

        // Hidden by default, so a recycled row does not keep an earlier store's minimum-order tag
        // when this store has no start price or a start price of 0.
        holder.deliveryView.setVisibility(View.GONE);
        if(startPrice != null && startPrice > 0){
            holder.deliveryView.setVisibility(View.VISIBLE);
            // The start price is passed as a string into the store_start_price format resource.
            setDeliveryTagView(holder.deliveryView, String.format(context.getResources().getString(R.string.store_start_price), String.valueOf(startPrice)));
        }

        String dadaTag = "免运费";
        holder.dadaView.setVisibility(View.VISIBLE);
        // The free-shipping tag is shown on every row whatever the store's data.
        TagTools.setRectangleFrameTagView(holder.dadaView, dadaTag, R.drawable.dada_deliver_tag_bg0, "#16a9ff", "#35aefc", 10f, 4f);
        // desc is still the empty string set above, so this branch hides descView for every store.
        if(Strings.isNullOrEmpty(desc)){
            holder.descView.setVisibility(View.GONE);
        }else {
            holder.descView.setText(desc);
            holder.descView.setVisibility(View.VISIBLE);
        }

        TagTools.setStoreEvaluateStar(holder.starLayout, evaluation);

        // The text is cleared first because the lines below append to it. For example, with sales
        // of 12 the view ends up reading " | 售出12件".
        holder.sellNumView.setText("");
        if(sales != null && sales > 0){
            holder.sellNumView.setVisibility(View.VISIBLE);
            // getSpans applies color and size only when the proportion is above 0. With 1f, the
            // separator is grey at the normal size.
            holder.sellNumView.append(getSpans(" | ", Color.parseColor("#d9d9d9"), 1f));
            holder.sellNumView.append("售出"+sales+"件" );
        }else {
            holder.sellNumView.setVisibility(View.GONE);
        }

        List<VoucherInfo> voucherInfoList = info.getVoucherInfos();
        List<Tag> tagList = new ArrayList<>();
        // All voucher descriptions are joined with commas into one tag, for example "A" and "B"
        // become "A,B", so a store with several vouchers still gets a single voucher tag.
        if(voucherInfoList != null && voucherInfoList.size() > 0){
            StringBuilder sb = new StringBuilder();
            Tag newTag = new Tag("领券","");
            for(int i = 0; i < voucherInfoList.size(); i++){
                if(i == 0){
                    sb.append(voucherInfoList.get(i).getDescription());
                }else {
                    sb.append(",").append(voucherInfoList.get(i).getDescription());
                }
            }
            newTag.setType(9);
            newTag.setWords(sb.toString());
            tagList.add(newTag);
        }

        MansongInfo mansongInfo = info.getMansongInfo();
        // Uses the promotion's explanation as the tag text, and its name when the explanation is
        // empty.
        if(mansongInfo != null){
            Tag newTag = new Tag("满送","");
            newTag.setType(13);
            newTag.setWords(Strings.isNullOrEmpty(mansongInfo.getExplain()) ? mansongInfo.getName() : mansongInfo.getExplain());
            tagList.add(newTag);
        }

        // The dashed divider is shown and hidden together with the tag row, so no divider appears
        // when there are no tags to separate.
        if(tagList.size() > 0){
            holder.flagsLayout.setTags(tagList);
            holder.dashedLineView.setVisibility(View.VISIBLE);
            holder.flagsLayout.setVisibility(View.VISIBLE);
        }else {
            holder.dashedLineView.setVisibility(View.GONE);
            holder.flagsLayout.setVisibility(View.GONE);
        }

        // The position stored here is only as fresh as the last bind, which is why every change to
        // the list triggers a full redraw.
        if(showDel){
            holder.btnDelete.setVisibility(View.VISIBLE);
            holder.btnDelete.setOnClickListener(this);
            holder.btnDelete.setTag(position);
        }else {
            holder.btnDelete.setVisibility(View.GONE);
            // The listener is removed as well as the button hidden, so a hidden button left in a
            // recycled row cannot fire a delete.
            holder.btnDelete.setOnClickListener(null);
        }
    }

    /**
     * Styles the text view as a small grey tag with 10sp centred text, a tag background, 4dp of
     * horizontal padding and 1px of vertical padding.
     */
    private void setDeliveryTagView(TextView textView, String text){
        if( TextUtils.isEmpty(text) ) textView.setVisibility(View.GONE);

        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
        textView.setTextSize(10);
        textView.setTextColor(ColorStateList.valueOf(Color.parseColor("#999999")));
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.delay_deliver_tag_bg);

        textView.setPadding(DensityUtil.dip2px(4),1,DensityUtil.dip2px(4),1);
    }

    /**
     * Returns plain text when the text is empty, the color is -1, or the proportion is not above 0.
     * Only otherwise are both the color and relative-size spans laid over the whole text.
     */
    private SpannableString getSpans(String text,int color,float proportion){
        SpannableString spanned;
        if(TextUtils.isEmpty(text) || color == -1 || proportion <= 0 ){
            if(TextUtils.isEmpty(text)){
                text = "";
            }
            spanned = new SpannableString(text);
        }else{
            spanned = new SpannableString(text);
            spanned.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanned.setSpan(new RelativeSizeSpan(proportion), 0, text.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spanned;
    }

    @Override
    public void onClick(View v) {
        // Tells the two clickable views apart by their layout id, since this one listener is set
        // on both the row layout and the delete button.
        switch (v.getId()){
            case R.id.storeItemLayout:
                if(v.getTag() == null){

                }else {
                    // The tag is the StoreInfo set in bindView; only the store id is passed to the
                    // store home screen, under the "store_id" extra.
                    StoreInfo info = (StoreInfo) v.getTag();
                    Intent intent = new Intent(context, StoreHomeActivity_.class);
                    intent.putExtra("store_id", info.getId());
                    context.startActivity(intent);
                }
                break;
            case R.id.btn_delete:
                if(v.getTag() == null){

                }else {
                    // The tag is the position set in bindView, unboxed back to an int before it is
                    // handed to the listener.
                    int p = (int) v.getTag();
                    if(deleteListener != null){
                        deleteListener.onDelete(p);
                    }
                }
                break;
        }
    }

    /**
     * Looks up every child view once when the holder is created, so binding a recycled row does
     * not search the layout again.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout storeLayout;
        public View spaceLeftView;
        public ImageView storeImgView;//店铺图片
        public TextView cartNumView;//购物车数量
        public TextView nameView;//店铺名称
        public ImageView recommendView;//推荐图标
        public TextView typeView;//类型
        public TextView busyView;//繁忙
        public LinearLayout tagLayout;//标签布局容器
        public TextView resetView;//休息

        public RelativeLayout cartLayout;
        public ImageView cartImgView;

        public TextView deliveryView;//起送价
        public TextView dadaView;//达达配送
        public LinearLayout peifuLayout;//赔付布局容器
        public RelativeLayout bottomLayout;
        public TextView sellNumView;//销售数量  售出0件
        public LinearLayout starLayout;//评分星布局容器
        public TextView descView;//折扣说明
        public TagsLayout flagsLayout;//标签布局容器
        public DashedLineView dashedLineView;//虚线
        public Button btnDelete;
        public LinearLayout mjLayout;
        public ItemViewHolder(View itemView) {
            super(itemView);
            spaceLeftView = itemView.findViewById(R.id.space_left);
            storeLayout = (LinearLayout) itemView.findViewById(R.id.storeItemLayout);
            cartNumView = (TextView) itemView.findViewById(R.id.home_store_cart_num);//购物车数量
            storeImgView = (ImageView) itemView.findViewById(R.id.img_store);//店铺图片
            recommendView = (ImageView) itemView.findViewById(R.id.tv_recommend_type_icon);//推荐
            resetView = (TextView) itemView.findViewById(R.id.stroe_reset);//距离恢复营业
            typeView = (TextView) itemView.findViewById(R.id.tv_store_type);//店铺类型
            cartLayout = (RelativeLayout) itemView.findViewById(R.id.home_store_cart_layout);//加入购物车
            cartImgView = (ImageView) itemView.findViewById(R.id.home_store_cart);//加入购物车
            nameView = (TextView) itemView.findViewById(R.id.txt_store_name);//店铺名称
            tagLayout = (LinearLayout) itemView.findViewById(R.id.tagLayout);//标签布局容器
            busyView = (TextView) itemView.findViewById(R.id.tv_busy_tag);//繁忙标签

            deliveryView = (TextView) itemView.findViewById(R.id.tv_store_delivery);//起送价
            dadaView = (TextView) itemView.findViewById(R.id.tv_dada_tag);//达达

            peifuLayout = (LinearLayout) itemView.findViewById(R.id.peifulayout);//赔付布局
            bottomLayout = (RelativeLayout) itemView.findViewById(R.id.bottom_view);
            starLayout = (LinearLayout) itemView.findViewById(R.id.linear_star);
            sellNumView = (TextView) itemView.findViewById(R.id.txt_store_sell_num);
            btnDelete = (Button) itemView.findViewById(R.id.btn_delete);
            mjLayout = (LinearLayout) itemView.findViewById(R.id.txt_mj_layout);//满减
            descView = (TextView) itemView.findViewById(R.id.txt_mj);//满减
            dashedLineView = (DashedLineView) itemView.findViewById(R.id.dashline);//满减
            flagsLayout = (TagsLayout) itemView.findViewById(R.id.tagsLayout);//满减标签
            // Runs once per holder, before any bind passes tags to flagsLayout.
            flagsLayout.initRight();
        }
    }
}
