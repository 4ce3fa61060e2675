/*
 * Builds the store section of an order settlement page from one StoreOrderPreviewInfo. The
 * constructor binds views under the given root, then initViews fills in the store name and the
 * next-day delivery line. It then appends rows to product_info_container in a fixed order:
 * shipping fee, promotion if any, discount if any, coupon picker and order memo. drawChild then
 * binds the goods list. The row holders stay in fields so setProductViewForSingle and
 * setUsedCoupon can later rewrite them in place, and the delivery line is filled through the host
 * activity's doAsync, so its text may arrive after construction.
 */
package com.mivevan.caiduoduo.ui.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.ui.AbstractFragmentActivity;
import com.mivevan.caiduoduo.ui.adapter.FixLinearLayoutManager;
import com.mivevan.caiduoduo.ui.adapter.OrderGoodsListAdapter;
import com.mivevan.caiduoduo.util.DateUtil;
import com.mivevan.caiduoduo.util.DensityUtil;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.ToolsUtils;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherMemberInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreInfo;
import com.mivevan.jiannong.service.provide.system.SystemService;
import com.mivevan.jiannong.service.provide.system.evt.GetConfigEvt;
import com.mivevan.jiannong.service.provide.trade.info.OrderGoodsInfo;
import com.mivevan.jiannong.service.provide.trade.info.StoreOrderPreviewInfo;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 
 * 商品详情部分 ViewHolder
 * 
 * 
 */
public class ReservationProductInfoVH {
	/**
	 * Every inflation goes through getContext, which reads this view, so it must be assigned
	 * before initViews runs.
	 */
	private View rootView;
	private StoreOrderPreviewInfo previewInfo;

	private Activity activity;

	private TextView txt_order_num;

	private View offsetMoneyVH;

	private LinearLayout container;

	private MoneyInfoVH deliverMoneyVH;
	private CouStoreVH couStoreVH;
	/**
	 * Set once in initViews from the total amount through ToolsUtils.fromFenToYuan, and returned
	 * as is by getStoreOrderPrice.
	 */
	private float storeOrderPrice;

	private MoneyInfoVH promotionMoneyVH;
	private OrderMarkVH orderMarkVH;

	private RecyclerView recyclerView;

	private TextView tvStoreName;
	private TextView tvDeliveryTime;
	private RelativeLayout deliveryTimeLy;
	private BuyType buyType;

	/**
	 * previewInfo, its store info and its total amount are dereferenced during construction, so
	 * none may be null. When the buy type is NEXT_DAY, act must also be an
	 * AbstractFragmentActivity, because getDeliveryDateMemo casts it.
	 */
	public ReservationProductInfoVH(Activity act, View view, StoreOrderPreviewInfo previewInfo) {
		this.activity = act;
		this.rootView = view;
		this.previewInfo = previewInfo;

		tvStoreName = (TextView) view.findViewById(R.id.tv_store_name);
		tvDeliveryTime = (TextView) view.findViewById(R.id.tv_delivery_time);
		txt_order_num = (TextView) view.findViewById(R.id.txt_order_num);
		container = (LinearLayout) view.findViewById(R.id.product_info_container);
		recyclerView = (RecyclerView) view.findViewById(R.id.product_recycler);
		deliveryTimeLy = (RelativeLayout) view.findViewById(R.id.delivertime_ly);
		// Read only here, so delivery-line visibility follows the first preview even after
		// setProductViewForSingle swaps in a new one.
		buyType = previewInfo.getBuyType();
		initViews();
	}

	private void initViews() {
		StoreInfo storeInfo = previewInfo.getStoreInfo();
		tvStoreName.setText(storeInfo.getName());

		// Only NEXT_DAY shows the delivery line and starts the config request; every other buy
		// type hides the line and makes no request.
		if (buyType == BuyType.NEXT_DAY) {
			getDeliveryDateMemo();
			deliveryTimeLy.setVisibility(View.VISIBLE);
		} else {
			deliveryTimeLy.setVisibility(View.GONE);
		}

		storeOrderPrice = ToolsUtils.fromFenToYuan(previewInfo.getTotalAmount().intValue());

		deliverMoneyVH = new MoneyInfoVH(LayoutInflater.from(getContext()).inflate(R.layout.settlement_money_info_view, null));
		deliverMoneyVH.setTitle("配送费");
		// Each row is appended with -1, so rows stack in the order they are built; the coupon and
		// memo rows therefore come after the fee and any optional rows.
		addToContainer(deliverMoneyVH.getRootView(), -1);
		setSplitView(deliverMoneyVH.getRootView(), true, false);

		Integer deliveryFee = previewInfo.getShippingFee();
		// A null fee and a zero fee both show "免运费" in the grey color and skip setMoney; any other
		// value, negative included, shows "+￥" in salmon.
		if (deliveryFee != null && deliveryFee != 0) {
			deliverMoneyVH.setMoneyInfoTextColor(R.color.salmon);
			deliverMoneyVH.setMoneyInfo("+￥" + ToolsUtils.fromFenToYuanStr(deliveryFee));
			deliverMoneyVH.setMoney(deliveryFee);
		} else {
			deliverMoneyVH.setMoneyInfoTextColor(R.color.floor_1_6_5);
			deliverMoneyVH.setMoneyInfo("免运费");
		}

		Integer promoAmount = previewInfo.getPromotionAmount();
		// The promotion row is added only for a positive amount, so zero or negative adds nothing.
		// Its title falls back to "商品优惠" when the description is null or empty.
		if (promoAmount != null && promoAmount > 0) {
			promotionMoneyVH = new MoneyInfoVH(LayoutInflater.from(getContext()).inflate(R.layout.settlement_money_info_view, null));
			promotionMoneyVH.setTitle(Strings.isNullOrEmpty(previewInfo.getPromotionDesc()) ? "商品优惠" : previewInfo.getPromotionDesc());

			promotionMoneyVH.setMoneyInfoTextColor(R.color.salmon);
			promotionMoneyVH.setMoneyInfo("-￥" + ToolsUtils.fromFenToYuanStr(promoAmount));
			promotionMoneyVH.setMoney(promoAmount);
			addToContainer(promotionMoneyVH.getRootView(), -1);
			setSplitView(promotionMoneyVH.getRootView(), true, false);
		}

		Integer discountAmount = previewInfo.getDiscountAmount();
		String discountDesc = previewInfo.getDiscountDesc();
		// Any non-zero discount, negative included, adds a row built straight from the layout
		// rather than through MoneyInfoVH. It is kept in offsetMoneyVH so setProductViewForSingle
		// can find tv_title and tv_money again.
		if (discountAmount != null && discountAmount != 0) {
			offsetMoneyVH = LayoutInflater.from(getContext()).inflate(R.layout.settlement_money_info_view, null);
			TextView offsetTitle = (TextView) offsetMoneyVH.findViewById(R.id.tv_title);
			TextView offsetMoney = (TextView) offsetMoneyVH.findViewById(R.id.tv_money);
			offsetTitle.setText(discountDesc);

			offsetMoney.setText("-￥" + ToolsUtils.fromFenToYuanStr(discountAmount.intValue()));
			offsetMoney.setTextColor(getContext().getResources().getColor(R.color.salmon));
			addToContainer(offsetMoneyVH, -1);
			setSplitView(offsetMoneyVH, true, false);
		}

		couStoreVH = new CouStoreVH(LayoutInflater.from(getContext()).inflate(R.layout.settlement_cou_store_view, null), previewInfo.getStoreInfo().getId());
		couStoreVH.setCouponList(previewInfo.getVoucherInfos(), previewInfo.getVouchers());
		couStoreVH.setUsedCoupon(previewInfo.getUseVoucherMember());
		addToContainer(couStoreVH.getRootView(), -1);
		setSplitView(couStoreVH.getRootView(), true, false);

		orderMarkVH = new OrderMarkVH(LayoutInflater.from(getContext()).inflate(R.layout.settlement_ordermark_view, null));
		addToContainer(orderMarkVH.getRootView(), -1);
		setSplitView(orderMarkVH.getRootView(), true, false);

		// The goods list is bound last, after all money rows are in place.
		drawChild();
	}

	/**
	 * Changes only the coupon shown in the coupon row; the stored previewInfo keeps its own used
	 * voucher.
	 */
	public void setUsedCoupon(VoucherMemberInfo usedCoupon) {
		if (couStoreVH != null) {
			couStoreVH.setUsedCoupon(usedCoupon);
		}
	}

	public StoreOrderPreviewInfo getPreviewInfo() {
		return previewInfo;
	}

	/**
	 * Rewrites the rows that already exist with the new preview. No rows are added or removed, and
	 * the promotion row, the goods list and storeOrderPrice stay as built. A null discount amount
	 * shows as zero.
	 */
	public void setProductViewForSingle(StoreOrderPreviewInfo previewInfo) {
		this.previewInfo = previewInfo;
		if (offsetMoneyVH != null) {
			Integer discountAmount = previewInfo.getDiscountAmount();
			String discountDesc = previewInfo.getDiscountDesc();
			TextView offsetTitle = (TextView) offsetMoneyVH.findViewById(R.id.tv_title);
			TextView offsetMoney = (TextView) offsetMoneyVH.findViewById(R.id.tv_money);
			offsetTitle.setText(discountDesc);
			offsetMoney.setText("-￥" + ToolsUtils.fromFenToYuanStr(discountAmount == null ? 0 : discountAmount.intValue()));
			offsetMoney.setTextColor(getContext().getResources().getColor(R.color.salmon));
		}
		if (deliverMoneyVH != null) {
			Integer deliveryFee = previewInfo.getShippingFee();
			if (deliveryFee != null && deliveryFee != 0) {
				deliverMoneyVH.setMoneyInfoTextColor(R.color.salmon);
				deliverMoneyVH.setMoneyInfo("+￥" + ToolsUtils.fromFenToYuanStr(deliveryFee));
				deliverMoneyVH.setMoney(deliveryFee);
			} else {
				deliverMoneyVH.setMoneyInfoTextColor(R.color.floor_1_6_5);
				deliverMoneyVH.setMoneyInfo("免运费");
			}
		}

		if (couStoreVH != null) {
			couStoreVH.setCouponList(previewInfo.getVoucherInfos(), previewInfo.getVouchers());
			couStoreVH.setUsedCoupon(previewInfo.getUseVoucherMember());
		}
	}

	public float getStoreOrderPrice() {
		return storeOrderPrice;
	}

	public String getOrderMark() {
		// The memo is read from the memo row at call time, so it reflects whatever the user has
		// entered so far.
		return orderMarkVH == null ? null : orderMarkVH.getMemo();
	}

	public Context getContext() {
		return rootView.getContext();
	}

	public View getRootView() {
		return rootView;
	}

	/**
	 * Calendar.add rolls the month and year over, so the last day of a month yields the first day
	 * of the next.
	 */
	private Date getTomorrow() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		cal.add(Calendar.DATE, 1);
		return cal.getTime();
	}

	private void drawChild() {
		List<OrderGoodsInfo> list = previewInfo.getGoodsInfos();
		// A null or empty list leaves the count text and the recycler untouched. For example,
		// three goods show "共3件".
		if (list != null && !list.isEmpty()) {
			txt_order_num.setText("共" + list.size() + "件");
			OrderGoodsListAdapter adapter = new OrderGoodsListAdapter(getContext(), list, -1, previewInfo.getBuyType());
			FixLinearLayoutManager layoutManager = new FixLinearLayoutManager(getContext());
			recyclerView.setLayoutManager(layoutManager);
			// Auto-measure lets the list size itself to its items, and turning off nested
			// scrolling leaves scrolling to the enclosing layout.
			recyclerView.getLayoutManager().setAutoMeasureEnabled(true);
			recyclerView.setAdapter(adapter);
			recyclerView.setNestedScrollingEnabled(false);
		}

	}

	/**
	 * A location of zero or more inserts at that index, for example 0 puts the view first; a
	 * negative location appends. Every caller here passes -1.
	 */
	private void addToContainer(View view, int location) {
		if (location >= 0) {
			container.addView(view, location);
		} else {
			container.addView(view);
		}
	}

	/**
	 * Each row layout passed here must contain both R.id.line and R.id.spitbar, and the line's
	 * parent must be a LinearLayout for the cast. All callers pass true and false: the line is
	 * shown with a 15dp left inset, and the spacer is gone.
	 */
	private void setSplitView(View view, boolean showLine, boolean showSpacer) {
		View lineView = view.findViewById(R.id.line);
		View spacer = view.findViewById(R.id.spitbar);

		if (showLine) {
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lineView.getLayoutParams();
			lp.leftMargin = DensityUtil.dip2px(15.0F);
		}
		lineView.setVisibility(showLine ? View.VISIBLE : View.GONE);
		spacer.setVisibility(showSpacer ? View.VISIBLE : View.GONE);
	}

	private void nextDayDeliveryDefault() {
		Date date = getTomorrow();
		tvDeliveryTime.setText(DateUtil.strTimeFormat(date, "yyyy-MM-dd"));
	}

	private void getDeliveryDateMemo() {
		((AbstractFragmentActivity) activity).doAsync(null, activity, new CallEarliest<Object>() {
			@Override
			public void onCallEarliest() throws Exception {
			}
		}, new Callable<ServiceResp<String>, Object>() {

			@Override
			public ServiceResp<String> call(Object... args) throws Exception {
				GetConfigEvt config = new GetConfigEvt();
				// The delivery text comes from the server config entry named
				// "distribution_prompt", fetched through SystemService.
				config.setName("distribution_prompt");
				return AppContext.getInstance().getApiClient().getService(SystemService.class).getConfig(config);
			}
		}, new Callback<ServiceResp<String>>() {

			@Override
			public void onCallback(ServiceResp<String> result) {
				// A successful result with non-empty data is shown at 14sp. A null result, a
				// failure or empty data falls back to tomorrow's date formatted as yyyy-MM-dd, at
				// the layout's own text size.
				if (result != null && result.isSuccess() && !Strings.isNullOrEmpty(result.getData())) {
					tvDeliveryTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
					tvDeliveryTime.setText(result.getData());
				} else {
					nextDayDeliveryDefault();
				}
			}
		});
	}
}
