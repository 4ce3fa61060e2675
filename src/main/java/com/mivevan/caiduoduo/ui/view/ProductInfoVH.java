/*
 * Builds the order-settlement block for one store from a StoreOrderPreviewInfo and an
 * OrderPreviewStatInfo. The constructor looks up views in rootView and calls initViews, which
 * fills the goods list and then appends money rows to the container in a fixed order: goods,
 * delivery, promotion, discount, balance, coupon, buyer note and total. setProductViewForSingle
 * later refills those rows from a new preview. setInTotal recomputes the stored prices from
 * goodsMoneyVH, deliverMoneyVH and previewInfo. Rows are created only in initViews, so a refresh
 * can update a row but never add one.
 */
package com.mivevan.caiduoduo.ui.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.ui.adapter.FixLinearLayoutManager;
import com.mivevan.caiduoduo.ui.adapter.OrderGoodsListAdapter;
import com.mivevan.caiduoduo.util.DateUtil;
import com.mivevan.caiduoduo.util.DensityUtil;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.ToolsUtils;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherMemberInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreInfo;
import com.mivevan.jiannong.service.provide.trade.info.OrderGoodsInfo;
import com.mivevan.jiannong.service.provide.trade.info.OrderPreviewStatInfo;
import com.mivevan.jiannong.service.provide.trade.info.StoreOrderPreviewInfo;

import java.math.BigDecimal;
import java.util.List;

public  class ProductInfoVH  {

        /**
         * Converted result of previewInfo.getTotalAmount(), set by setInTotal and read through
         * getStoreOrderPrice.
         */
        private float storeOrderPrice;
        /**
         * Difference between the goods-plus-delivery total and storeOrderPrice, set by setInTotal.
         */
        private float storeRealityPrice;
        private CouStoreVH couStoreVH;
        private OrderMarkVH orderMarkVH;
        private TextView tvStoreName;
        private TextView txt_order_num;
        private RecyclerView recyclerView;
        private LinearLayout container;
        private MoneyInfoVH goodsMoneyVH,deliverMoneyVH;
        private MoneyInfoVH promotionMoneyVH;
        /**
         * Plain inflated row rather than a MoneyInfoVH; its title and amount are written straight
         * into tv_title and tv_money.
         */
        private View offsetMoneyVH;
        private View remainBalanceVH;
        private StoreMoneyInTotalVH inTotalVH;
        private TextView tvDeliveryTime;
        private BuyType buyType;

        private StoreOrderPreviewInfo previewInfo;
        private OrderPreviewStatInfo statInfo;
        private  Activity activity;
        private View rootView;
        private RelativeLayout deliveryTimeLy;


        /**
         * previewInfo must be non-null because its buy type and store info are read at once.
         * statInfo is dereferenced on the NEXT_DAY paths.
         */
        public ProductInfoVH(Activity activity, View rootView, StoreOrderPreviewInfo previewInfo, OrderPreviewStatInfo statInfo) {
            this.activity=activity;
            this.rootView=rootView;
            this.previewInfo = previewInfo;
            this.statInfo = statInfo;
            this.tvStoreName = (TextView)rootView.findViewById(R.id.tv_store_name);
            this.container=(LinearLayout)rootView.findViewById(R.id.product_info_container);
            this.tvDeliveryTime=(TextView)rootView.findViewById(R.id.tv_delivery_time);
            this.txt_order_num=(TextView)rootView.findViewById(R.id.txt_order_num);
            this.recyclerView=(RecyclerView) rootView.findViewById(R.id.product_recycler);
            this.deliveryTimeLy=(RelativeLayout)rootView.findViewById(R.id.delivertime_ly);
            this.buyType=previewInfo.getBuyType();
            initViews();
        }

        private void initViews() {
            StoreInfo info=this.previewInfo.getStoreInfo();
            tvStoreName.setText(info.getName());


            deliveryTimeLy.setVisibility(this.buyType == BuyType.NEXT_DAY?View.VISIBLE:View.GONE);
            if(buyType== BuyType.NEXT_DAY){
                deliveryTimeLy.setVisibility(View.VISIBLE);
                // A null delivery date leaves the text empty instead of calling DateUtil.
                tvDeliveryTime.setText(this.statInfo.getDeliveryDate()!=null ? DateUtil.strTimeFormat(this.statInfo.getDeliveryDate(), "yyyy-MM-dd"):"");


            }else{
                deliveryTimeLy.setVisibility(View.GONE);
            }

            // The goods list is drawn before any money row is appended, and the rows are added
            // below it.
            drawChild();
            //商品金额
            goodsMoneyVH = new MoneyInfoVH(LayoutInflater.from(getContext()).inflate(R.layout.settlement_money_info_view, null));
            goodsMoneyVH.setTitle("商品金额");
            addToContainer(goodsMoneyVH.getRootView(), -1);
            setSplitView(goodsMoneyVH.getRootView(), true, false);
            // 配送费
            deliverMoneyVH = new MoneyInfoVH(LayoutInflater.from(getContext()).inflate(R.layout.settlement_money_info_view, null));
            deliverMoneyVH.setTitle("配送费");
            addToContainer(deliverMoneyVH.getRootView(), -1);
            setSplitView(deliverMoneyVH.getRootView(), true, false);
            // The delivery row is still created and its amount still counts in setInTotal. For
            // virtual orders it is only hidden.
            if(buyType== BuyType.VIRTUAL){
                // 虚拟订单不显示配送费
                deliverMoneyVH.getRootView().setVisibility(View.GONE);
            }
            //优惠（部分商品）
            Integer promotionAmount=this.previewInfo.getPromotionAmount();
            // The promotion row exists only when the amount is strictly positive at construction.
            // Null, zero or negative values leave promotionMoneyVH null for the life of this
            // object.
            if(promotionAmount !=null && promotionAmount>0){
                promotionMoneyVH = new MoneyInfoVH(LayoutInflater.from(getContext()).inflate(R.layout.settlement_money_info_view, null));
                promotionMoneyVH.setTitle(Strings.isNullOrEmpty(this.previewInfo.getPromotionDesc()) ? "商品优惠" : this.previewInfo.getPromotionDesc());
                promotionMoneyVH.setMoneyInfoTextColor(R.color.salmon);
                addToContainer(promotionMoneyVH.getRootView(), -1);
                setSplitView(promotionMoneyVH.getRootView(), true, false);
            }
            // 订单减免
            Integer offsetAmount=this.previewInfo.getDiscountAmount();
            // Unlike the promotion check, any non-zero discount creates the row, negative ones
            // included.
            if(offsetAmount!=null && offsetAmount!=0){
                offsetMoneyVH = LayoutInflater.from(getContext()).inflate(R.layout.settlement_money_info_view, null);
                addToContainer(offsetMoneyVH, -1);
                setSplitView(offsetMoneyVH, true, false);
            }
            // 使用余额
            if(buyType== BuyType.NEXT_DAY){
                Integer remainBalance = this.statInfo.getCurrAvailableMoney();
                // The balance row exists only for NEXT_DAY orders whose available money is
                // non-null and non-zero.
                if (remainBalance!=null && remainBalance !=0){
                    remainBalanceVH = LayoutInflater.from(getContext()).inflate(R.layout.settlement_money_info_view, null);
                    addToContainer(remainBalanceVH, -1);
                    setSplitView(remainBalanceVH, true, false);
                }
            }
            couStoreVH = new CouStoreVH(LayoutInflater.from(getContext()).inflate(R.layout.settlement_cou_store_view, null), previewInfo.getStoreInfo().getId());
            couStoreVH.setCouponList(previewInfo.getVoucherInfos(), previewInfo.getVouchers());
            couStoreVH.setUsedCoupon(previewInfo.getUseVoucherMember());
            addToContainer(couStoreVH.getRootView(), -1);
            setSplitView(couStoreVH.getRootView(), true, false);
            // 买家留言
            orderMarkVH = new OrderMarkVH(LayoutInflater.from(getContext()).inflate(R.layout.settlement_ordermark_view, null));
            addToContainer(orderMarkVH.getRootView(), -1);
            setSplitView(orderMarkVH.getRootView(), true, false);
            // The buyer-note row is built but starts hidden. setOrderMarkVisible shows it.
            orderMarkVH.getRootView().setVisibility(View.GONE);
            // 合计
            inTotalVH = new StoreMoneyInTotalVH(LayoutInflater.from(getContext()).inflate(R.layout.settlement_store_in_total_view, null));
            addToContainer(inTotalVH.getRootView(), -1);
            setSplitView(inTotalVH.getRootView(), true, false);

            // Fills every row created above with amounts. setInTotal must run after goodsMoneyVH
            // and deliverMoneyVH exist, because it reads them without a null check.
            setProductViewForSingle(previewInfo);
            setInTotal();
    }



        /**
         * Does nothing when the coupon row is absent. Otherwise it updates the coupon row and
         * recomputes the totals, which are derived from the goods and delivery rows and the
         * preview total.
         */
        public void setUsedCoupon(VoucherMemberInfo voucherInfo){
            if(couStoreVH!=null){
                couStoreVH.setUsedCoupon(voucherInfo);
                setInTotal();
            }
        }

        public void show(){

        }

        public void hide(){

        }


        /**
         * Replaces previewInfo and refreshes only the rows that exist. It can be called again with
         * a newer preview for the same store.
         */
        public void setProductViewForSingle(StoreOrderPreviewInfo previewInfo) {
            this.previewInfo = previewInfo;
            Integer totalPrice = previewInfo.getTotalPrice();
            if (goodsMoneyVH != null) {
                goodsMoneyVH.setMoney(totalPrice);
                goodsMoneyVH.setMoneyInfo("￥" + ToolsUtils.fromFenToYuan(String.valueOf(totalPrice)));
                goodsMoneyVH.setMoney(totalPrice);
            }
            if (deliverMoneyVH != null) {
                Integer shippingFee = previewInfo.getShippingFee();
                // A null or zero fee shows the free-shipping text and stores 0, so it adds nothing
                // to totalFee in setInTotal.
                if (shippingFee != null && shippingFee !=0) {
                    deliverMoneyVH.setMoneyInfoTextColor(R.color.salmon);
                    deliverMoneyVH.setMoneyInfo("+￥" + ToolsUtils.fromFenToYuanStr(shippingFee));
                    deliverMoneyVH.setMoney(shippingFee);
                } else {
                    deliverMoneyVH.setMoneyInfoTextColor(R.color.floor_1_6_5);
                    deliverMoneyVH.setMoneyInfo("免运费");
                    deliverMoneyVH.setMoney(0);
                }
            }
            if (promotionMoneyVH != null) {
                Integer promotionAmount = previewInfo.getPromotionAmount();
                if (promotionAmount != null && promotionAmount > 0) {
                    promotionMoneyVH.setMoneyInfo("-￥" + ToolsUtils.fromFenToYuanStr(promotionAmount));
                    promotionMoneyVH.setMoney(promotionAmount);
                    promotionMoneyVH.setShowMemo(previewInfo.getPromotionDesc());
                }
            }
            if (offsetMoneyVH != null) {
                Integer offsetAmount = previewInfo.getDiscountAmount();
                String offsetReason = previewInfo.getDiscountDesc();
                TextView tvOffsetReason = (TextView) offsetMoneyVH.findViewById(R.id.tv_title);
                TextView tvOffsetAmount = (TextView) offsetMoneyVH.findViewById(R.id.tv_money);
                tvOffsetReason.setText(offsetReason);
                // A null discount is shown as 0 rather than skipped.
                tvOffsetAmount.setText("-￥" + ToolsUtils.fromFenToYuanStr(offsetAmount == null ? 0 : offsetAmount.intValue()));
                tvOffsetAmount.setTextColor(getContext().getResources().getColor(R.color.salmon));
            }
            if (remainBalanceVH != null) {
                // statInfo is never replaced. The amount is therefore the same value that was
                // non-null and non-zero when the row was created, so the intValue call cannot meet
                // null.
                Integer remainBalance = this.statInfo.getCurrAvailableMoney();
                TextView tvRemainBalanceReason = (TextView) remainBalanceVH.findViewById(R.id.tv_title);
                TextView tvRemainBalanceAmount = (TextView) remainBalanceVH.findViewById(R.id.tv_money);
                tvRemainBalanceReason.setText("使用余额");
                tvRemainBalanceAmount.setText("-￥" + ToolsUtils.fromFenToYuanStr(remainBalance.intValue()));
                tvRemainBalanceAmount.setTextColor(getContext().getResources().getColor(R.color.salmon));
            }
            if (couStoreVH != null) {
                couStoreVH.setCouponList(previewInfo.getVoucherInfos(), previewInfo.getVouchers());
                couStoreVH.setUsedCoupon(previewInfo.getUseVoucherMember());
            }
            setInTotal();
        }

        /**
         * previewInfo.getTotalAmount() must be non-null, or intValue throws.
         */
        private void setInTotal() {
            float totalFee = ToolsUtils.fromFenToYuan(goodsMoneyVH.getMoney()) + ToolsUtils.fromFenToYuan(deliverMoneyVH.getMoney());
            storeOrderPrice = ToolsUtils.fromFenToYuan(previewInfo.getTotalAmount().intValue());
            // The floats go through their decimal string form so that the subtraction works on the
            // digits as printed. For example, if goods converts to 30.0, delivery to 5.0 and the
            // total amount to 32.5, then totalFee is 35.0 and storeRealityPrice is 2.5.
            BigDecimal b1 = new BigDecimal(Float.toString(totalFee));
            BigDecimal b2 = new BigDecimal(Float.toString(storeOrderPrice));
            storeRealityPrice = b1.subtract(b2).floatValue();
            if (inTotalVH != null) {
                // Both values are shown with exactly two decimals, for example 35.0 becomes
                // ￥35.00.
                inTotalVH.setTotalMoney("￥" + String.format("%.2f", totalFee));
                inTotalVH.setRealityMoney("￥" + String.format("%.2f", storeOrderPrice));
            }
        }

        public float getStoreOrderPrice() {
            return storeOrderPrice;
        }

        public float getStoreRealityPrice() {
            return storeRealityPrice;
        }

        public void setOrderMarkVisible(boolean isShow) {
            // orderMarkVH is always created in initViews, so this is safe to call after
            // construction.
            orderMarkVH.getRootView().setVisibility(isShow ? View.VISIBLE : View.GONE);
        }

        public String getOrderMark() {
            // Returns null when there is no note row. Otherwise it returns the memo text.
            return orderMarkVH == null ? null : orderMarkVH.getMemo();
        }

        public Context getContext() {
            return rootView.getContext();
        }

        public View getRootView() {
            return rootView;
        }

        public StoreOrderPreviewInfo getPreviewInfo() {
            return previewInfo;
        }





        // 商品总数及商品列表
        private void drawChild(){
            List<OrderGoodsInfo> lst = previewInfo.getGoodsInfos();
            // A null or empty goods list leaves the count text and the recycler untouched.
            if(lst != null && !lst.isEmpty()){
                int num = lst.size();
                txt_order_num.setText("共"+num+"件");

                OrderGoodsListAdapter goodsListAdapter = new OrderGoodsListAdapter(getContext(), lst, -1
                        , previewInfo.getBuyType());
                FixLinearLayoutManager fixLinearLayoutManager = new FixLinearLayoutManager(getContext());
                recyclerView.setLayoutManager(fixLinearLayoutManager);
                // Auto-measure lets the list size itself to its items, and nested scrolling is
                // disabled below. Together these let the list sit inside an outer scrolling layout
                // without scrolling on its own.
                recyclerView.getLayoutManager().setAutoMeasureEnabled(true);
                recyclerView.setAdapter(goodsListAdapter);
                recyclerView.setNestedScrollingEnabled(false);
            }

        }




        private void addToContainer(View view, int index){
        // A negative index appends to the end. Every caller passes -1, so rows appear in creation
        // order.
        if( index >= 0){
            container.addView(view, index);
        }else {
            container.addView(view);
        }
    }

        /**
         * The inflated view must contain R.id.line and R.id.spitbar, and the line's layout params
         * must be LinearLayout.LayoutParams, or the cast fails. Every caller passes true and
         * false, which shows the bottom line indented 15dp and hides the top bar.
         */
        private void setSplitView(View view, boolean isShowBottomLine, boolean isShowTopSpit){
        View viewLine = view.findViewById(R.id.line);
        View splitView = view.findViewById(R.id.spitbar);
        if(isShowBottomLine){
            ((LinearLayout.LayoutParams)viewLine.getLayoutParams()).leftMargin = DensityUtil.dip2px(15);
        }
        viewLine.setVisibility(isShowBottomLine ? View.VISIBLE : View.GONE);
        splitView.setVisibility(isShowTopSpit ? View.VISIBLE : View.GONE);
    }
    }
