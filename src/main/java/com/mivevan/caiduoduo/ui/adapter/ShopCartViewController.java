/*
 * Renders one store block of the shopping cart list. The block has an optional current-location
 * header, the store name, and a strip of up to five goods thumbnails; when items overflow, a count
 * label and a trailing "more" tile are added. handleView stores the StoreCartInfo and calls
 * drawChild. drawChild decides whether the existing strip can stay or must be rebuilt through
 * drawChildView, drawChildGoods and drawMoreGoods. Tapping the goods strip opens the store's home
 * page and tapping the empty view opens the main tab page; each tap briefly disables the tapped
 * view.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.helper.LocationHelper;
import com.mivevan.caiduoduo.ui.MainTabActivity_;
import com.mivevan.caiduoduo.ui.StoreHomeActivity_;
import com.mivevan.caiduoduo.util.ToolsUtils;
import com.mivevan.jiannong.service.provide.cart.info.CartInfo;
import com.mivevan.jiannong.service.provide.cart.info.StoreCartInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 购物车店铺布局
 * @ClassName: ShopCartViewController
 */
public class ShopCartViewController implements View.OnClickListener {
    private LinearLayout linear_view_sub;
    private LinearLayout linear_empty;
    private LinearLayout linear_sub;
    private LinearLayout linear_out_bg;
    private LinearLayout linear_inner_bg;
    private RelativeLayout rel_top;
    private RelativeLayout csdj_cart_body2_top;
    private TextView csdj_cart_body2_name;
    private TextView csdj_cart_top2_address;
    private TextView csdj_cart_top2_status;
    private TextView txt_order_num;
    /**
     * Store block bound by the latest handleView; it is read by drawChild, the draw helpers and
     * onClick.
     */
    private StoreCartInfo mCartItem;
    private UniversalViewHolder2 holder;
    private Context context;
    /**
     * Gate checked by onClick; nothing in this class changes it from true.
     */
    private boolean isClickEnable = true;

    public ShopCartViewController(Context context, UniversalViewHolder2 mholder) {
        holder = mholder;
        this.context = context;
        initViewById();
        initEvent();
    }

    private void initViewById() {
        linear_view_sub = (LinearLayout) holder.getViewById(R.id.linear_view_sub);
        linear_empty = (LinearLayout) holder.getViewById(R.id.linear_empty);
        rel_top = (RelativeLayout) holder.getViewById(R.id.rel_top);

        csdj_cart_body2_top = (RelativeLayout) holder.getViewById(R.id.csdj_cart_body2_top);
        csdj_cart_body2_name = (TextView) holder.getViewById(R.id.csdj_cart_body2_name);
        csdj_cart_top2_address = (TextView) holder.getViewById(R.id.csdj_cart_top2_address);
        csdj_cart_top2_status = (TextView) holder.getViewById(R.id.csdj_cart_top2_status);
        txt_order_num = (TextView) holder.getViewById(R.id.txt_order_num);
        linear_sub = (LinearLayout) holder.getViewById(R.id.linear_sub);
        linear_out_bg = (LinearLayout) holder.getViewById(R.id.linear_out_bg);
        linear_inner_bg = (LinearLayout) holder.getViewById(R.id.linear_inner_bg);

    }

    /**
     * Only the goods strip and the empty-cart view get listeners, and both are handled in onClick.
     */
    private void initEvent() {
        linear_view_sub.setOnClickListener(this);
        linear_empty.setOnClickListener(this);
    }

    /**
     * The location header appears only on the first row, and only when LocationHelper has a
     * current location; the street fills the address text.
     */
    public void handleView(List<StoreCartInfo> list, StoreCartInfo item, int position) {
        this.mCartItem = item;
        //显示当前位置
        if (LocationHelper.getInstance().getCurrLocation() != null && position == 0) {
            rel_top.setVisibility(View.VISIBLE);
            csdj_cart_top2_address.setText(LocationHelper.getInstance().getCurrLocation().street);
            csdj_cart_top2_status.setText("(当前位置)");
        } else {
            rel_top.setVisibility(View.GONE);
        }
        //绘制子view
        drawChild();

    }

    private void drawChild() {
        //绘制店铺名称
        StoreInfo mStoreInfo = mCartItem.getStoreInfo();
        if (mStoreInfo != null && !TextUtils.isEmpty(mStoreInfo.getName())) {
            csdj_cart_body2_top.setVisibility(View.VISIBLE);
            csdj_cart_body2_name.setText(mStoreInfo.getName());
        } else {
            csdj_cart_body2_top.setVisibility(View.GONE);
        }
        // With no cart items, the count label is hidden and linear_sub is cleared.
        if (mCartItem.getCartInfos() != null && !mCartItem.getCartInfos().isEmpty()) {

            //根据屏幕密度决定最多显示的商品数
            Context context_t = AppContext.getInstance().getBaseContext();
            float density = context_t.getResources().getDisplayMetrics().density;
            // Cap on the tiles in the strip, with the "more" tile counted in it.
            int maxShowNum = 5;
            if (density < 0.0f) {
                maxShowNum = 4;
            }
            //已有子view时不重复加载
            if (linear_sub != null && linear_sub.getChildCount() > 0) {
                // 店铺id改变时重刷
                TextView orderText = (TextView) linear_sub.getChildAt(0).findViewById(R.id.txt_title);
                // The first child's txt_title text serves as a tag holding the store id, or ""
                // without store info. When the tag differs from the bound store, the strip is
                // cleared and redrawn; otherwise the existing thumbnails are kept unchanged.
                String storeId = mStoreInfo != null ? "" + mStoreInfo.getId() : "";
                if (!orderText.getText().equals(storeId)) {
                    orderText.setText(storeId);
                    linear_sub.removeAllViews();
                    drawChildView(maxShowNum);
                }
            } else {
                drawChildView(maxShowNum);
            }
        } else {
            txt_order_num.setVisibility(View.GONE);
            linear_sub.removeAllViews();
        }

    }

    /**
     * When items exceed the cap, one slot goes to the "more" tile. With 7 items and a cap of 5,
     * four goods are drawn, then the "more" tile, and the label reads 共7件. At or under the cap
     * every item is drawn and the label is hidden. Any cap other than 4 or 5 draws nothing but
     * still makes the strip visible.
     */
    private void drawChildView(int maxShowNum) {
        int dataSize = mCartItem.getCartInfos().size();
        if (maxShowNum == 4) {
            if (dataSize <= maxShowNum) {
                txt_order_num.setVisibility(View.GONE);
                drawChildGoods(dataSize);
            } else {
                txt_order_num.setVisibility(View.VISIBLE);
                txt_order_num.setText("共" + dataSize + "件");
                drawChildGoods(maxShowNum - 1);
                drawMoreGoods();
            }
        } else if (maxShowNum == 5) {
            if (dataSize <= maxShowNum) {
                txt_order_num.setVisibility(View.GONE);
                drawChildGoods(dataSize);
            } else {
                txt_order_num.setVisibility(View.VISIBLE);
                txt_order_num.setText("共" + dataSize + "件");
                drawChildGoods(maxShowNum - 1);
                drawMoreGoods();
            }
        }
        linear_sub.setVisibility(View.VISIBLE);
    }

    private void drawMoreGoods() {
        // Reuses the goods item layout, hiding the image area and showing only the "more" icon.
        View view = LayoutInflater.from(context).inflate(R.layout.shop_cart_body_recyclerview_item, null);

        RelativeLayout rel_img = (RelativeLayout) view.findViewById(R.id.rel_img);
        ImageView image_more = (ImageView) view.findViewById(R.id.image_more);
        rel_img.setVisibility(View.GONE);
        image_more.setVisibility(View.VISIBLE);
        image_more.setImageResource(R.drawable.topbar_more);

        linear_sub.addView(view);

    }

    /**
     * Draws the first maxGoodsSize cart items in list order; drawChildView keeps this at or below
     * the list size, so get(i) stays in range.
     */
    private void drawChildGoods(int maxGoodsSize) {
        for (int i = 0; i < maxGoodsSize; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.shop_cart_body_recyclerview_item, null);
            ImageView csdj_cart_body2_recycleritem_icon = (ImageView) view.findViewById(R.id.csdj_cart_body2_recycleritem_icon);
            RelativeLayout rel_img = (RelativeLayout) view.findViewById(R.id.rel_img);
            TextView csdj_cart_body2_recycleritem_price = (TextView) view.findViewById(R.id.csdj_cart_body2_recycleritem_price);
            TextView tv_cart_recycleritem_num = (TextView) view.findViewById(R.id.tv_cart_recycleritem_num);
            TextView txt_no = (TextView) view.findViewById(R.id.txt_no);
            ImageView view_sub = (ImageView) view.findViewById(R.id.image_tag);
            ImageView image_more = (ImageView) view.findViewById(R.id.image_more);
            rel_img.setVisibility(View.VISIBLE);
            image_more.setVisibility(View.GONE);

            CartInfo dto = mCartItem.getCartInfos().get(i);
            // Picasso loads the goods image asynchronously and shows the default placeholder until
            // it arrives.
            Picasso.with(context).load(dto.getGoodsImage()).placeholder(R.drawable.default_act).into(csdj_cart_body2_recycleritem_icon);
            txt_no.setVisibility(View.GONE);

            // The quantity badge is shown only for more than one unit.
            if (dto.getGoodsNum().intValue() > 1) {
                tv_cart_recycleritem_num.setVisibility(View.VISIBLE);
                tv_cart_recycleritem_num.setBackgroundResource(R.drawable.settlement_badge_view_redbg);
                tv_cart_recycleritem_num.setText(String.valueOf(dto.getGoodsNum()));
            } else {
                tv_cart_recycleritem_num.setVisibility(View.GONE);
            }

            // The line total is quantity times unit price in fen, converted to yuan by ToolsUtils.
            // For 3 units at 250 fen, the input is "750". Both values are read as ints, so the
            // product uses int arithmetic.
            csdj_cart_body2_recycleritem_price.setText("￥" + ToolsUtils.fromFenToYuan(String.valueOf((dto.getGoodsNum().intValue() * dto.getGoodsPrice().intValue()))));

            linear_sub.addView(view);
        }
    }

    @Override
    public void onClick(final View v) {
        if (isClickEnable == true) {
            int id = v.getId();
            // The tapped view is disabled and re-enabled 200 ms later, so rapid repeat taps are
            // ignored.
            v.setEnabled(false);
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    v.setEnabled(true);
                }
            }, 200);
            if (id == R.id.linear_view_sub) {
                //跳转到店铺首页
                try {
                    // Any exception here, for example from a null store info, is caught and
                    // printed, so the tap just does nothing.
                    Intent intent_id = new Intent(context, StoreHomeActivity_.class);
                    intent_id.putExtra("store_id", mCartItem.getStoreInfo().getId());
                    context.startActivity(intent_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (id == R.id.linear_empty) {
                //跳转到首页
                Bundle bundle = new Bundle();
                // Passes selectPage 0 in the extras for MainTabActivity_ to choose its page.
                bundle.putInt("selectPage", 0);

                Intent intent = new Intent(context, MainTabActivity_.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }

    }

}
