/*
 * Binds store goods into a list built on BaseQuickAdapter. Each row shows the image, a restocking
 * label, name, subtitle, chips for the unit and keywords, the price, an optional member flag and a
 * market price. Buyable goods also get +/- cart controls and the quantity already in the cart.
 * Quantities come from a StoreCartInfo set through setStoreCartInfo and are matched by goods id in
 * getCartInfo. Click registration for the add, decrease and delete views is added or removed per
 * row through the holder, and each cart control carries the row's StoreCategoryGoodsInfo as its
 * tag. setShowDel redraws the list at once, while setStoreCartInfo and setShowCart take effect on
 * the next bind.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import java.util.List;

/**
 * 商品Adapter
 *
 */
public class GoodsAdapter extends BaseQuickAdapter<StoreCategoryGoodsInfo, GoodsAdapter.ItemViewHolder> {

    /**
     * The same list object is handed to the base adapter. clearDatas empties it in place instead
     * of replacing it.
     */
    private List<StoreCategoryGoodsInfo> list;
    private LayoutInflater inflater;
    private StoreCartInfo storeCartInfo;
    /**
     * Starts empty and may be set to null by setStoreCartInfo. getCartInfo handles both cases.
     */
    private List<CartInfo> cartList;
    private Context context;
    private boolean showDel;
    private boolean showCart = true; //是否显示购物车

    public GoodsAdapter(Context context, List<StoreCategoryGoodsInfo> list) {
        super(R.layout.goods_list_item,list);
        this.cartList = new ArrayList<>();
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }
    public void setStoreCartInfo(StoreCartInfo storeCartInfo) {
        this.storeCartInfo = storeCartInfo;
        // Passing null drops the cart, so afterwards no row shows a quantity or a decrease button.
        if (storeCartInfo != null) {
            this.cartList = storeCartInfo.getCartInfos();
        }else{
            this.cartList = null;
        }
    }
    /**
     * 清空数据
     */
    public void clearDatas(){
        if (list != null) {
            list.clear();
        }
        // Notifies even when the list is null, so the list redraws with zero rows.
        notifyDataSetChanged();
    }

    public void setShowCart(boolean showCart) {
        this.showCart = showCart;
    }

    public void setShowDel(boolean showDel) {
        this.showDel = showDel;

        // Redraws immediately so delete buttons appear or vanish on every visible row. setShowCart
        // does not redraw.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ItemViewHolder helper, StoreCategoryGoodsInfo item, int position) {
        // Runs after bindView, so the decrease view ends up registered for clicks on every row,
        // including rows where bindView removed that registration.
        bindView(helper, position);
        helper.addOnClickListener(R.id.iv_goods_decrease);
    }

    @Override
    public int getItemCount() {
        // Counts from the field rather than the base adapter; a null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    private void bindView(ItemViewHolder holder, int position) {
        StoreCategoryGoodsInfo categoryGoodsInfo = list.get(position);
        int defaultImg = R.drawable.default_act;
        // A null or zero member price means no member pricing. Any other value shows the member
        // flag and changes the market price label.
        boolean vipFlag = categoryGoodsInfo.getGoods().getVipPrice() != null && categoryGoodsInfo.getGoods().getVipPrice() != 0;
        String name = categoryGoodsInfo.getGoods().getName();
        String flags = categoryGoodsInfo.getGoods().getTag(); //商品关键字
        String imgUrl = categoryGoodsInfo.getGoods().getMainImgUrl();
        Integer price = categoryGoodsInfo.getGoods().getFrontPrice();
        Integer markPrice = categoryGoodsInfo.getGoods().getMarketPrice();
        String subTitle = categoryGoodsInfo.getGoods().getSlogan();
        GoodsStatus status = categoryGoodsInfo.getGoods().getStatus();
        Integer buyMin = categoryGoodsInfo.getGoods().getMinNum();
        Integer buyMax = categoryGoodsInfo.getGoods().getMaxNum();
        String unit = categoryGoodsInfo.getGoods().getPrompt();

        //显示商品缩略图
        if (Strings.isNullOrEmpty(imgUrl)) {
            // Picasso's load rejects an empty path. A non-empty URL is used instead, so the
            // placeholder and error drawable cover the failed load.
            imgUrl = "http://nothing";
        }
        Picasso.with(context).load(imgUrl).placeholder(defaultImg).error(defaultImg).into(holder.imageView);
        // Stock below the purchase multiple marks the goods as restocking. For example, stock 2
        // with a multiple of 3 shows "补货中". The cart check below reads this label's visibility, so
        // this step must come first.
        if (categoryGoodsInfo.getGoods().getStock() < categoryGoodsInfo.getGoods().getBuyMultiple()) {
            holder.goodsDisabledView.setText("补货中");
            holder.goodsDisabledView.setVisibility(View.VISIBLE);
        }else{
            holder.goodsDisabledView.setVisibility(View.GONE);
        }
        holder.nameView.setText(name); //商品名
        holder.promptView.setText(subTitle == null ? " " : subTitle); //副标题

        //移除所有子控件
        holder.tagsLayout.removeAllViews();
        // Old chips are removed first because holders are recycled, and the chips are limited to
        // one line.
        holder.tagsLayout.specifyLines(1);
        //创建FlowLayout参数
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each chip gets a 6dp right margin, converted to pixels, as a gap before the next chip.
        lp.setMargins(0,0,DensityUtil.dip2px(6),0);
        //处理单位
        if (!TextUtils.isEmpty(unit)) {
            // The unit chip goes first and uses the gray background and gray text.
            TextView tag;
            tag = (TextView) inflater.inflate(R.layout.tag_item_view, null);
            tag.setText(unit);
            tag.setBackgroundResource(R.drawable.tag_background_gray);
            tag.setTextColor(context.getResources().getColor(R.color.common_enable_gray));
            holder.tagsLayout.addView(tag, lp);
        }
        //处理商品tags关键字
        if (!Strings.isNullOrEmpty(flags)) {
            TextView tag;
            // Keywords are split on single spaces. For example, "新鲜  有机" gives an empty middle
            // entry, which is skipped, so two chips result. Keyword chips keep the layout's
            // default style.
            String[] tags = flags.split(" ");
            for (int i = 0; i < tags.length; i++) {
                if (tags[i] == null || Strings.isNullOrEmpty(tags[i].trim())) {
                    continue;
                }
                tag = (TextView) inflater.inflate(R.layout.tag_item_view, null);
                tag.setText(tags[i]);
                holder.tagsLayout.addView(tag, lp);
            }
        }

        //处理会员专享图标
        holder.vipFlagView.setVisibility(vipFlag ? View.VISIBLE : View.GONE);
        //商品零售价
        holder.priceView.setText(ToolsUtils.fromFenToYuan(String.valueOf(price)));

        //显示市场价
        if (markPrice != null && markPrice > 0) {
            // Prices are stored in fen and converted to yuan for display. A null or non-positive
            // market price leaves a blank space so the row height stays the same.
            String markPriceStr = String.valueOf(markPrice);
            holder.markPriceView.setText((vipFlag ? "售价" : "市场价") + ": ￥" + ToolsUtils.fromFenToYuan(markPriceStr));
        }else {
            holder.markPriceView.setText(" ");
        }

        //是否显示购物车
        if (holder.goodsDisabledView.getVisibility() == View.GONE && showCart && categoryGoodsInfo.getGoods().getBuyType() != BuyType.VIRTUAL) {
            CartInfo cartInfo = null;

            int goodNum = 0;
            cartInfo = getCartInfo(categoryGoodsInfo.getGoods().getId());
            if (cartInfo != null) {
                // A null or zero goodsNum counts as not in the cart. The visible quantity text
                // comes from getBuyNum, not from goodsNum.
                goodNum = (cartInfo.getGoodsNum() == null ||cartInfo.getGoodsNum() == 0) ? 0 : cartInfo.getGoodsNum(); //购物车购买该商品数量
            }
            if (goodNum > 0) {
                String num = cartInfo.getBuyNum();
                holder.numView.setText(num);
                holder.numView.setVisibility(View.VISIBLE);
            }else{ //未购买过该商品
                // INVISIBLE keeps the quantity view's space, so the buttons do not shift between
                // rows.
                holder.numView.setVisibility(View.INVISIBLE);
            }

            //在控件中设置商品对象，以便在事件中取出
            holder.addView.setTag(categoryGoodsInfo);
            // The goods wrapper rides on each control so click handlers can tell which row was
            // hit.
            holder.decreaseView.setTag(categoryGoodsInfo);
            holder.numView.setTag(categoryGoodsInfo);

            //处理+-按钮是否显示
            holder.addView.setVisibility(View.VISIBLE);
            // Only NORMAL goods get an active add button. Any other status shows the disabled icon
            // and drops both click registrations.
            if (status == GoodsStatus.NORMAL) {
                holder.addView.setImageResource(R.drawable.storehome_icon_add);
                holder.addOnClickListener(R.id.iv_goods_add);

                // Decrease is offered only when at least one unit is already in the cart.
                if(goodNum >= 1) {
                    holder.decreaseView.setVisibility(View.VISIBLE);
                    holder.addOnClickListener(R.id.iv_goods_decrease);
                } else {
                    holder.decreaseView.setVisibility(View.INVISIBLE);
                    holder.removeOnClickListener(R.id.iv_goods_decrease);
                }
            }else {
                holder.addView.setImageResource(R.drawable.storehome_icon_add_disable);
                holder.decreaseView.setVisibility(View.INVISIBLE);
                holder.removeOnClickListener(R.id.iv_goods_add);
                holder.removeOnClickListener(R.id.iv_goods_decrease);
            }
        } else { // 不显示加减按钮
            // Hidden with INVISIBLE so the row layout keeps the same size as buyable rows.
            holder.addView.setVisibility(View.INVISIBLE);
            holder.decreaseView.setVisibility(View.INVISIBLE);
            holder.numView.setVisibility(View.INVISIBLE);

            holder.removeOnClickListener(R.id.iv_goods_add);
            holder.removeOnClickListener(R.id.iv_goods_decrease);
        }

        //处理删除按钮
        if (showDel) {
            // The delete button follows showDel on every bind, and its click registration is added
            // or removed to match.
            holder.btnDelete.setVisibility(View.VISIBLE);
            holder.addOnClickListener(R.id.btn_delete);
        }else {
            holder.btnDelete.setVisibility(View.GONE);
            holder.removeOnClickListener(R.id.btn_delete);
        }

        //绑定商品对象
        holder.itemView.setTag(categoryGoodsInfo.getGoods());
    }

    /**
     * A linear scan that returns the first cart entry with a matching goods id. A null or empty
     * cart, or no match, gives null.
     */
    private CartInfo getCartInfo(long goodsId) {
        if (cartList != null && cartList.size() > 0) {
            for (CartInfo cartInfo : cartList) {
                if (goodsId == cartInfo.getGoodsId()) {
                    return cartInfo;
                }
            }
        }
        return null;
    }

    public class ItemViewHolder extends BaseViewHolder {
        public ImageView imageView;//商品图片
        public TextView goodsDisabledView;
        public TextView nameView;//商品名称
        public FlowLayout tagsLayout; //商品标签容器
        public TextView priceView; //商品零售价
        public TextView vipFlagView;//会员专享价标志
        public TextView markPriceView; //商品市场价
        public ImageView decreaseView; //按钮-
        public ImageView addView; //按钮+
        public TextView numView;//购买该商品数量
        public Button btnDelete; //删除商品按钮
        public TextView promptView;//标题提示与副标题

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Lookups run once per holder. Every id must exist in the goods_list_item layout
            // passed to the base adapter.
            goodsDisabledView = (TextView) itemView.findViewById(R.id.iv_goods_img_disable);
            nameView = (TextView) itemView.findViewById(R.id.tv_goods_title);
            imageView = (ImageView) itemView.findViewById(R.id.iv_goods_img);
            tagsLayout = (FlowLayout) itemView.findViewById(R.id.view_goods_tag);
            priceView = (TextView) itemView.findViewById(R.id.tv_goods_price);
            vipFlagView = (TextView) itemView.findViewById(R.id.vip_flag);
            decreaseView = (ImageView) itemView.findViewById(R.id.iv_goods_decrease);
            addView = (ImageView) itemView.findViewById(R.id.iv_goods_add);
            numView = (TextView) itemView.findViewById(R.id.tv_goods_num);
            promptView = (TextView)itemView.findViewById(R.id.tv_prompt);
            markPriceView = (TextView) itemView.findViewById(R.id.tv_mark_price);
            btnDelete = (Button) itemView.findViewById(R.id.btn_delete);
        }
    }
}
