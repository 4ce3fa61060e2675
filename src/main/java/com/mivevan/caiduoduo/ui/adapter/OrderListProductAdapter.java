/*
 * Shows the orders of one payment as RecyclerView rows. Each row gets its store name, or a
 * delivery-date heading for next-day orders when there are several orders, plus a goods count, a
 * status text, a nested goods list from OrderGoodsListAdapter and at most one action button chosen
 * by order status. Row taps, button taps and taps on nested goods all return to this adapter.
 * onClick reads the OrderInfo stored in the tapped view's tag and either calls OrderHelper or
 * starts an activity, while goodItemClick and row taps both lead to toDetail. The PaymentOrderInfo
 * given to the constructor supplies the timestamp that every detail launch sends.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.helper.OrderHelper;
import com.mivevan.caiduoduo.ui.OrderGoodsListActivity_;
import com.mivevan.caiduoduo.ui.OrderInfoDetailActivity_;
import com.mivevan.caiduoduo.util.DateUtil;
import com.mivevan.caiduoduo.util.DensityUtil;
import com.mivevan.caiduoduo.util.SubmitTools;
import com.mivevan.caiduoduo.util.ToolsUtils;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.service.provide.trade.info.OrderGoodsInfo;
import com.mivevan.jiannong.service.provide.trade.info.OrderInfo;
import com.mivevan.jiannong.service.provide.trade.info.PaymentOrderInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One adapter instance is the click listener for every row, every button and every nested goods
 * list, so onClick must tell targets apart by view id and find the order through the view tag.
 */
public class OrderListProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener,
        OrderGoodsListAdapter.OrderGoodItemClickEvent {

    /**
     * setList copies elements into this list, so later changes to the caller's list do not reach
     * the adapter until setList is called again.
     */
    private List<OrderInfo> list = new ArrayList<>();
    private Context context;
    /**
     * Shared by all rows: toDetail reads its modify time, or its add time when there is none.
     */
    private PaymentOrderInfo paymentOrderInfo;
    private LayoutInflater inflater;

    public OrderListProductAdapter(Context ctx, PaymentOrderInfo orderInfo) {
        this.context = ctx;
        this.paymentOrderInfo = orderInfo;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The argument must not be null, because ArrayList.addAll throws on a null collection after
     * the old contents have already been cleared.
     */
    public void setList(List<OrderInfo> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent so it gets the parent's layout params, but
        // attachToRoot is false because RecyclerView attaches the view itself.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_product_info,
                parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            bindView((ItemViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holders are recycled, so every visibility, listener and tag is set again on each bind;
     * skipping any of these would leave the previous order's button or tag on the reused row.
     */
    private void bindView(final ItemViewHolder holder, int position) {
        final OrderInfo orderInfo = list.get(position);

        // Only the last row hides its divider; with three orders, positions 0 and 1 show the line
        // and position 2 hides it.
        if (position == (list.size()-1)) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }

        holder.tvStoreName.setText(orderInfo.getStoreName());
        // The heading is replaced only for next-day orders that share a payment with other orders
        // and have a delivery date. Dates are compared as yyyy-MM-dd strings, so the time of day
        // is ignored, and a delivery on the current date shows 今天 instead of the date.
        if (orderInfo.getBuyType() == BuyType.NEXT_DAY && list.size() > 1) {
            if (orderInfo.getDeliveryDate() != null) {
                String deliveryDate =
                        DateUtil.strTimeFormat(orderInfo.getDeliveryDate(), "yyyy-MM-dd");
                holder.tvStoreName.setText("配送日期: " + 
                        (DateUtil.
                                strTimeFormat(new Date(), "yyyy-MM-dd").
                                equals(deliveryDate) ? "今天" : deliveryDate) + " (" + orderInfo.getStoreName() + ")");
            }
        }
        // This counts goods entries, not quantities, so one entry with quantity 3 still shows 1件.
        holder.tvGoodsNum.setText(orderInfo.getOrderGoodsInfos().size() + "件");
        holder.tvStatus.setText(ToolsUtils.getOrderStatus(orderInfo));
        holder.itemRoot.setOnClickListener(this);
        // The tag is how onClick finds which order was tapped.
        holder.itemRoot.setTag(orderInfo);
        // Every action button is hidden first, so the status switch below only has to reveal at
        // most one of them.
        holder.btnRefundInfo.setVisibility(View.GONE);
        holder.btnRefund.setVisibility(View.GONE);
        holder.btnSeeEval.setVisibility(View.GONE);
        holder.btnEval.setVisibility(View.GONE);
        holder.btnComplete.setVisibility(View.GONE);
        holder.btnDel.setVisibility(View.GONE);
        holder.btnCancel.setVisibility(View.GONE);
        holder.btnRefundInfo.setOnClickListener(this);
        holder.btnRefund.setOnClickListener(this);
        holder.btnSeeEval.setOnClickListener(this);
        holder.btnEval.setOnClickListener(this);
        holder.btnComplete.setOnClickListener(this);
        holder.btnDel.setOnClickListener(this);
        holder.btnCancel.setOnClickListener(this);
        holder.btnRefundInfo.setTag(orderInfo);
        holder.btnRefund.setTag(orderInfo);
        holder.btnSeeEval.setTag(orderInfo);
        holder.btnEval.setTag(orderInfo);
        holder.btnComplete.setTag(orderInfo);
        holder.btnDel.setTag(orderInfo);
        holder.btnCancel.setTag(orderInfo);
        // The action bar starts visible, and each status case that offers no action hides it
        // again.
        holder.actLayout.setVisibility(View.VISIBLE);

        switch (orderInfo.getStatus()) {
            case UNPAID:
            case UNPACKED:
                // Cancelling is offered only when this payment contains more than one order; a
                // single unpaid or unpacked order gets no action bar at all.
                if (getItemCount() > 1) {
                    holder.btnCancel.setVisibility(View.VISIBLE);
                } else {
                    holder.actLayout.setVisibility(View.GONE);
                }
                break;
            case CANCEL:
                holder.btnDel.setVisibility(View.VISIBLE);
                break;
                case PAID:
                holder.actLayout.setVisibility(View.GONE);
                break;
            case REFUND:
                holder.actLayout.setVisibility(View.GONE);
                break;
            case SHIPPED:
                holder.btnComplete.setVisibility(View.VISIBLE);
                break;
            case COMPLETED:
                // 查看评价
                if (null != orderInfo.getEvaluationed() && true == orderInfo.getEvaluationed()) {
                    holder.btnSeeEval.setVisibility(View.VISIBLE);
                } else if (null != orderInfo.getAllowEvaluate() && true == orderInfo.getAllowEvaluate()) {
                    holder.btnEval.setVisibility(View.VISIBLE);
                } else {
                    holder.actLayout.setVisibility(View.GONE);
                }
                break;
            // Any status not listed above hides the action bar.
            default:
                holder.actLayout.setVisibility(View.GONE);
                break;
        }

        // Goods are shown through the nested RecyclerView in this bind path, so the hand-drawn
        // thumbnail strip stays hidden.
        holder.linear_sub.setVisibility(View.GONE);
        // A new nested adapter is built on every bind with this adapter as its click callback, so
        // goods taps come back through goodItemClick.
        OrderGoodsListAdapter adapter = new OrderGoodsListAdapter(context, this ,orderInfo, -1);
        FixLinearLayoutManager layoutManager = new FixLinearLayoutManager(context);
        holder.recyclerView.setLayoutManager(layoutManager);
        // Auto-measure lets the nested list size itself to its content, and turning off nested
        // scrolling leaves all scrolling to the outer list.
        holder.recyclerView.getLayoutManager().setAutoMeasureEnabled(true);
        holder.recyclerView.setAdapter(adapter);
        holder.recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * 绘制子菜单
     */
    private void drawChild(final ItemViewHolder holder, OrderInfo orderInfo) {
        // Orders with no goods or a null goods list are skipped entirely, leaving linear_sub as it
        // was.
        List<OrderGoodsInfo> list = orderInfo.getOrderGoodsInfos();
        if (null != list && !list.isEmpty()) {
            // This is the number of thumbnail slots; it becomes 4 only when the density check
            // below passes.
            int drawGoodsNumber = 5;
            DisplayMetrics metric = AppContext.getInstance().getBaseContext().getResources()
                    .getDisplayMetrics();
            float density = metric.density;
            if (density < 0f) {
                drawGoodsNumber = 4;
            }
            // 去除所有布局子项
            // 防止绘制混乱
            holder.linear_sub.removeAllViews();
            // 绘制指定数量的商品
            drawChildView(holder, orderInfo,drawGoodsNumber);
        }
    }

    /**
     * When the order has more goods than the cap allows, one slot goes to the more button. With a
     * cap of 5, seven goods draw four thumbnails plus the more button, while five goods draw all
     * five. With a cap of 4, six goods draw three thumbnails plus the more button.
     */
    private void drawChildView(final ItemViewHolder holder, OrderInfo orderInfo,int drawGoodsNumber) {
        List<OrderGoodsInfo> list = orderInfo.getOrderGoodsInfos();
        // This overwrites the plain count set in bindView with the 共N件 form.
        holder.tvGoodsNum.setText("共" + list.size() + "件");
        holder.tvStatus.setText(ToolsUtils.getOrderStatus(orderInfo));
        int goodsNumber = list.size();
        if (drawGoodsNumber == 4) {
            if (goodsNumber <= drawGoodsNumber) {
                drawChildGoods(holder, orderInfo, goodsNumber);
            } else {
                drawChildGoods(holder, orderInfo, drawGoodsNumber - 1);
                // 绘制查看更多按钮
                drawMoreGoods(holder);
            }
        } else if (drawGoodsNumber == 5) {
            if (goodsNumber <= drawGoodsNumber) {
                drawChildGoods(holder, orderInfo, goodsNumber);
            } else {
                drawChildGoods(holder, orderInfo, drawGoodsNumber - 1);
                // 绘制查看更多按钮
                drawMoreGoods(holder);
            }
        }
        holder.linear_sub.setVisibility(View.VISIBLE);
    }

    /**
     * 绘制查看更多按钮
     */
    private void drawMoreGoods(final ItemViewHolder holder) {
        // 加载布局文件为商品主视图
        View shopItemView = LayoutInflater.from(context).inflate(
                R.layout.shop_cart_body_recyclerview_item, null);
        // The goods item layout is reused here, with the image block and price hidden so that only
        // the more icon is left.
        RelativeLayout rel_img = (RelativeLayout) shopItemView.findViewById(R.id.rel_img);
        TextView csdj_cart_body2_recycleritem_price = (TextView) shopItemView
                .findViewById(R.id.csdj_cart_body2_recycleritem_price);
        ImageView image_more = (ImageView) shopItemView.findViewById(R.id.image_more);
        rel_img.setVisibility(View.GONE);
        csdj_cart_body2_recycleritem_price.setVisibility(View.GONE);
        image_more.setVisibility(View.VISIBLE);
        image_more.setImageResource(R.drawable.topbar_more);
        holder.linear_sub.addView(shopItemView, DensityUtil.dip2px(0.0F),
                DensityUtil.dip2px(0.0F));
    }

    /**
     * 绘制子类商品
     */
    private void drawChildGoods(final ItemViewHolder holder, OrderInfo orderInfo, int count) {
        // count must not exceed the list size; drawChildView keeps this by passing either the full
        // size or one less than the cap when the list is longer.
        List<OrderGoodsInfo> list = orderInfo.getOrderGoodsInfos();
        for (int i = 0; i < count; i++) {

            // 加载布局文件为商品主视图
            View shopItemView = LayoutInflater.from(context).inflate(
                    R.layout.shop_cart_body_recyclerview_item, null);

            ImageView csdj_cart_body2_recycleritem_icon = (ImageView) shopItemView
                    .findViewById(R.id.csdj_cart_body2_recycleritem_icon);
            RelativeLayout rel_img = (RelativeLayout) shopItemView.findViewById(R.id.rel_img);
            TextView csdj_cart_body2_recycleritem_price = (TextView) shopItemView
                    .findViewById(R.id.csdj_cart_body2_recycleritem_price);
            TextView tv_cart_recycleritem_num = (TextView) shopItemView.findViewById(R.id.tv_cart_recycleritem_num);
            TextView txt_no = (TextView) shopItemView.findViewById(R.id.txt_no);
            ImageView view = (ImageView) shopItemView.findViewById(R.id.image_tag);
            ImageView image_more = (ImageView) shopItemView.findViewById(R.id.image_more);

            // Visibility is set explicitly because the same layout also serves as the more button,
            // which shows image_more instead of the image block.
            rel_img.setVisibility(View.VISIBLE);
            image_more.setVisibility(View.GONE);

            OrderGoodsInfo goodsInfo = list.get(i);

            // Glide shows the default_act placeholder until the goods image has loaded.
            Glide.with(context).load(goodsInfo.getGoodsImage())
                    .placeholder(R.drawable.default_act)
                    .into(csdj_cart_body2_recycleritem_icon);

            txt_no.setVisibility(View.GONE);
            // The quantity badge appears only above 1; a quantity of 3 shows a red badge with "3",
            // and a quantity of 1 hides it.
            if (goodsInfo.getGoodsNum() > 1) {
                tv_cart_recycleritem_num.setVisibility(View.VISIBLE);
                tv_cart_recycleritem_num.setBackgroundResource(R.drawable.settlement_badge_view_redbg);
                tv_cart_recycleritem_num.setText(String.valueOf(goodsInfo.getGoodsNum()));
            } else {
                tv_cart_recycleritem_num.setVisibility(View.GONE);
            }

            // The stored price is passed as a string to ToolsUtils.fromFenToYuan, and the result
            // is prefixed with ￥.
            csdj_cart_body2_recycleritem_price.setText("￥" + ToolsUtils.fromFenToYuan(String.valueOf(goodsInfo.getGoodsPrice())));
            holder.linear_sub.addView(shopItemView);

        }

    }

    @Override
    public void goodItemClick(OrderInfo orderInfo) {
        if (orderInfo !=null) {
            toDetail(orderInfo);
        }
    }

    /**
     * Looks up each row view once so bindView can reach it without repeated findViewById calls.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemRoot;
        public RelativeLayout storeLy;
        public TextView tvStoreName;
        public TextView tvGoodsNum;
        public TextView tvStatus;
        public LinearLayout linear_sub;
        public RecyclerView recyclerView;
        public LinearLayout actLayout;
        public Button btnCancel;
        public Button btnRefundInfo;
        public Button btnRefund;
        public Button btnSeeEval;
        public Button btnEval;
        public Button btnComplete;
        public Button btnDel;
        /**
         * This is the divider under the row, hidden only on the last position.
         */
        public View lineView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemRoot = (LinearLayout) itemView.findViewById(R.id.itemRoot);
            storeLy= (RelativeLayout) itemView.findViewById(R.id.store_ly);
            tvStoreName = (TextView) itemView.findViewById(R.id.tv_store_name);
            tvGoodsNum = (TextView) itemView.findViewById(R.id.txt_good_num);
            tvStatus = (TextView) itemView.findViewById(R.id.txt_status);
            linear_sub = (LinearLayout) itemView.findViewById(R.id.linear_sub);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_product_goods);
            actLayout = (LinearLayout) itemView.findViewById(R.id.ly_act_layout);
            btnCancel = (Button) itemView.findViewById(R.id.btn_cancel);
            btnRefundInfo = (Button) itemView.findViewById(R.id.btn_to_refund_info);
            btnRefund = (Button) itemView.findViewById(R.id.btn_to_refund);
            btnSeeEval = (Button) itemView.findViewById(R.id.btn_SeeEvaluate);
            btnEval = (Button) itemView.findViewById(R.id.btn_gotoevaluate);
            btnComplete = (Button) itemView.findViewById(R.id.btn_Shipped);
            btnDel = (Button) itemView.findViewById(R.id.btn_delete);
            lineView = itemView.findViewById(R.id.line);
        }
    }

    @Override
    public void onClick(View v) {
        // 点击按钮避免跳转过快
        if (SubmitTools.canSubmit()) {
            int viewId = v.getId();
            switch (viewId) {
                case R.id.itemRoot:
                    // No null check is needed here because bindView always tags itemRoot with its
                    // order.
                    OrderInfo orderInfo1 = (OrderInfo) v.getTag();
                    toDetail(orderInfo1);
                    break;
                case R.id.btn_cancel:
                    if (v.getTag() != null) {
                        OrderInfo orderInfo = (OrderInfo) v.getTag();
                        // The cast requires the adapter to be built with an Activity context; any
                        // other Context throws ClassCastException here and in the delete and
                        // refund cases.
                        OrderHelper.getInstance().showCancelReason((Activity) context, String.valueOf(orderInfo.getId()), false);
                    }
                    break;
                case R.id.btn_delete:
                    if (v.getTag() != null) {
                        OrderInfo orderInfo = (OrderInfo) v.getTag();
                        OrderHelper.getInstance().delOrRecoveryOrder((Activity) context, orderInfo.getId(), false);
                    }
                    break;
                case R.id.btn_to_refund:
                    if (v.getTag() != null) {
                        OrderInfo orderInfo = (OrderInfo) v.getTag();
                        // The refund dialog receives the order's total amount along with its id.
                        OrderHelper.getInstance().showRefundReason((Activity) context, orderInfo.getId(), orderInfo.getTotalAmount());
                    }
                    break;
                case R.id.btn_SeeEvaluate:
                // Both evaluation buttons open the same goods list screen. The receiving screen
                // gets the status and the evaluate flag and works out from them whether to show
                // evaluation or to allow it.
                case R.id.btn_gotoevaluate:
                    if (v.getTag() != null) {
                        OrderInfo orderInfo = (OrderInfo) v.getTag();
                        // 评价OR查看评价 -> 查看评价
                        List<OrderGoodsInfo> goodsInfos = orderInfo.getOrderGoodsInfos();
                        String goodsInfosJson = "";
                        try {
                            Gson gson = new Gson();
                            // The TypeToken keeps the generic List<OrderGoodsInfo> type for Gson.
                            // If serialisation throws, an empty string is sent instead of the
                            // goods.
                            goodsInfosJson = gson.toJson(goodsInfos
                                    , new TypeToken<List<OrderGoodsInfo>>() {
                                    }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent intent =new Intent (context, OrderGoodsListActivity_.class);
                        intent.putExtra("order_goods", goodsInfosJson);
                        // Status and buy type are sent as enum ordinals, so the receiver has to
                        // decode them with the same enum order; reordering the enum constants
                        // would change what these numbers mean.
                        intent.putExtra("order_status", orderInfo.getStatus().ordinal());
                        intent.putExtra("allow_evaluate",
                            orderInfo.getAllowEvaluate() == null ? false : orderInfo.getAllowEvaluate());
                        intent.putExtra("buy_type", orderInfo.getBuyType().ordinal());
                        context.startActivity(intent);
                    }
                    break;
                case R.id.btn_Shipped:
                    if (v.getTag() != null) {
                        OrderInfo orderInfo = (OrderInfo) v.getTag();
                        // Unlike the other OrderHelper calls, this one takes the plain context, so
                        // it needs no Activity cast.
                        OrderHelper.getInstance().completeOrder(context, orderInfo.getId(), false);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void toDetail(OrderInfo orderInfo) {
        Intent intent =new Intent (context, OrderInfoDetailActivity_.class);
        Bundle bundle =new Bundle();
        bundle.putLong("order_id", orderInfo.getId());
        // The modify time falls back to the add time when it is null, which means addTime must be
        // non-null in that case. Both values are sent as epoch milliseconds from Date.getTime.
        bundle.putLong("modify_time", paymentOrderInfo.getModifyTime() == null ? paymentOrderInfo.getAddTime().getTime() : paymentOrderInfo.getModifyTime().getTime());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
