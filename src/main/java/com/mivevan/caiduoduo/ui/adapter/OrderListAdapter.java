/*
 * A RecyclerView adapter that shows one card per PaymentOrderInfo. bindView fills in the date, the
 * status, one deduction row per payment, the totals, the frozen balance and a nested product list,
 * and chooses which of the cancel and pay buttons to show from the buy type, the sub-order count
 * and the status. Both buttons carry their PaymentOrderInfo as a tag and share this adapter as
 * click listener, so onClick reads the tag back to open the cancel-reason dialog or start
 * OrderPayActivity_. For next-day orders with an unpacked sub-order, both the pay label and the
 * payment screen use the referenced payment order instead.
 */
package com.mivevan.caiduoduo.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.helper.OrderHelper;
import com.mivevan.caiduoduo.ui.OrderPayActivity_;
import com.mivevan.caiduoduo.util.DateUtil;
import com.mivevan.caiduoduo.util.SubmitTools;
import com.mivevan.caiduoduo.util.ToolsUtils;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.enums.PaymentOrderStatus;
import com.mivevan.jiannong.service.provide.trade.info.OrderGoodsInfo;
import com.mivevan.jiannong.service.provide.trade.info.OrderInfo;
import com.mivevan.jiannong.service.provide.trade.info.PaymentInfo;
import com.mivevan.jiannong.service.provide.trade.info.PaymentOrderInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter is itself the click listener for every card's buttons, so the clicked order comes
 * from the button's tag, not from an adapter position.
 */
public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * onClick casts this to Activity for the cancel dialog, so the adapter must be built with an
     * Activity context.
     */
    private Context context;

    /**
     * Held by reference; getItemCount treats null as zero items, so bindView is never reached for
     * a null list.
     */
    private List<PaymentOrderInfo> list;

    /**
     * Used only by setDeduction to inflate payment rows.
     */
    private LayoutInflater inflater;
    public OrderListAdapter(Context context, List<PaymentOrderInfo> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new ItemViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.order_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Only ItemViewHolder is ever created, so this check always passes for holders from
        // onCreateViewHolder.
        if (holder instanceof ItemViewHolder) {
            bindView((ItemViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout itemRoot;
        public RelativeLayout orderHeaderLy;
        public TextView tvOrderTime;
        public TextView tvOrderStatus;

        public RecyclerView recyclerView;

        public TextView tvOrderNum;
        public TextView tvOrderPrice;

        public TextView tvFrozenMoney;

        public LinearLayout actLayout;
        public Button btnCancel;
        public Button btnPay;

        public LinearLayout deductionLayout;
        public ItemViewHolder(View itemView) {
            super(itemView);
            itemRoot = (LinearLayout) itemView.findViewById(R.id.itemRoot);
            orderHeaderLy = (RelativeLayout) itemView.findViewById(R.id.order_header_ly);
            tvOrderTime = (TextView) itemView.findViewById(R.id.tv_order_time);
            tvOrderStatus = (TextView) itemView.findViewById(R.id.tv_order_status);

            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_product_content);

            tvOrderNum = (TextView) itemView.findViewById(R.id.txt_order_num);
            tvOrderPrice = (TextView) itemView.findViewById(R.id.total_price);

            tvFrozenMoney = (TextView) itemView.findViewById(R.id.frozen_money);

            actLayout = (LinearLayout) itemView.findViewById(R.id.ly_act_layout);
            btnCancel = (Button) itemView.findViewById(R.id.btn_cancel);
            btnPay = (Button) itemView.findViewById(R.id.btn_gotopay);

            deductionLayout = (LinearLayout) itemView.findViewById(R.id.deduction_layout);
        }
    }

    /**
     * Binds one payment order: totals from its sub-orders, button visibility, status text,
     * deduction rows, pay label, date, count, price, frozen balance, then the nested product list.
     */
    private void bindView(ItemViewHolder itemHolder, int position) {
        PaymentOrderInfo paymentOrderInfo = list.get(position);
        Gson gson = new Gson();
        // Serializes the whole order to JSON and prints it to standard output on every bind.
        System.out.println(gson.toJson(paymentOrderInfo,new TypeToken<PaymentOrderInfo>(){}.getType()));

        List<OrderGoodsInfo> orderGoodsInfos = null;
        int orderGoodsNum = 0;
        int amount = paymentOrderInfo.getAmount();
        Date delDate = null;
        OrderInfo orderInfo = null;
        boolean anyUnpacked = false;
        // Goods counts are summed across sub-orders; for sub-orders with 3 and 2 goods,
        // orderGoodsNum ends at 5. orderInfo and delDate keep only the last sub-order's values,
        // which later code relies on only when there is exactly one sub-order.
        for(int i=0; i<paymentOrderInfo.getOrderInfos().size(); i++) {
            orderInfo = paymentOrderInfo.getOrderInfos().get(i);
            orderGoodsInfos = orderInfo.getOrderGoodsInfos();
            delDate = orderInfo.getDeliveryDate();
            orderGoodsNum += orderGoodsInfos.size();
            // packed must be explicitly false; a null packed value does not count as unpacked.
            if(orderInfo.getPacked() != null && !orderInfo.getPacked()) anyUnpacked = true;
        }


        // Visibility, listeners and tags are reset on every bind because holders are recycled;
        // otherwise a button shown for an earlier order would remain on this one.
        itemHolder.actLayout.setVisibility(View.VISIBLE);
        itemHolder.btnCancel.setVisibility(View.GONE);
        itemHolder.btnPay.setVisibility(View.GONE);
        itemHolder.btnCancel.setOnClickListener(this);
        itemHolder.btnPay.setOnClickListener(this);
        itemHolder.btnCancel.setTag(paymentOrderInfo);
        itemHolder.btnPay.setTag(paymentOrderInfo);

        // A single sub-order picks its buttons by buy type; several sub-orders only ever get the
        // pay button.
        if(paymentOrderInfo.getOrderInfos().size() == 1) {
            if(paymentOrderInfo.getBuyType() == BuyType.NEXT_DAY) {
                // Next-day orders switch on the sub-order's status, the others on the payment
                // order's status.
                switch (orderInfo.getStatus()) {
                    case UNPAID:
                        itemHolder.btnPay.setVisibility(View.VISIBLE);
                        // An unpaid next-day sub-order can also be cancelled only when packed is
                        // explicitly false.
                        if(orderInfo.getPacked() != null && !orderInfo.getPacked()) {
                            itemHolder.btnCancel.setVisibility(View.VISIBLE);
                        }
                        break;
                    case UNPACKED:
                        itemHolder.btnCancel.setVisibility(View.VISIBLE);
                        break;
                    default:
                        // Any other status hides the whole action row, not just the buttons.
                        itemHolder.actLayout.setVisibility(View.GONE);
                        break;
                }
            } else {
                switch (paymentOrderInfo.getStatus()) {
                    case UNPAID:
                    case PARTIALPAYMENT:
                        itemHolder.btnPay.setVisibility(View.VISIBLE);
                        itemHolder.btnCancel.setVisibility(View.VISIBLE);
                        break;
                    default:
                        itemHolder.actLayout.setVisibility(View.GONE);
                        break;
                }
            }
        } else {
            switch (paymentOrderInfo.getStatus()) {
                case UNPAID:
                case PARTIALPAYMENT:
                    itemHolder.btnPay.setVisibility(View.VISIBLE);
                    break;
                default:
                    itemHolder.actLayout.setVisibility(View.GONE);
                    break;
            }
        }
        // 设置订单状态
        itemHolder.tvOrderStatus.setText(ToolsUtils.getPaymentOrderStatus(paymentOrderInfo.getStatus()));

        // Old rows are removed first since a recycled holder still has the previous order's rows.
        // A cancelled order skips the block below, so its layout is emptied but keeps whatever
        // visibility the previous bind left.
        itemHolder.deductionLayout.removeAllViews();
        if(paymentOrderInfo.getStatus() != PaymentOrderStatus.CANCEL) {
            List<Map<String, Object>> paymentone = new ArrayList<Map<String, Object>>();
            List<PaymentInfo> paymentInfoList = paymentOrderInfo.getPaymentInfoList();
            // Each payment becomes a title/amount map; with no payments the deduction layout is
            // hidden.
            if (paymentInfoList != null && paymentInfoList.size() > 0) {
                for (PaymentInfo p : paymentInfoList) {
                    Map<String, Object> pp = new HashMap<String, Object>();
                    pp.put("title", p.getPaymentMethod().getDesc());
                    pp.put("amount", p.getAmount());
                    paymentone.add(pp);
                }
            }
            if (paymentone.size() == 0) {
                itemHolder.deductionLayout.setVisibility(View.GONE);
            } else {
                itemHolder.deductionLayout.setVisibility(View.VISIBLE);
                for (Map<String, Object> m : paymentone) {
                    itemHolder.deductionLayout.addView(setDeduction((String) m.get("title"), (Integer) m.get("amount")));
                }
            }
        }

        // The amount still owed is the total minus the paid amount, with null paid as 0: total
        // 5000 and paid 2000 give 3000.
        int payAmount = amount - (paymentOrderInfo.getPaidAmount() == null ? 0 : paymentOrderInfo.getPaidAmount());
        // A next-day order with an unpacked sub-order shows the referenced payment order's full
        // amount instead, if that order exists.
        if(paymentOrderInfo.getBuyType()==BuyType.NEXT_DAY && anyUnpacked) {
            PaymentOrderInfo refPaymentInfo = paymentOrderInfo.getRefPaymentOrder();
            if(refPaymentInfo != null)
                payAmount = refPaymentInfo.getAmount();
        }
        // Uses the same amount that onClick sends for the non-referenced cases.
        itemHolder.btnPay.setText("立即支付(￥"+ToolsUtils.fromFenToYuan(String.valueOf(payAmount))+")");

        // 下单时间
        if(paymentOrderInfo.getBuyType()==BuyType.NEXT_DAY) {
            // With one sub-order the delivery date is shown; dates are compared as formatted
            // year-month-day strings, and a match with today's date shows "今天".
            if(paymentOrderInfo.getOrderInfos().size() == 1) {
                String strDelDate = DateUtil.strTimeFormat(delDate, "yyyy-MM-dd");
                itemHolder.tvOrderTime.setText("配送日期: " + ((DateUtil.strTimeFormat(new Date(), "yyyy-MM-dd").equals(strDelDate)) ? "今天" : strDelDate));
            } else {
                // A next-day order with several sub-orders shows its add date, without the
                // delivery-date prefix.
                String strPayeDate = DateUtil.strTimeFormat(paymentOrderInfo.getAddTime(), "yyyy-MM-dd");
                itemHolder.tvOrderTime.setText(((DateUtil.strTimeFormat(new Date(), "yyyy-MM-dd").equals(strPayeDate)) ? "今天" : strPayeDate));
            }
        } else {
            // Every other buy type shows the add date, with the same today check.
            String strPayeDate = DateUtil.strTimeFormat(paymentOrderInfo.getAddTime(), "yyyy-MM-dd");
            itemHolder.tvOrderTime.setText(((DateUtil.strTimeFormat(new Date(), "yyyy-MM-dd").equals(strPayeDate)) ? "今天" : strPayeDate));
        }

        // 商品总数量
        itemHolder.tvOrderNum.setText(String.format(context.getString(R.string.order_num), orderGoodsNum));
        // 订单总金额
        itemHolder.tvOrderPrice.setText("￥" + ToolsUtils.fromFenToYuan(String.valueOf(paymentOrderInfo.getAmount())));

        // 已冻结的金额
        if(paymentOrderInfo.getFrozenMoney() != null && paymentOrderInfo.getFrozenMoney() > 0) {
            // Shown only when the frozen amount is non-null and positive; otherwise hidden so a
            // recycled holder does not keep the earlier text.
            itemHolder.tvFrozenMoney.setVisibility(View.VISIBLE);
            itemHolder.tvFrozenMoney.setText("(已冻结余额￥"+ToolsUtils.fromFenToYuan(String.valueOf(paymentOrderInfo.getFrozenMoney()))+")");
        } else {
            itemHolder.tvFrozenMoney.setVisibility(View.GONE);
        }

        // 设置订单的商品
        OrderListProductAdapter productAdapter = new OrderListProductAdapter(context, paymentOrderInfo);
        // A fresh product adapter and layout manager are built on each bind, so the nested list
        // always belongs to the bound order.
        FixLinearLayoutManager fixLinearLayoutManager = new FixLinearLayoutManager(context);
        itemHolder.recyclerView.setLayoutManager(fixLinearLayoutManager);
        // Auto-measure lets the inner list size itself to its content, and nested scrolling is off
        // so the outer list handles scrolling.
        itemHolder.recyclerView.getLayoutManager().setAutoMeasureEnabled(true);
        itemHolder.recyclerView.setAdapter(productAdapter);
        itemHolder.recyclerView.setNestedScrollingEnabled(false);
        // The sub-orders are handed over after the adapter is attached.
        productAdapter.setList(paymentOrderInfo.getOrderInfos());
    }

    /**
     * Inflated with a null parent; the row is attached when bindView adds it to the deduction
     * layout. The money is shown with a minus sign as a deduction.
     */
    private View setDeduction(String title, int money) {
        View v = inflater.inflate(R.layout.order_payment_info_view,null);
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        TextView tvMony = (TextView) v.findViewById(R.id.tv_money);

        tvTitle.setText(title);
        tvMony.setText("-￥"+ToolsUtils.fromFenToYuan(String.valueOf(money)));
        return v;
    }

    @Override
    public void onClick(View view) {
        // Clicks act only when SubmitTools.canSubmit() returns true.
        if (SubmitTools.canSubmit()) {
            switch (view.getId()) {
                case R.id.btn_cancel://申请取消
                    if(view.getTag()!=null){
                        PaymentOrderInfo info= (PaymentOrderInfo) view.getTag();
                        // Passes the payment order's sn and the flag true to the shared
                        // cancel-reason dialog.
                        OrderHelper.getInstance().showCancelReason((Activity)context,info.getSn(),true);
                    }
                    break;
                case R.id.btn_gotopay:
                    if(view.getTag()!=null){
                        PaymentOrderInfo info= (PaymentOrderInfo) view.getTag();
                        // Next-day orders repeat bindView's unpacked check, so the screen pays the
                        // same amount the button showed.
                        if(info.getBuyType() == BuyType.NEXT_DAY) {
                            List<OrderInfo> orderInfoList = info.getOrderInfos();
                            // As in bindView, this marks the order unpacked if any sub-order has
                            // packed explicitly false.
                            boolean isUnpacked = false;
                            for (OrderInfo orderInfo:orderInfoList ) {
                                if(orderInfo.getPacked() != null && !orderInfo.getPacked()) {
                                    isUnpacked = true;
                                    break;
                                }
                            }
                            // When unpacked, the payment screen gets the referenced order's sn and
                            // full amount, with no countdown and is_recharge set. Without a
                            // referenced order, the click does nothing.
                            if(isUnpacked) {
                                PaymentOrderInfo refPaymentInfo = info.getRefPaymentOrder();
                                if(refPaymentInfo != null) {
                                    int total_amount = refPaymentInfo.getAmount();
                                    Intent intent = new Intent(context, OrderPayActivity_.class);
                                    intent.putExtra("sn", refPaymentInfo.getSn());
                                    intent.putExtra("total_amount", total_amount);
                                    // order_time is sent as epoch milliseconds of the payment
                                    // order's add time, even when the referenced order is the one
                                    // being paid.
                                    intent.putExtra("order_time", info.getAddTime().getTime());
                                    intent.putExtra("show_countdown", false);
                                    intent.putExtra("is_recharge", true);
                                    context.startActivity(intent);
                                }
                            } else {
                                // The amount owed is computed as in bindView: total 5000 and paid
                                // 2000 send 3000, with a countdown shown.
                                int total_amount = info.getAmount();
                                total_amount -= (info.getPaidAmount()!=null?info.getPaidAmount():0);
                                Intent intent = new Intent(context, OrderPayActivity_.class);
                                intent.putExtra("sn", info.getSn());
                                intent.putExtra("total_amount", total_amount);
                                intent.putExtra("order_time", info.getAddTime().getTime());
                                intent.putExtra("show_countdown", true);
                                context.startActivity(intent);
                            }
                        } else {
                            // Every other buy type uses the same remaining-amount payment as the
                            // packed next-day case.
                            int total_amount = info.getAmount();
                            total_amount -= (info.getPaidAmount()!=null?info.getPaidAmount():0);
                            Intent intent = new Intent(context, OrderPayActivity_.class);
                            intent.putExtra("sn", info.getSn());
                            intent.putExtra("total_amount", total_amount);
                            intent.putExtra("order_time", info.getAddTime().getTime());
                            intent.putExtra("show_countdown", true);
                            context.startActivity(intent);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
