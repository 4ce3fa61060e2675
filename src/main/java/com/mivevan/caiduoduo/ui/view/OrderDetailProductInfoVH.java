/*
 * Builds the product section of an order detail screen from the OrderInfo and the optional
 * PaymentOrderInfo given to the constructor. The constructor looks up the views, wires click
 * listeners and calls initViews. initViews labels the header by buy type, binds the goods list
 * adapter, and appends one price row per applicable amount to a collapsible container that starts
 * hidden. All server amounts are in fen and are converted to yuan for display. Taps on the header,
 * the thumbnail strip or a goods item open the order goods list screen through toGoodList, which
 * passes the goods as JSON; taps on the more-info row toggle the container through show and the
 * isExpand flag.
 */
package com.mivevan.caiduoduo.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.alertview.AlertView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.ui.OrderGoodsListActivity_;
import com.mivevan.caiduoduo.ui.adapter.FixLinearLayoutManager;
import com.mivevan.caiduoduo.ui.adapter.OrderGoodsListAdapter;
import com.mivevan.caiduoduo.util.DateUtil;
import com.mivevan.caiduoduo.util.DensityUtil;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.ToolsUtils;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.service.provide.trade.info.OrderGoodsInfo;
import com.mivevan.jiannong.service.provide.trade.info.OrderInfo;
import com.mivevan.jiannong.service.provide.trade.info.PaymentOrderInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 订单详情商品信息ViewHolder
 */
public class OrderDetailProductInfoVH implements View.OnClickListener,OrderGoodsListAdapter.OrderGoodItemClickEvent{

    private View rootView;

    private TextView tvStoreName;
    private Activity activity;
    private OrderInfo previewInfo;
    private PaymentOrderInfo paymentOrderInfo;
    private TextView txt_order_num;
    private LinearLayout container;
    private RelativeLayout linear_store;
    private LinearLayout linear_sub;
    private RecyclerView recyclerView;
    private LinearLayout lin_moreinfo;
    private TextView tvMore;
    private ImageView ivMore;
    private TextView tvFrozenMoney;
    private TextView tvshouldpay;
    private TextView tvpayprice;

    private View goodsMoneyVH;
    private View vipMoneyVH;
    private View offsetMoneyVH;
    /**
     * True while the price container is visible; initViews sets it to false and only show flips
     * it, so it must stay in step with the container's visibility.
     */
    private boolean isExpand;
    private View deliverMoneyVH;
    private View promotionMoneyVH;
    private View couStoreVH;
    private View orderMarkVH;

    public OrderDetailProductInfoVH(Activity activity,View rootView,OrderInfo order,PaymentOrderInfo paymentOrderInfo) {
        this.activity = activity;
        this.rootView = rootView;
        this.previewInfo = order;
        this.paymentOrderInfo = paymentOrderInfo;
        tvStoreName = (TextView)rootView.findViewById(R.id.myorder_shopname);
        txt_order_num = (TextView) rootView.findViewById(R.id.txt_order_num);
        container = (LinearLayout)rootView.findViewById(R.id.product_info_container);
        linear_store = (RelativeLayout) rootView.findViewById(R.id.linear_top);
        linear_sub = (LinearLayout) rootView.findViewById(R.id.linear_sub);
        recyclerView = (RecyclerView)rootView.findViewById(R.id.rv_product_goods);
        lin_moreinfo = (LinearLayout)rootView.findViewById(R.id.lin_moreinfo);
        tvMore = (TextView)rootView.findViewById(R.id.moreinfo);
        ivMore = (ImageView)rootView.findViewById(R.id.morearrow);
        tvFrozenMoney = (TextView)rootView.findViewById(R.id.frozen_money);
        tvshouldpay = (TextView) rootView.findViewById(R.id.shouldpayprice);
        tvpayprice = (TextView) rootView.findViewById(R.id.payprice);


        // The header and the thumbnail strip both lead to toGoodList in onClick; the views must be
        // found before initViews runs, because it writes into them.
        linear_store.setOnClickListener(this);
        linear_sub.setOnClickListener(this);
        initViews();
    }

    private void initViews() {
        BuyType buyType = previewInfo.getBuyType();
        // Next-day orders show the formatted delivery date in place of the store name.
        if(buyType == BuyType.NEXT_DAY) {
            // 次日达
            tvStoreName.setText("配送日期: " + DateUtil.strTimeFormat(previewInfo.getDeliveryDate() ,"yyyy-MM-dd"));

        } else {
            tvStoreName.setText(previewInfo.getStoreName());
        }

        List<OrderGoodsInfo> orderGoodsInfos = previewInfo.getOrderGoodsInfos();
        if(orderGoodsInfos != null && !orderGoodsInfos.isEmpty()) {
            // This counts list entries, not quantities; when the list is null or empty the label
            // keeps whatever text the layout gave it.
            txt_order_num.setText("共"+orderGoodsInfos.size()+"件");
        }

        // Passing this as the OrderGoodItemClickEvent routes item taps to goodItemClick.
        OrderGoodsListAdapter orderGoodsListAdapter = new OrderGoodsListAdapter(activity,this,previewInfo,-1);
        orderGoodsListAdapter.setShowSrcNum(true);
        orderGoodsListAdapter.setShowVipFlag(true);
        FixLinearLayoutManager layoutManager = new FixLinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // Auto-measure plus disabled nested scrolling lets the list take the height of all its
        // items instead of scrolling by itself inside the page.
        recyclerView.getLayoutManager().setAutoMeasureEnabled(true);
        recyclerView.setAdapter(orderGoodsListAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        //server返回的金额都是"分"为单位
        if(previewInfo.getDiscountAmount() != null && previewInfo.getDiscountAmount() > 0) {
            //商品原价
            goodsMoneyVH = LayoutInflater.from(getContext()).inflate(R.layout.settlement_money_info_view,null);
            TextView tvTitle = (TextView) goodsMoneyVH.findViewById(R.id.tv_title);
            TextView tvMoney = (TextView) goodsMoneyVH.findViewById(R.id.tv_money);
            tvTitle.setText("未优惠金额");
            // The pre-discount figure is rebuilt as totalPrice plus discount, for example 1000 +
            // 200 = 1200 fen, so getTotalPrice is treated as the price after the discount.
            tvMoney.setText("￥"+ ToolsUtils.fromFenToYuan(String.valueOf(previewInfo.getTotalPrice() + previewInfo.getDiscountAmount())));
            addToContainer(goodsMoneyVH,-1);
            // The first row gets no divider; later rows pass true, which shows the line indented
            // 15dp.
            setSplitView(goodsMoneyVH,false,false);

            vipMoneyVH = LayoutInflater.from(getContext()).inflate(R.layout.settlement_money_info_view,null);
            TextView tvTitle1 = (TextView) vipMoneyVH.findViewById(R.id.tv_title);
            TextView tvMoney1 = (TextView) vipMoneyVH.findViewById(R.id.tv_money);
            tvTitle1.setText(Strings.isNullOrEmpty(previewInfo.getDiscountInfo()) ?"VIP优惠": previewInfo.getDiscountInfo());
            tvMoney1.setText("-￥"+ ToolsUtils.fromFenToYuan(String.valueOf(previewInfo.getDiscountAmount())));
            addToContainer(vipMoneyVH,-1);
            setSplitView(vipMoneyVH,true,false);

        } else {
            //商品原价
            goodsMoneyVH = LayoutInflater.from(getContext()).inflate(R.layout.settlement_money_info_view,null);
            TextView tvTitle = (TextView) goodsMoneyVH.findViewById(R.id.tv_title);
            TextView tvMoney = (TextView) goodsMoneyVH.findViewById(R.id.tv_money);
            tvTitle.setText("商品金额");
            tvMoney.setText("￥"+ToolsUtils.fromFenToYuan(String.valueOf(previewInfo.getTotalPrice())));
            addToContainer(goodsMoneyVH,-1);
            setSplitView(goodsMoneyVH,false,false);
        }

        // 配送费
        deliverMoneyVH = LayoutInflater.from(getContext()).inflate(R.layout.settlement_money_info_view,null);
        TextView deliverTitle = (TextView) deliverMoneyVH.findViewById(R.id.tv_title);
        TextView deliverCost = (TextView) deliverMoneyVH.findViewById(R.id.tv_money);
        deliverTitle.setText("配送费");
        // shippingFee stays 0 when the fee is null or 0, so the should-pay sum below adds nothing
        // in that case.
        Integer shippingFee = 0;
        if(previewInfo.getShippingFee() != null && previewInfo.getShippingFee() != 0) {
            shippingFee = previewInfo.getShippingFee();
            deliverCost.setTextColor(getContext().getResources().getColor(R.color.salmon));
            deliverCost.setText("+￥"+ToolsUtils.fromFenToYuan(String.valueOf(shippingFee)));
        } else {
            deliverCost.setTextColor(getContext().getResources().getColor(R.color.floor_1_6_5));
            deliverCost.setText("免运费");
        }
        addToContainer(deliverMoneyVH,-1);
        setSplitView(deliverMoneyVH,true,false);

        //虚拟商品配送费不展示
        if(BuyType.VIRTUAL == buyType) {
            // The row is only hidden; it stays in the container and its fee is still added to the
            // should-pay amount.
            deliverMoneyVH.setVisibility(View.GONE);
        }


        if(previewInfo.getPromotionAmount() != null && previewInfo.getPromotionAmount() > 0) {
            //商品优惠
            promotionMoneyVH = LayoutInflater.from(getContext()).inflate(R.layout.settlement_money_info_view,null);
            TextView tvTitle = (TextView) promotionMoneyVH.findViewById(R.id.tv_title);
            TextView tvMoney = (TextView) promotionMoneyVH.findViewById(R.id.tv_money);
            tvTitle.setText(Strings.isNullOrEmpty(previewInfo.getPromotionInfo()) ?"商品优惠": previewInfo.getPromotionInfo());
            tvMoney.setText("-￥" + ToolsUtils.fromFenToYuanStr(previewInfo.getPromotionAmount()));
            tvMoney.setTextColor(getContext().getResources().getColor(R.color.salmon));
            addToContainer(promotionMoneyVH, -1);
            setSplitView(promotionMoneyVH, true, false);
        }

        Integer offsetAmount = previewInfo.getOffsetAmount();
        final String offsetReason = previewInfo.getOffsetInfo();


        //offsetAmount快照不为0，说明有调整金额
        if(offsetAmount != null && offsetAmount != 0) {
            offsetMoneyVH = LayoutInflater.from(getContext()).inflate(R.layout.settlement_money_info_view,null);
            TextView tvTitle = (TextView) offsetMoneyVH.findViewById(R.id.tv_title);
            TextView tvMoney = (TextView) offsetMoneyVH.findViewById(R.id.tv_money);
            if(!Strings.isNullOrEmpty(offsetReason)) {
                tvTitle.setText(offsetReason);
                final ImageView tvMemo = (ImageView)offsetMoneyVH.findViewById(R.id.iv_memo);
                // The reason is stored as the icon's tag, and the click handler reads it back from
                // the tapped view to fill the alert message.
                tvMemo.setTag(offsetReason);
                tvMemo.setVisibility(View.VISIBLE);
                tvMemo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertView alertView = new AlertView("调整金额", (String)v.getTag(), getContext().getString(R.string.update_alert_ok), null,
                                null, getContext(), AlertView.Style.Alert, null);
                        alertView.setCancelable(true);
                        alertView.show();
                    }
                });

            } else {
                tvTitle.setText("VIP优惠");
            }

            // The sign is inverted. A positive offset is a reduction and shows "-￥"; a negative
            // one shows "+￥" with the absolute value, so -150 becomes "+￥" with 150 fen in yuan.
            tvMoney.setText((offsetAmount > 0 ? "-￥" : "+￥") + ToolsUtils.fromFenToYuanStr(Math.abs(offsetAmount)));
            tvMoney.setTextColor(getContext().getResources().getColor(R.color.salmon));
            addToContainer(offsetMoneyVH, -1);
            setSplitView(offsetMoneyVH, true, false);
        }


        if(previewInfo.getCouponAmount() != null && previewInfo.getCouponAmount() > 0) {
            //优惠券
            couStoreVH = LayoutInflater.from(getContext()).inflate(R.layout.settlement_cou_store_view,null);
            TextView tvCoupon = (TextView) couStoreVH.findViewById(R.id.tv_coupon);
            tvCoupon.setText("-￥" + ToolsUtils.fromFenToYuanStr(previewInfo.getCouponAmount()));
            addToContainer(couStoreVH, -1);
            setSplitView(couStoreVH, true, false);
        }

        //附加信息
        if(!Strings.isNullOrEmpty(previewInfo.getMemo())) {
            orderMarkVH =  LayoutInflater.from(getContext()).inflate(R.layout.settlement_ordermark_view,null);
            EditText editOrderMark =(EditText)orderMarkVH.findViewById(R.id.edit_order_mark);
            editOrderMark.setEnabled(false);
            editOrderMark.setText(previewInfo.getMemo());
            addToContainer(orderMarkVH,-1);
            setSplitView(orderMarkVH,true,false);

        }


        // Should-pay is totalPrice plus shippingFee, for example 1000 + 500 = 1500 fen; promotion,
        // coupon and offset are not subtracted here, and the paid figure below comes from
        // getTotalAmount instead.
        tvshouldpay.setText("￥" + ToolsUtils.fromFenToYuanStr(previewInfo.getTotalPrice() + shippingFee));


        //实付金额
        tvpayprice.setText("￥" + ToolsUtils.fromFenToYuanStr(previewInfo.getTotalAmount()));

        // The frozen note appears only when paymentOrderInfo is present and its frozen money is
        // positive; otherwise the text is cleared.
        Integer frozenMoney = paymentOrderInfo == null ? null : paymentOrderInfo.getFrozenMoney();
        if(frozenMoney != null && frozenMoney > 0) {
            tvFrozenMoney.setText("(已冻结余额￥" + ToolsUtils.fromFenToYuanStr(frozenMoney) + ")");
        } else {
            tvFrozenMoney.setText("");
        }

        // The container always starts collapsed, however many rows were added.
        container.setVisibility(View.GONE);
        isExpand = false;
        lin_moreinfo.setOnClickListener(this);

    }

    private void show() {
        // Each call flips the state, so the label, the arrow and the visibility swap between the
        // expanded and collapsed forms together.
        if (isExpand) {
            container.setVisibility(View.GONE);
            tvMore.setText("查看更多");
            ivMore.setImageResource(R.drawable.arrowdown);
            isExpand = false;
        } else {
            container.setVisibility(View.VISIBLE);
            tvMore.setText("收起");
            ivMore.setImageResource(R.drawable.arrowup);
            isExpand = true;
        }
    }

    /**
     * The root view's context is used for inflating, reading resources, building the alert and
     * starting the goods list activity.
     */
    public Context getContext() {
        return rootView.getContext();
    }

    public View getRootView() {
        return rootView;
    }

    private void drawChild() {
        List<OrderGoodsInfo> orderGoodsInfos = previewInfo.getOrderGoodsInfos();
        // With no goods, the count label is hidden and the strip is left as it is.
        if (orderGoodsInfos == null || orderGoodsInfos.isEmpty()) {
            txt_order_num.setVisibility(View.GONE);
        } else {
            int iconsize = 5;
            if (AppContext.getInstance().getBaseContext().getResources().getDisplayMetrics().density < 0.0f) {
                iconsize = 4;
            }
            // Clearing first keeps a redraw from stacking new thumbnails after the old ones.
            linear_sub.removeAllViews();
            txt_order_num.setVisibility(View.VISIBLE);
            drawChildView(iconsize);
        }
    }

    private void drawChildView(int iconsize) {
        List<OrderGoodsInfo> orderGoodsInfos = previewInfo.getOrderGoodsInfos();
        int total = 0;
        for (OrderGoodsInfo goods: orderGoodsInfos) {
            // The label here sums quantities: entries with quantities 2 and 3 give "共5件", while
            // initViews shows the entry count "共2件".
            total += goods.getGoodsNum();
        }
        txt_order_num.setText("共"+total+"件");

        int goodsnum = orderGoodsInfos.size();

        // When the goods outnumber the slots, one slot is kept for the more tile. For example, 7
        // entries with iconsize 5 give 4 thumbnails and a more tile, while exactly 5 entries give
        // 5 thumbnails.
        if (iconsize == 4) {
            if (goodsnum <= iconsize) {
                drawChildGoods(goodsnum);
            } else {
                drawChildGoods(iconsize - 1);
                drawMoreGoods();
            }
        } else if (iconsize == 5) {
            if (goodsnum <= iconsize) {
                drawChildGoods(goodsnum);
            } else {
                drawChildGoods(iconsize - 1);
                drawMoreGoods();
            }
        }

        linear_sub.setVisibility(View.VISIBLE);
    }


    private void drawMoreGoods(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.shop_cart_body_recyclerview_item,null);
        RelativeLayout rel_img = null;
        ImageView image_more;
        rel_img = (RelativeLayout) view.findViewById(R.id.rel_img);
        image_more = (ImageView) view.findViewById(R.id.image_more);

        // This reuses the item layout, hiding the image block and showing only the more icon.
        rel_img.setVisibility(View.GONE);
        image_more.setVisibility(View.VISIBLE);
        image_more.setImageResource(R.drawable.topbar_more);
        linear_sub.addView(view, DensityUtil.dip2px(0), DensityUtil.dip2px(0));
    }

    /**
     * Draws the first iconsize entries in list order, one inflated item each; it needs iconsize no
     * larger than the list size, which drawChildView ensures.
     */
    private void drawChildGoods(int iconsize) {
        List<OrderGoodsInfo> orderGoodsInfos = previewInfo.getOrderGoodsInfos();

        for (int i = 0; i < iconsize; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.shop_cart_body_recyclerview_item,null);
            TextView txt_no = null;
            RelativeLayout rel_img = null;
            ImageView csdj_cart_body2_recycleritem_icon = null;
            ImageView image_tag = null;
            TextView csdj_cart_body2_recycleritem_price = null;
            TextView tv_cart_recycleritem_num = null;
            ImageView image_more;
            csdj_cart_body2_recycleritem_icon = (ImageView) view.findViewById(R.id.csdj_cart_body2_recycleritem_icon);
            rel_img = (RelativeLayout) view.findViewById(R.id.rel_img);
            csdj_cart_body2_recycleritem_price = (TextView) view.findViewById(R.id.csdj_cart_body2_recycleritem_price);
            tv_cart_recycleritem_num = (TextView) view.findViewById(R.id.tv_cart_recycleritem_num);
            txt_no  = (TextView) view.findViewById(R.id.txt_no);
            image_tag = (ImageView) view.findViewById(R.id.image_tag);
            image_more = (ImageView) view.findViewById(R.id.image_more);

            rel_img.setVisibility(View.VISIBLE);
            image_more.setVisibility(View.GONE);
            final OrderGoodsInfo result = orderGoodsInfos.get(i);

            Picasso.with(getContext())
                    .load(result.getGoodsImage())
                    .placeholder(R.drawable.default_act)
                    .into(csdj_cart_body2_recycleritem_icon);

            txt_no.setVisibility(View.GONE);
            // The quantity badge appears only for quantities above 1.
            if (result.getGoodsNum() > 1) {
                tv_cart_recycleritem_num.setVisibility(View.VISIBLE);
                tv_cart_recycleritem_num.setBackgroundResource(R.drawable.settlement_badge_view_redbg);
                tv_cart_recycleritem_num.setText(String.valueOf(result.getGoodsNum()));
            } else {
                tv_cart_recycleritem_num.setVisibility(View.GONE);
            }

            // The label shows the entry's goods price, converted from fen to yuan.
            csdj_cart_body2_recycleritem_price.setText("￥"+ToolsUtils.fromFenToYuan(String.valueOf(result.getGoodsPrice())));
            linear_sub.addView(view);
        }
    }


    /**
     * A negative index appends. Every call here passes -1, so rows stack in the order initViews
     * creates them.
     */
    private void addToContainer(View view,int index) {
        if (index >= 0) {
            container.addView(view,index);
        } else {
            container.addView(view);
        }

    }

    /**
     * The view must contain R.id.line and R.id.spitbar. The 15dp indent changes the line's
     * existing layout params in place. Every call here passes false for the top split, so the
     * split bar always ends up hidden.
     */
    private void setSplitView(View view,boolean isShowLine,boolean isShowTopSplit) {
        final View lineView = view.findViewById(R.id.line);
        final View spitBar = view.findViewById(R.id.spitbar);
        if (isShowLine) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineView.getLayoutParams();
            params.leftMargin = DensityUtil.dip2px(15);
        }

        lineView.setVisibility(isShowLine ? View.VISIBLE : View.GONE);
        spitBar.setVisibility(isShowTopSplit ? View.VISIBLE : View.GONE);
    }


    @Override
    public void goodItemClick(OrderInfo data) {
        // A null item is ignored; otherwise the goods list opens from this holder's previewInfo,
        // not from data.
        if(data != null) {
            toGoodList();
        }
    }

    @Override
    public void onClick(View v) {
         // The ids match the listeners set in the constructor and in initViews.
         switch (v.getId()) {
             case R.id.lin_moreinfo:
                 show();
                 break;

             case R.id.linear_sub:
                 toGoodList();
                 break;

             case R.id.linear_top:
                 toGoodList();
                 break;
         }
    }

    private void toGoodList() {
        List<OrderGoodsInfo> orderGoodsInfos = previewInfo.getOrderGoodsInfos();
        String goodslist = "";
        // If serialization throws, goodslist stays empty and the activity still starts with that
        // empty extra.
        try {
            Gson gson = new Gson();
            goodslist = gson.toJson(orderGoodsInfos,  new TypeToken< List<OrderGoodsInfo> >()
            {}.getType());
        } catch (Exception ex){
            ex.printStackTrace();
        }
        Intent intent = new Intent(getContext(), OrderGoodsListActivity_.class);
        intent.putExtra("order_goods", goodslist);
        // Status and buy type travel as enum ordinals, so the receiver must map them back with the
        // same enum order; a null allow_evaluate is sent as false.
        intent.putExtra("order_status", previewInfo.getStatus().ordinal());
        intent.putExtra("allow_evaluate", previewInfo.getAllowEvaluate() == null ? false : previewInfo.getAllowEvaluate());
        intent.putExtra("buy_type", previewInfo.getBuyType().ordinal());
        getContext().startActivity(intent);
    }
}
