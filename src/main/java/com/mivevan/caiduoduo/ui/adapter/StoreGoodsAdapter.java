/*
 * Shows a store's goods as list rows with name, tags, price, a restocking marker and plus/minus
 * cart controls, using a base quick adapter that calls convert for each row. The adapter keeps its
 * own reference to the list it hands to the base class, and bindView reads rows from it by
 * position. Cart counts come from a StoreCartInfo set through setStoreCartInfo and are looked up
 * by goods id. Which child views respond to clicks is decided on every bind from stock, status,
 * buy type and the showCart and showDel flags, and click handling itself is left to the base
 * adapter's child-click mechanism.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lankton.flowlayout.FlowLayout;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.ui.view.recyclerview.listener.BaseQuickAdapter;
import com.mivevan.caiduoduo.ui.view.recyclerview.listener.BaseViewHolder;
import com.mivevan.caiduoduo.util.DensityUtil;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.ToolsUtils;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.enums.GoodsStatus;
import com.mivevan.jiannong.service.provide.cart.info.CartInfo;
import com.mivevan.jiannong.service.provide.cart.info.StoreCartInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreCategoryGoodsInfo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Rows are typed by StoreCategoryGoodsInfo, and the holder exposes its child views so bindView can
 * set them directly.
 */
public class StoreGoodsAdapter extends BaseQuickAdapter<StoreCategoryGoodsInfo, StoreGoodsAdapter.ItemViewHolder> {

    public class ItemViewHolder extends BaseViewHolder {
        public ImageView imageView;       //商品图片
        public TextView goodsDisabledView; //补货中
        public TextView nameView;         //商品名称
        public TextView priceView;        //价格
        public LinearLayout actLayout;//加号 数量 减号布局
        public TextView promptView;          //副标题
        public FlowLayout tagsLayout;
        public TextView vipFlagView;
        public ImageView decreaseView; //减
        public ImageView addView;      //加
        public TextView numView;       //数量
        public TextView markPriceView; //市场价
        public Button btnDelete;       //删除

        public RelativeLayout layout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // All child views are looked up once per holder; a recycled holder reuses them for
            // whichever goods it is bound to next.
            layout = (RelativeLayout) itemView.findViewById(R.id.view_good_info);
            actLayout = (LinearLayout) itemView.findViewById(R.id.view_goods_numgroup);
            goodsDisabledView = (TextView) itemView.findViewById(R.id.iv_goods_img_disable);
            nameView = (TextView) itemView.findViewById(R.id.tv_goods_title);
            imageView = (ImageView) itemView.findViewById(R.id.iv_goods_img);
            tagsLayout = (FlowLayout) itemView.findViewById(R.id.view_goods_tag);
            priceView = (TextView) itemView.findViewById(R.id.tv_goods_price);
            vipFlagView = (TextView) itemView.findViewById(R.id.vip_flag);
            decreaseView = (ImageView) itemView.findViewById(R.id.iv_goods_decrease);
            addView = (ImageView) itemView.findViewById(R.id.iv_goods_add);
            numView = (TextView) itemView.findViewById(R.id.tv_goods_num);
            promptView = (TextView) itemView.findViewById(R.id.tv_prompt);
            markPriceView = (TextView) itemView.findViewById(R.id.tv_mark_price);
            btnDelete = (Button) itemView.findViewById(R.id.btn_delete);
        }
    }


    private Context context;
    private LayoutInflater inflater;
    /**
     * The same list object passed to the base class, so clearDatas empties the data for both; a
     * null list gives zero rows.
     */
    private List<StoreCategoryGoodsInfo> list;
    public StoreGoodsAdapter(Context context, List<StoreCategoryGoodsInfo> list) {
        super(R.layout.store_home_goods_item, list);
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    private StoreCartInfo storeCartInfo;
    /**
     * Only caches the cart lines and does not refresh the list, so rows already on screen keep
     * their old counts until they are next bound. A null StoreCartInfo clears the cache, and
     * getCartInfo then finds nothing.
     */
    public void setStoreCartInfo(StoreCartInfo storeCartInfo){
        this.storeCartInfo = storeCartInfo;
        if(storeCartInfo != null){
            cartList = storeCartInfo.getCartInfos();
        }else {
            cartList = null;
        }
    }

    public void clearDatas() {
        if (list != null) {
            list.clear();
        }
        notifyDataSetChanged();
    }

    private boolean showCart = true;
    //是否显示加减视图
    public void setShowCart(boolean showCart){
        this.showCart = showCart;
    }

    private boolean showDel;
    /**
     * Refreshes every row, because the delete button and its click id are set only during binding.
     */
    public void setShowDel(boolean showDel){
        this.showDel = showDel;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(final ItemViewHolder helper, StoreCategoryGoodsInfo item, final int position) {
        // Passes only the position on; bindView reads the goods from this adapter's list rather
        // than from the item argument.
        bindView(helper, position);
        helper.addOnClickListener(R.id.iv_goods_decrease);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0:list.size();
    }

    /**
     * Runs on every bind and resets visibility, tags and click ids, because a recycled holder
     * keeps the previous goods' state.
     */
    private void bindView(final ItemViewHolder holder, final int position){
        StoreCategoryGoodsInfo info = list.get(position);
        final int defaultImg = R.drawable.default_act;
        boolean hasVipPrice = false;//是否有会员价
        // A VIP price counts only when it is present and not zero; this flag controls the VIP
        // badge and the wording of the comparison price.
        if(info.getGoods().getVipPrice() != null && info.getGoods().getVipPrice() != 0) hasVipPrice = true;
        String name = info.getGoods().getName();
        String flags = info.getGoods().getTag();
        String imgUrl = info.getGoods().getMainImgUrl();
        Integer price = info.getGoods().getFrontPrice();
        Integer markPrice = info.getGoods().getMarketPrice();
        String subTitle = info.getGoods().getSlogan();//副标题
        final GoodsStatus status = info.getGoods().getStatus();
        info.getGoods().getMinNum();
        info.getGoods().getMaxNum();

        String unit = info.getGoods().getPrompt();
        // Picasso rejects an empty path, so an empty image URL is replaced by a fixed non-empty
        // one; the default drawable serves as both placeholder and error image.
        if (Strings.isNullOrEmpty(imgUrl)) {
            imgUrl = "http://nothing";
        }
        Picasso.with(context)
                .load(imgUrl)
                .placeholder(defaultImg)
                .error(defaultImg)
                .into(holder.imageView);
        // For example, a stock of 3 with a buy multiple of 5 marks the goods as restocking. The
        // cart controls below read this view's visibility, so this check has to run before them.
        if(info.getGoods().getStock() < info.getGoods().getBuyMultiple()){//起订倍数大于库存显示补货中
            holder.goodsDisabledView.setText("补货中");
            holder.goodsDisabledView.setVisibility(View.VISIBLE);
        }else {
            holder.goodsDisabledView.setVisibility(View.GONE);
        }

        holder.nameView.setText(name);
        // A single space is used instead of null so the subtitle view keeps its height when there
        // is no slogan.
        holder.promptView.setText(subTitle == null ? " ":subTitle);

        // Tags from the previously bound goods are removed first, because new tag views are added
        // to the holder's layout on every bind.
        holder.tagsLayout.removeAllViews();
        holder.tagsLayout.specifyLines(1);
        ViewGroup.MarginLayoutParams taglp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        taglp.setMargins(0, 0, DensityUtil.dip2px(6), 0);

        // The unit prompt always comes first and is styled grey; the free-form tags after it keep
        // the layout's default style.
        if(!TextUtils.isEmpty(unit)){
            TextView textView = (TextView) inflater.inflate(R.layout.tag_item_view, null);
            textView.setText(unit);
            textView.setBackgroundResource(R.drawable.tag_background_gray);
            textView.setTextColor(context.getResources().getColor(R.color.common_enable_gray));
            holder.tagsLayout.addView(textView, taglp);
        }

        if(!Strings.isNullOrEmpty(flags)){
            // Tags are split on single spaces, so "A  B" yields "A", "", "B", and the empty piece
            // is skipped by the check below.
            String[] tags = flags.split(" ");
            for (int j = 0; j < tags.length; j++) {
                if(tags[j] == null || Strings.isNullOrEmpty(tags[j].trim())) continue;
                TextView textView1 = (TextView) inflater.inflate(R.layout.tag_item_view, null);
                textView1.setText(tags[j]);
                holder.tagsLayout.addView(textView1, taglp);
            }
        }

        holder.vipFlagView.setVisibility(hasVipPrice?View.VISIBLE:View.GONE);
        holder.priceView.setText(ToolsUtils.fromFenToYuan(String.valueOf(price)));

        if(markPrice != null && markPrice > 0) {
            holder.markPriceView.setVisibility(View.VISIBLE);
            // With a VIP price, the comparison line is labelled as the regular selling price;
            // otherwise it is labelled as the market price. Both are converted from fen to yuan.
            holder.markPriceView.setText((hasVipPrice?"售价":"市场价")+": ￥" + ToolsUtils.fromFenToYuan(String.valueOf(markPrice)));
        }else{
            holder.markPriceView.setVisibility(View.GONE);
        }

        DensityUtil.dip2px(110);

        //不显示补货中,不隐藏
        if(holder.goodsDisabledView.getVisibility() == View.GONE && showCart && info.getGoods().getBuyType() != BuyType.VIRTUAL){
            int goodsNum = 0;
            CartInfo cartInfo = getCartInfo(info.getGoods().getId());
            if(cartInfo != null ){
                if(cartInfo.getGoodsNum() == null || cartInfo.getGoodsNum() == 0){
                    goodsNum = 0;
                }else {
                    goodsNum = cartInfo.getGoodsNum();
                }
            }
            if(goodsNum > 0){
                // Whether the count shows is decided by goodsNum, but the text shown is the line's
                // buy number.
                holder.numView.setText(cartInfo.getBuyNum());
                holder.numView.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE rather than GONE keeps the count's space, so the plus and minus icons
                // do not shift as the count appears and disappears.
                holder.numView.setVisibility(View.INVISIBLE);
            }
            // The goods info is stored on the plus, minus and count views so a child-click handler
            // can tell which goods was tapped.
            holder.addView.setTag(info);
            holder.decreaseView.setTag(info);
            holder.numView.setTag(info);

            holder.actLayout.setVisibility(View.VISIBLE);
            // Only NORMAL goods can be added. The minus button works only once at least one unit
            // is in the cart; any other status shows a disabled plus icon with neither button
            // clickable.
            if(status == GoodsStatus.NORMAL){
                holder.addView.setImageResource(R.drawable.storehome_icon_add);
                holder.addOnClickListener(R.id.iv_goods_add);
                if(goodsNum >= 1){
                    holder.decreaseView.setVisibility(View.VISIBLE);
                    holder.addOnClickListener(R.id.iv_goods_decrease);
                }else {
                    holder.decreaseView.setVisibility(View.INVISIBLE);
                    holder.removeOnClickListener(R.id.iv_goods_decrease);
                }
            }else {
                holder.addView.setImageResource(R.drawable.storehome_icon_add_disable);
                holder.decreaseView.setVisibility(View.INVISIBLE);
                holder.removeOnClickListener(R.id.iv_goods_add);
                holder.removeOnClickListener(R.id.iv_goods_decrease);
            }
        }else {
            holder.actLayout.setVisibility(View.GONE);
            holder.removeOnClickListener(R.id.iv_goods_add);
            holder.removeOnClickListener(R.id.iv_goods_decrease);
        }
        holder.layout.getLayoutParams();
        // The delete button's visibility and click id are switched together, so a hidden button
        // never responds.
        if(showDel){
            holder.btnDelete.setVisibility(View.VISIBLE);
            holder.addOnClickListener(R.id.btn_delete);
        }else {
            holder.btnDelete.setVisibility(View.GONE);
            holder.removeOnClickListener(R.id.btn_delete);
        }
        // The row's tag is the goods object itself, not the wrapper info used for the cart
        // controls.
        holder.itemView.setTag(info.getGoods());
    }

    /**
     * Starts empty rather than null, and setStoreCartInfo replaces it with the cart's own list,
     * which may be null.
     */
    private List<CartInfo> cartList = new ArrayList<>();
    /**
     * Scans the cart lines in order and returns the first whose goods id matches, or null when
     * there is no cart or no match; the cost grows with the number of cart lines on every row
     * bind.
     */
    private CartInfo getCartInfo(long goodId){
        if(cartList != null && cartList.size() > 0){
            Iterator<CartInfo> iterator = cartList.iterator();
            while (iterator.hasNext()){
                CartInfo info = iterator.next();
                if(goodId == info.getGoodsId()) { return info; }
            }
        }
        return null;
    }
}
