/*
 * Builds and submits the immediate-purchase order confirmation screen from a preview that an
 * earlier screen computed and passed in as JSON. onCreate parses that preview and the original
 * preview request, initViews shows a progress bar and, half a second later, setViews inflates one
 * section per concern: address, delivery time, one block per store, platform coupon, points and
 * balance. Coupon, points and balance changes all feed orderPrice, which subtracts every deduction
 * from the store totals and refreshes the bottom labels. A store coupon change re-runs the server
 * preview, and order() gathers every section into an OrderEvt and routes to payment or to the
 * order tab.
 */
package com.mivevan.caiduoduo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.anupcowkur.reservoir.Reservoir;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvivia.android.weex.support.WXPageActivity;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.eventbus.AddressSelectEvent;
import com.mivevan.caiduoduo.eventbus.OrderPayEvent;
import com.mivevan.caiduoduo.eventbus.SettlementCouponSelectEvent;
import com.mivevan.caiduoduo.eventbus.TabChangeEvent;
import com.mivevan.caiduoduo.helper.ErrorViewHelper;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.ui.view.AddressVH;
import com.mivevan.caiduoduo.ui.view.CouVouVH;
import com.mivevan.caiduoduo.ui.view.DeliverTimeVH;
import com.mivevan.caiduoduo.ui.view.DepositMoneyVH2;
import com.mivevan.caiduoduo.ui.view.IntegralVH2;
import com.mivevan.caiduoduo.ui.view.ProductInfoVH;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.util.AppConfig;
import com.mivevan.caiduoduo.util.Arith;
import com.mivevan.caiduoduo.util.DensityUtil;
import com.mivevan.caiduoduo.util.HtmlBuilder;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.SubmitTools;
import com.mivevan.caiduoduo.util.ToastUtil;
import com.mivevan.caiduoduo.util.ToolsUtils;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.enums.ClientType;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.service.common.enums.QueryType;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.account.AccountService;
import com.mivevan.jiannong.service.provide.account.evt.GetAccountEvt;
import com.mivevan.jiannong.service.provide.account.info.AccountInfo;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherMemberInfo;
import com.mivevan.jiannong.service.provide.member.MemberService;
import com.mivevan.jiannong.service.provide.member.evt.QueryReceiveEvt;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberReceiveInfo;
import com.mivevan.jiannong.service.provide.trade.TradeService;
import com.mivevan.jiannong.service.provide.trade.evt.OrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.OrderPreviewEvt;
import com.mivevan.jiannong.service.provide.trade.info.OrderPreviewStatInfo;
import com.mivevan.jiannong.service.provide.trade.info.PaymentOrderInfo;
import com.mivevan.jiannong.service.provide.trade.info.StoreOrderPreviewInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen holding shared state across asynchronous callbacks: statInfo and previewInfoList are
 * replaced when a store coupon triggers a new preview, and productInfoVHList is built once and
 * updated by index, so both lists must keep the same store order. Also serves as the AddressVH
 * listener that opens the address pages.
 */
@EActivity(R.layout.activity_settlement)
public class SettlementImmediateActivity extends AbstractFragmentActivity implements AddressVH.AddressVHListener {

    @ViewById(R.id.txtTitle)
    TextView titleView;

    @ViewById(R.id.scrollView)
    ScrollView scrollView;
    @ViewById(R.id.settlement_model_container)
    LinearLayout settlementContainer;
    @ViewById(R.id.rl_settlement_total)
    RelativeLayout settlementLy;
    @ViewById(R.id.tv_settlement_coupon_money)
    TextView couponMoneyView;
    @ViewById(R.id.tv_settlement_pay_money)
    TextView payMoneyView;

    @ViewById(R.id.loading_view)
    RelativeLayout loadingView;
    @ViewById(R.id.viewUserAgreement)
    LinearLayout agreementLy;
    @ViewById(R.id.chxAgree)
    CheckBox agreeView;

    @ViewById(R.id.tv_settlement_submit)
    Button submitView;

    /**
     * Stays null for virtual purchases, and several methods use that null as the sign that no
     * address is needed.
     */
    private AddressVH addressVH;
    private DeliverTimeVH deliverTimeVH;
    private DepositMoneyVH2 depositMoneyVH;
    private IntegralVH2 integralVH;
    private CouVouVH couVouVH;

    // 组合的订单界面
    private List<ProductInfoVH> productInfoVHList = new ArrayList<>();

    /**
     * Original preview request; it is reused for re-previews (with new coupon codes written into
     * it) and supplies the goods, spec, store and quantity arrays for the final order.
     */
    private OrderPreviewEvt previewRequest;
    /**
     * Decides whether the address and delivery-time sections exist; VIRTUAL skips both, and
     * order() then accepts a missing address.
     */
    private BuyType buyType;
    /**
     * Agreement text; when non-empty the agreement row is shown and order() refuses to submit
     * until its checkbox is ticked.
     */
    private String agreement;
    // 整体统计
    private OrderPreviewStatInfo statInfo;
    // 分条统计
    private List<StoreOrderPreviewInfo> previewInfoList;
    // 地址
    private MemberReceiveInfo receiveInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            // The preview arrives as a JSON string and is parsed below; a missing or malformed
            // string leaves statInfo and previewInfoList null, and initViews then shows the
            // failure view instead of building sections.
            String json = getIntent().getStringExtra("preview");
            previewRequest = (OrderPreviewEvt) getIntent().getSerializableExtra("preview_request");
            // The buy type travels as an ordinal: a missing extra yields the first BuyType
            // constant, and an int outside the enum's range throws here.
            buyType = BuyType.values()[getIntent().getIntExtra("buyType", 0)];
            agreement = getIntent().getStringExtra("agreement");

            try {
                Gson gson = new Gson();
                // A TypeToken is used so Gson deserialises into OrderPreviewStatInfo;
                // previewInfoList is only taken from it when parsing produced an object.
                statInfo = gson.fromJson(json, new TypeToken<OrderPreviewStatInfo>() {
                }.getType());
                if (statInfo != null) {
                    previewInfoList = statInfo.getStoreOrderPreviewInfos();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // Starts from the locally cached default address so the address section has something
            // to show before loadAddress returns; if the cache read fails, receiveInfo stays null.
            receiveInfo = Reservoir.get("k_default_receive_address", MemberReceiveInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is unregistered in finish(), so events stop arriving as soon as finish is called,
        // and in onDestroy when the activity is destroyed without finish.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs after the annotated views are bound. Because previewInfoList is only ever set from a
     * non-null statInfo, the guard below also ensures setViews can use statInfo without a null
     * check.
     */
    @AfterViews
    void initViews() {
        titleView.setText("创建订单");

        submitView.setText("结算");

        if (!Strings.isNullOrEmpty(agreement)) {
            agreementLy.setVisibility(View.VISIBLE);
        }

        // Message 1 shows the progress bar at once; message 2 builds the sections 500 ms later.
        // The bar is later removed by message 3, which loadAccountInfo's callback sends whether or
        // not the account request succeeds.
        if (previewInfoList != null && previewInfoList.size() != 0 && previewRequest != null) {
            mHandler.sendEmptyMessage(1);

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(2);
                }
            }, 500);

        } else {
            // Shown when parsing failed, the preview has no stores or no preview request was
            // passed; no sections are built, so the submit path has nothing to order.
            ErrorViewHelper.addErrorView(loadingView, R.drawable.icon_no_data, "生成订单失败", "", "", "", null);
        }
    }

    /**
     * Dispatches the three screen steps on the main thread: 1 adds the progress bar, 2 builds the
     * sections, 3 removes the bar. Other message codes are ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 显示加载进度条，防止重复点击
                    ProgressLoadingBarHelper.addProgressBar(loadingView, new ProgressSmallLoading(SettlementImmediateActivity.this));
                    break;
                case 2:
                    setViews();
                    break;
                case 3:
                    // 去掉加载进度条，可以重新点击
                    ProgressLoadingBarHelper.removeProgressBar(loadingView);
                    break;
            }
        }
    };

    /**
     * Appends sections in a fixed order, so their on-screen order follows the order of the calls
     * below. It must run only once per activity, because every call inflates and appends new
     * views; it ends by starting the address and account loads that fill the deduction sections.
     */
    private void setViews() {
        // Only non-virtual purchases get the address and delivery-time sections; addressVH and
        // deliverTimeVH remain null otherwise.
        if (buyType != BuyType.VIRTUAL) {
            // 收货地址
            addressVH = new AddressVH(this, LayoutInflater.from(this).inflate(R.layout.settlement_address_view, null), this);
            addToContainer(addressVH.getRootView(), -1);
            setSplitView(addressVH.getRootView(), false, true);
            addressVH.setReceiveInfo(receiveInfo);
            addressVH.setCanClickable(true);

            deliverTimeVH = new DeliverTimeVH(LayoutInflater.from(this).inflate(R.layout.settlement_deliver_time_view, null));
            addToContainer(deliverTimeVH.getRootView(), -1);
            setSplitView(deliverTimeVH.getRootView(), true, false);
        }

        // 商家订单信息展示
        productInfoVHList.clear();
        // One ProductInfoVH per store, added to productInfoVHList in previewInfoList order;
        // reCallOrderPreview and order() pair the two lists by index and rely on this alignment.
        for (int i = 0; i < previewInfoList.size(); i++) {
            StoreOrderPreviewInfo previewInfo = previewInfoList.get(i);
            ProductInfoVH infoVH = new ProductInfoVH(this,
                    LayoutInflater.from(this).inflate(R.layout.settlement_product_info_view, null), previewInfo, statInfo);
            addToContainer(infoVH.getRootView(), -1);
            setSplitView(infoVH.getRootView(), false, true);
            infoVH.setOrderMarkVisible(true);
            productInfoVHList.add(infoVH);
        }

        // 平台红包视图
        couVouVH = new CouVouVH(LayoutInflater.from(this).inflate(R.layout.settlement_cou_vou_view, null));
        couVouVH.setTitle("红包");
        couVouVH.setCouponList(statInfo.getPlatformVoucherMembers());
        addToContainer(couVouVH.getRootView(), -1);
        setSplitView(couVouVH.getRootView(), false, true);

        // 积分抵消视图
        integralVH = new IntegralVH2(LayoutInflater.from(this).inflate(R.layout.settlement_integral2_money_view, null),
                new IntegralVH2.IntegralPriceChange() {
                    @Override
                    public void priceChange(boolean isCheck) {

                        // A true flag re-derives both caps from the current deductions. Otherwise
                        // the balance cap becomes its current amount plus the price left without
                        // points, i.e. what remains after the coupon alone: with stores 100,
                        // coupon 10 and balance 30, orderPriceNoIntegral gives 60, so the balance
                        // cap is 30 + 60 = 90. The points cap becomes whatever orderPrice still
                        // leaves to pay, passed through fromYuanToFen.
                        if (isCheck) {
                            resetIntegral();
                            resetDeposit();
                        } else {
                            // 账户余额
                            final float price = orderPriceNoIntegral();
                            if (depositMoneyVH != null) {
                                depositMoneyVH.setDepositViewAvailabled(depositMoneyVH.getTotalMonty(), depositMoneyVH.getMoney() + price);
                            }

                            final float price2 = orderPrice();
                            if (integralVH != null) {
                                integralVH.setDepositViewAvailabled(integralVH.getTotalIntegral(), ToolsUtils.fromYuanToFen(price2));
                            }
                        }

                        // Called once more after the caps may have changed the deduction amounts,
                        // so the labels show the final figures.
                        orderPrice();
                    }
                });
        // The exchange rate is only applied when the preview carries one; loadAccountInfo later
        // enables the points section only if the view reports a rate above zero.
        if (statInfo.getPointsExchangeRate() != null) {
            integralVH.setPointsExchangeRate(statInfo.getPointsExchangeRate());
        }
        addToContainer(integralVH.getRootView(), -1);
        setSplitView(integralVH.getRootView(), true, false);

        // 账户余额视图
        depositMoneyVH = new DepositMoneyVH2(LayoutInflater.from(this).inflate(R.layout.settlement_deposit2_money_view, null), new DepositMoneyVH2.DepositMoneyChange() {
            @Override
            public void depositChange(boolean isCheck) {
                // Mirror of the points listener: a true flag recomputes both caps, otherwise the
                // points cap becomes the price without balance plus the current points amount,
                // passed through fromYuanToFen, and the balance cap becomes the price still left
                // to pay.
                if (isCheck) {
                    resetDeposit();
                    resetIntegral();
                } else {
                    // Price after coupon and points but before balance, in the same unit as the
                    // store totals.
                    final float price = orderPriceNoDeposit();
                    if (integralVH != null) {
                        integralVH.setDepositViewAvailabled(integralVH.getTotalIntegral(), ToolsUtils.fromYuanToFen(price + integralVH.getMoney()));
                    }
                    final float price2 = orderPrice();
                    if (depositMoneyVH != null) {
                        depositMoneyVH.setDepositViewAvailabled(depositMoneyVH.getTotalMonty(), price2);
                    }
                }
                orderPrice();
            }
        });
        addToContainer(depositMoneyVH.getRootView(), -1);
        setSplitView(depositMoneyVH.getRootView(), true, false);

        if (addressVH != null) {
            loadAddress();
        }
        loadAccountInfo();
    }

    /**
     * Payable amount: sum of the store totals minus the coupon, balance and points amounts, never
     * below zero. It also refreshes both bottom labels, which is why it is called after each
     * change even when the result is unused. Example: stores 30.5 and 20, coupon 5, balance 10,
     * points 2 give 50.5 - 17 = 33.5, shown as "￥33.5" with "已抵扣：￥17.00". If the deductions
     * reached 60, the payable amount would be clamped to 0.
     */
    private float orderPrice() {
        float total = 0;

        for (ProductInfoVH vh : productInfoVHList) {
            total += vh.getStoreOrderPrice();
        }
        // Deductions are accumulated as BigDecimal built from Float.toString, so values such as
        // 0.1 are added as their decimal text rather than their binary float expansion.
        BigDecimal otherReality = new BigDecimal(Float.toString(0));

        if (couVouVH != null) {
            otherReality = otherReality.add(new BigDecimal(Float.toString(couVouVH.getMoney())));
        }
        if (depositMoneyVH != null) {
            otherReality = otherReality.add(new BigDecimal(Float.toString(depositMoneyVH.getMoney())));
        }
        if (integralVH != null) {
            otherReality = otherReality.add(new BigDecimal(Float.toString(integralVH.getMoney())));
        }

        BigDecimal totalFeeDecimal = new BigDecimal(Float.toString(total));
        BigDecimal totalFeeAfterDecimal = otherReality;
        total = totalFeeDecimal.subtract(totalFeeAfterDecimal).floatValue();
        // Deductions may exceed the goods total, for example a coupon larger than the order; the
        // payable amount is clamped instead of going negative.
        if (total < 0) {
            total = 0;
        }
        // The deduction label is rounded up to two decimals and cleared when nothing is deducted;
        // the pay label shows the raw float text.
        if (otherReality.floatValue() > 0) {
            couponMoneyView.setText("已抵扣：￥" + otherReality.setScale(2, RoundingMode.UP).toString());
        } else {
            couponMoneyView.setText("");
        }
        payMoneyView.setText("￥" + total);

        return total;
    }

    /**
     * Same subtraction as orderPrice but leaving the points out and touching no labels; it gives
     * the ceiling the points section may cover. Unlike orderPrice, the deductions are summed as
     * plain floats before the BigDecimal subtraction.
     */
    private float orderPriceNoIntegral() {
        float total = 0;

        for (ProductInfoVH vh : productInfoVHList) {
            total += vh.getStoreOrderPrice();
        }
        float otherReality = 0;

        if (couVouVH != null) {
            otherReality += couVouVH.getMoney();
        }

        if (depositMoneyVH != null) {
            otherReality += depositMoneyVH.getMoney();
        }

        BigDecimal totalFeeDecimal = new BigDecimal(Float.toString(total));
        BigDecimal totalFeeAfterDecimal = new BigDecimal(Float.toString(otherReality));

        total = totalFeeDecimal.subtract(totalFeeAfterDecimal).floatValue();
        if (total < 0) {
            total = 0;
        }

        return total;
    }

    /**
     * Counterpart of orderPriceNoIntegral that leaves the balance out: store totals minus coupon
     * and points, clamped at zero, with no label updates.
     */
    private float orderPriceNoDeposit() {
        float total = 0;

        for (ProductInfoVH vh : productInfoVHList) {
            total += vh.getStoreOrderPrice();
        }

        float otherReality = 0;

        if (couVouVH != null) {
            otherReality += couVouVH.getMoney();
        }

        if (integralVH != null) {
            otherReality += integralVH.getMoney();
        }

        BigDecimal totalFeeDecimal = new BigDecimal(Float.toString(total));
        BigDecimal totalFeeAfterDecimal = new BigDecimal(Float.toString(otherReality));

        total = totalFeeDecimal.subtract(totalFeeAfterDecimal).floatValue();
        if (total < 0) {
            total = 0;
        }

        return total;
    }

    /**
     * A negative position appends to the end of the container; every caller here passes -1, so
     * sections appear in call order.
     */
    private void addToContainer(View view, int pos) {
        if (pos >= 0) {
            settlementContainer.addView(view, pos);
        } else {
            settlementContainer.addView(view);
        }
    }

    /**
     * Each inflated section layout must contain views with ids line and spitbar, and line must sit
     * in a LinearLayout, since its layout params are cast. leftMargin both shows the divider line
     * and indents it by 15 dp; topShow toggles the spacer bar.
     */
    private void setSplitView(View view, boolean leftMargin, boolean topShow) {
        View lineView = view.findViewById(R.id.line);
        View linesView = view.findViewById(R.id.spitbar);

        if (leftMargin) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lineView.getLayoutParams();
            layoutParams.leftMargin = DensityUtil.dip2px(15);
        }
        lineView.setVisibility(leftMargin ? View.VISIBLE : View.GONE);
        linesView.setVisibility(topShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Fetches all of the member's receiving addresses and replaces the cached one. Only called
     * when addressVH exists; on an empty or failed response the address from onCreate is kept.
     */
    private void loadAddress() {

        doAsync(null, this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {

            }
        }, new Callable<ServiceQueryResp<MemberReceiveInfo>, Object>() {

            @Override
            public ServiceQueryResp<MemberReceiveInfo> call(Object... params) throws Exception {
                final MemberInfo memberInfo = LoginHelper.getInstance().getLoginUser();
                QueryReceiveEvt request = new QueryReceiveEvt();
                request.setMemberId(memberInfo.getId());
                request.setQueryType(QueryType.QUERY_RESET);
                // QUERY_RESET with size -1 is the request sent to fetch the list in one call; only
                // the returned records are relied on below.
                request.setQuerySize(-1);
                ServiceQueryResp<MemberReceiveInfo> response = AppContext.getInstance().getApiClient().getService(MemberService.class).queryReceive(request);

                return response;
            }
        }, new Callback<ServiceQueryResp<MemberReceiveInfo>>() {

            @Override
            public void onCallback(ServiceQueryResp<MemberReceiveInfo> response) {
                if (response == null || !response.isSuccess() || !response.isNotEmpty()) {
                    return;
                }

                List<MemberReceiveInfo> list = response.getData().getRecords();
                MemberReceiveInfo info = null;
                // The first record flagged as default wins; if none is flagged, the response's
                // getOne() result is used.
                for (MemberReceiveInfo memberReceiveInfo : list) {
                    if (memberReceiveInfo.getTheDefault() != null && memberReceiveInfo.getTheDefault()) {
                        info = memberReceiveInfo;
                        break;
                    }
                }
                if (info == null) {
                    info = response.getOne();
                }
                receiveInfo = info;
                addressVH.setReceiveInfo(receiveInfo);
            }
        });

    }

    /**
     * Loads the member's points and balance and enables or disables the two deduction sections
     * from them. It runs once at the end of setViews.
     */
    private void loadAccountInfo() {

        doAsync(null, this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {

            }
        }, new Callable<ServiceResp<AccountInfo>, Object>() {

            @Override
            public ServiceResp<AccountInfo> call(Object... params) throws Exception {
                final MemberInfo memberInfo = LoginHelper.getInstance().getLoginUser();
                GetAccountEvt request = new GetAccountEvt();
                request.setId(memberInfo.getId());
                ServiceResp<AccountInfo> response = AppContext.getInstance().getApiClient().getService(AccountService.class).getAccount(request);

                return response;
            }
        }, new Callback<ServiceResp<AccountInfo>>() {

            @Override
            public void onCallback(ServiceResp<AccountInfo> response) {
                // 去掉加载进度条，可以重新点击
                mHandler.sendEmptyMessage(3);
                // Whatever the outcome, the callback first clears the initial progress bar through
                // message 3 and always ends with orderPrice, so the labels are refreshed even when
                // the account request fails.
                if (response != null && response.isSuccess() && response.getData() != null) {
                    AccountInfo accountInfo = response.getData();

                    // 订单总金额
                    int money = statInfo.getTotalAmount();

                    // 积分总数
                    Integer points = accountInfo.getAvailablePoints();
                    if (integralVH != null) {
                        // Points are offered only when the exchange rate is above zero; with a
                        // zero rate the points section is left untouched. The order total is
                        // passed unconverted here, whereas the balance section below receives it
                        // through fromFenToYuan.
                        if (integralVH.getPointsExchangeRate() > 0) {
                            if (points != null && points > 0) {
                                integralVH.setDepositViewAvailabled(points, money);
                            } else {
                                integralVH.setDepositViewDisabled("");
                            }
                        }
                    }

                    // 账户余额
                    Integer balance = accountInfo.getAvailableMoney();
                    // A missing or zero balance disables the balance section; otherwise balance
                    // and order total both go through fromFenToYuan. Example: a balance of 1250
                    // and a total of 5000 go through that conversion before reaching the section.
                    if (depositMoneyVH != null) {
                        if (balance != null && balance > 0) {
                            depositMoneyVH.setDepositViewAvailabled(ToolsUtils.fromFenToYuan(balance), ToolsUtils.fromFenToYuan(money));
                        } else {
                            depositMoneyVH.setDepositViewDisabled("");
                        }
                    }
                }

                // Computes the first payable figure once the deduction sections have their caps.
                orderPrice();
            }
        });

    }

    /**
     * Handles results from address pages started for REQ_SELECT_ADDRESS or REQ_ADD_ADDRESS; on
     * RESULT_OK the returned intent must carry the address under "address". Ignored for virtual
     * purchases, where addressVH is null.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == AddressVH.REQ_SELECT_ADDRESS || requestCode == AddressVH.REQ_ADD_ADDRESS) {
                MemberReceiveInfo memberReceiveInfo = (MemberReceiveInfo) data.getSerializableExtra("address");

                if (addressVH != null) {
                    receiveInfo = memberReceiveInfo;
                    addressVH.setReceiveInfo(memberReceiveInfo);
                }
            }
        }
    }

    // 返回地址事件总线
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddrChooseEvent(final AddressSelectEvent event) {
        // Same update as the activity result, but delivered over the event bus on the main thread;
        // virtual purchases ignore it.
        if (addressVH != null) {
            receiveInfo = event.receiveInfo;
            addressVH.setReceiveInfo(event.receiveInfo);
        }
    }

    // 返回红包选择事件总线
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponChooseEvent(final SettlementCouponSelectEvent event) {
        // A storeId of -1 marks a platform coupon, handled locally in the else branch; any other
        // id is a store coupon and needs a new server preview because store totals change.
        if (event.storeId != -1L) {
            for (final ProductInfoVH vh : productInfoVHList) {
                // Only the first block whose store id matches is handled; the break after the
                // re-preview stops the search.
                if (vh.getPreviewInfo().getStoreInfo().getId().longValue() == event.storeId) {

                    //如果new和old的id相同，则退出
                    VoucherMemberInfo voucherMemberInfo = vh.getPreviewInfo().getUseVoucherMember();
                    // Choosing the voucher already in use does nothing. Clearing a store that has
                    // no voucher is not caught here and still triggers a re-preview with an empty
                    // code.
                    if (voucherMemberInfo != null && event.voucherInfo != null && voucherMemberInfo.getId().longValue() == event.voucherInfo.getId().longValue()) {
                        return;
                    }

                    // Builds one coupon code per store in previewInfoList order: the changed store
                    // gets the new code or "" when cleared, the others keep their current code or
                    // "". Example with stores A (using a1), B and C (none), choosing X for B:
                    // ["a1", "X", ""].
                    String[] code = new String[previewInfoList.size()];//优惠券code
                    final VoucherMemberInfo newVoucher = event.voucherInfo;
                    for (int i = 0; i < previewInfoList.size(); i++) {

                        StoreOrderPreviewInfo previewInfo1 = previewInfoList.get(i);
                        if (previewInfo1.getStoreInfo().getId().longValue() == event.storeId) {
                            if (newVoucher != null) {
                                code[i] = newVoucher.getCode();
                            } else {
                                code[i] = "";
                            }
                        } else {
                            if (previewInfo1.getUseVoucherMember() == null) {
                                code[i] = "";
                            } else {
                                code[i] = previewInfo1.getUseVoucherMember().getCode();
                            }
                        }
                    }
                    // The current address is passed along, so the re-preview keeps the address
                    // section unchanged.
                    reCallOrderPreview(receiveInfo, code);
                    break;
                }
            }
        } else {
            // A platform coupon only changes the deductions, so both caps are re-derived from the
            // new coupon amount before the total is recomputed.
            if (couVouVH != null) {
                couVouVH.setUsedCoupon(event.voucherInfo);
                resetIntegral();
                resetDeposit();
                orderPrice();
            }
        }
    }

    /**
     * Sets the points cap to what is left after coupon and balance, passed through fromYuanToFen.
     * Example: stores 100, coupon 10, balance 30 give a cap of 60 before that conversion.
     */
    private void resetIntegral() {
        final float price = orderPriceNoIntegral();
        if (integralVH != null) {
            integralVH.setDepositViewAvailabled(integralVH.getTotalIntegral(), ToolsUtils.fromYuanToFen(price));
        }
    }

    /**
     * Sets the balance cap to what is left after coupon and points, without unit conversion, the
     * same unit the balance section is given in loadAccountInfo.
     */
    private void resetDeposit() {
        final float price = orderPriceNoDeposit();
        if (depositMoneyVH != null) {
            depositMoneyVH.setDepositViewAvailabled(depositMoneyVH.getTotalMonty(), price);
        }
    }

    /**
     * Re-runs the order preview with new per-store coupon codes and refreshes every section from
     * the answer. The progress bar is shown before the request and removed in the callback on both
     * success and failure.
     */
    private void reCallOrderPreview(final MemberReceiveInfo newReceiveInfo, final String[] couponCode) {

        doAsync(null, this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                // 显示加载进度条，防止重复点击
                ProgressLoadingBarHelper.addProgressBar(loadingView, new ProgressSmallLoading(SettlementImmediateActivity.this));

                // The address is applied before the request is sent; it is not reverted if the
                // preview fails.
                if (addressVH != null) {
                    receiveInfo = newReceiveInfo;
                    addressVH.setReceiveInfo(newReceiveInfo);
                }
            }
        }, new Callable<ServiceResp<OrderPreviewStatInfo>, Object>() {

            @Override
            public ServiceResp<OrderPreviewStatInfo> call(Object... params) throws Exception {
                // One code per store, in store order ("" for none). This mutates the shared
                // previewRequest.
                previewRequest.setCouponCode(couponCode);
                // Reuses the same request object, so the codes written here also stay on
                // previewRequest for any later re-preview.
                ServiceResp<OrderPreviewStatInfo> response = AppContext.getInstance().getApiClient().getService(TradeService.class).orderPreview(previewRequest);

                return response;
            }
        }, new Callback<ServiceResp<OrderPreviewStatInfo>>() {

            @Override
            public void onCallback(ServiceResp<OrderPreviewStatInfo> resp) {

                // On success the new preview replaces both shared fields before the sections are
                // refreshed.
                if (resp != null && resp.isSuccess()) {
                    statInfo = resp.getData();
                    previewInfoList = statInfo.getStoreOrderPreviewInfos();

                    if (couVouVH != null) {
                        couVouVH.setCouponList(statInfo.getPlatformVoucherMembers());
                    }

                    // Store blocks are updated by position, so the server must return the same
                    // number of stores, in the same order, as the blocks built in setViews; a
                    // longer list would index past productInfoVHList.
                    for (int i = 0; i < previewInfoList.size(); i++) {
                        final StoreOrderPreviewInfo info = previewInfoList.get(i);
                        final ProductInfoVH infoVH = productInfoVHList.get(i);
                        infoVH.setProductViewForSingle(info);
                        infoVH.setUsedCoupon(info.getUseVoucherMember());
                    }

                    resetIntegral();
                    resetDeposit();

                    orderPrice();
                } else {
                    // On failure the server message is shown, or an empty toast when there is
                    // none; the previous preview stays in place.
                    ToastUtil.showMessage(resp == null || Strings.isNullOrEmpty(resp.getMessage()) ? "" : resp.getMessage());
                }

                // 去掉加载进度条，可以重新点击
                ProgressLoadingBarHelper.removeProgressBar(loadingView);
            }
        });
    }

    /**
     * Validates the screen, sends the final order and routes by what is left to pay. Only reached
     * from onSubmit.
     */
    private void order() {

        // Physical purchases need an address; without one the else branch prompts and opens the
        // address creation page instead.
        if (buyType == BuyType.VIRTUAL || receiveInfo != null) {

            // The agreement only blocks submission when its row is visible; the scroll is posted
            // so it runs after the toast and any pending layout, bringing the checkbox into view.
            if (agreementLy.getVisibility() == View.VISIBLE && !agreeView.isChecked()) {
                ToastUtil.showMessage("请同意<<购买协议>>");
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    }
                });
                return;
            }

            // The progress bar shown here is removed at the start of the callback, so a failed
            // order leaves the screen usable for another attempt.
            doAsync(null, this, new CallEarliest<Object>() {
                @Override
                public void onCallEarliest() throws Exception {
                    // 显示加载进度条，防止重复点击
                    ProgressLoadingBarHelper.addProgressBar(loadingView, new ProgressSmallLoading(SettlementImmediateActivity.this));
                }
            }, new Callable<ServiceResp<PaymentOrderInfo>, Object>() {

                @Override
                public ServiceResp<PaymentOrderInfo> call(Object... params) throws Exception {

                    List<String> voucherCodeList = new ArrayList<>();
                    List<String> memoList = new ArrayList<>();
                    List<String> deliverTimeList = new ArrayList<>();
                    List<Long> arrIds = new ArrayList<>();
                    // One entry per store for coupon code and memo. The address id and delivery
                    // time are repeated for every store when present, so each array is either
                    // empty or as long as the store list.
                    for (int i = 0; i < previewInfoList.size(); i++) {
                        StoreOrderPreviewInfo previewInfo = previewInfoList.get(i);
                        final ProductInfoVH productInfoVH = productInfoVHList.get(i);

                        voucherCodeList.add(previewInfo.getUseVoucherMember() == null ? "" : previewInfo.getUseVoucherMember().getCode());
                        if (addressVH != null && addressVH.getReceiveInfo() != null) {
                            arrIds.add(addressVH.getReceiveInfo().getId());
                        }
                        if (deliverTimeVH != null && !Strings.isNullOrEmpty(deliverTimeVH.getDeliverTime())) {
                            deliverTimeList.add(deliverTimeVH.getDeliverTime());
                        }
                        memoList.add(productInfoVH == null ? null : productInfoVH.getOrderMark());
                    }

                    // Empty lists become null arrays rather than empty ones, which is the case for
                    // virtual purchases with no address or delivery time.
                    String[] deliverTimes = null;
                    if (deliverTimeList.size() > 0) {
                        deliverTimes = new String[deliverTimeList.size()];
                        deliverTimes = deliverTimeList.toArray(deliverTimes);
                    }

                    String[] codes = null;
                    if (voucherCodeList.size() > 0) {
                        codes = new String[voucherCodeList.size()];
                        codes = voucherCodeList.toArray(codes);
                    }

                    Long[] addressArr = null;
                    if (arrIds.size() > 0) {
                        addressArr = new Long[arrIds.size()];
                        addressArr = arrIds.toArray(addressArr);
                    }

                    String[] memos = new String[memoList.size()];
                    memos = memoList.toArray(memos);

                    // The platform coupon is a single code for the whole order, separate from the
                    // per-store codes.
                    String platformCouponCode = null;
                    if (couVouVH != null) {
                        platformCouponCode = couVouVH.getCouponCode();
                    }

                    final MemberInfo memberInfo = LoginHelper.getInstance().getLoginUser();
                    OrderEvt request = new OrderEvt();
                    request.setBuyerId(memberInfo.getId());
                    request.setGoodsIds(previewRequest.getGoodsIds());
                    request.setGoodsSpecIds(previewRequest.getGoodsSpecIds());
                    request.setFromStoreIds(previewRequest.getFromStoreIds());
                    request.setGoodsNum(previewRequest.getGoodsNum());
                    request.setCouponCode(codes);
                    request.setRecieves(addressArr);
                    request.setMome(memos);
                    request.setReciverTime(deliverTimes);
                    request.setPlatformCouponCode(platformCouponCode);
                    request.setBuyType(buyType);
                    if (depositMoneyVH != null) {
                        // The balance amount is multiplied by 100 through Arith.mul on its string
                        // form; 12.5 becomes 1250, the amount sent as the balance to use.
                        request.setUseBalance(Arith.mul(String.valueOf(depositMoneyVH.getMoney()), String.valueOf(100)));
                    }
                    if (integralVH != null) {
                        // Points are sent as the count the section reports in use, not as a money
                        // amount.
                        request.setUsePoints(integralVH.getUseIntegral());
                    }
                    request.setOrderFrom(ClientType.ANDROID);
                    request.setOperRole(OperRole.BUYER);
                    request.setOperator(Strings.isNullOrEmpty(memberInfo.getNickName()) ? "" : memberInfo.getNickName());

                    Log.e("======", request.toString());

                    ServiceResp<PaymentOrderInfo> response = AppContext.getInstance().getApiClient().getService(TradeService.class).order(request);

                    return response;
                }
            }, new Callback<ServiceResp<PaymentOrderInfo>>() {

                @Override
                public void onCallback(ServiceResp<PaymentOrderInfo> resp) {
                    // 去掉加载进度条，可以重新点击
                    ProgressLoadingBarHelper.removeProgressBar(loadingView);

                    // A failed order shows the server message, or a fixed failure text when there
                    // is no response, and keeps the screen open.
                    if (resp == null || !resp.isSuccess()) {
                        ToastUtil.showMessage(resp == null ? "下单失败" : resp.getMessage());
                        return;
                    }

                    PaymentOrderInfo orderInfo = resp.getData();

                    // 需要支付的价格，单位分
                    int totalAmount = orderInfo.getAmount();

                    // 可能已经支付某些支付，所以需要减去
                    if (orderInfo.getPaidAmount() != null) {
                        totalAmount -= orderInfo.getPaidAmount();
                    }

                    // 如果订单无需支付，跳转到主界面的订单页，反之跳转到支付界面
                    if (totalAmount <= 0) {
                        ToastUtil.showMessage("下单成功!");

                        // Nothing left to pay: the main tab screen is opened on page 3 with
                        // FLAG_ACTIVITY_CLEAR_TOP. The amount still owed is the order amount minus
                        // what is already paid, so an amount of 5000 with 5000 paid lands here.
                        Intent intent = new Intent(SettlementImmediateActivity.this, MainTabActivity_.class);
                        intent.putExtra("selectPage", 3);

                        // 清除主界面之上的界面
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        startActivity(intent);
                        // The tab-change and payment-success events are posted 500 ms later, after
                        // the main screen has been started.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new TabChangeEvent(TabChangeEvent.TabType.ORDER, 3));
                                EventBus.getDefault().post(new OrderPayEvent(OrderPayEvent.PayStatus.SUCCESS));
                            }
                        }, 500);
                    } else {
                        ToastUtil.showMessage("下单成功，请支付!");

                        // Otherwise the payment screen receives the order number, the remaining
                        // amount (for 5000 with 2000 paid, 3000), the order time in milliseconds
                        // and the two display flags.
                        Intent intent = new Intent(SettlementImmediateActivity.this, OrderPayActivity_.class);
                        intent.putExtra("sn", orderInfo.getSn());
                        intent.putExtra("total_amount", totalAmount);
                        intent.putExtra("order_time", orderInfo.getAddTime().getTime());
                        intent.putExtra("show_countdown", true);
                        intent.putExtra("is_from_settlement", true);
                        startActivity(intent);
                    }

                    // Both success paths close this screen, which also unregisters it from the
                    // event bus.
                    finish();
                }
            });

        } else {
            // Reached only for non-virtual purchases without an address.
            ToastUtil.showMessage("请填写收货地址");
            toCreateNewAddress();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Opens the address list page with the current address marked as selected; receiveInfo must be
     * non-null here, as its id is appended to the URL.
     */
    @Override
    public void toSettleAddressList() {
        StringBuffer stringBuffer = genAddressUrl();

        // Appended to the base URL from genAddressUrl, which already holds the leading query
        // parameter, so it starts with "&".
        stringBuffer.append("&selectedId=" + receiveInfo.getId());

        final Intent intent = new Intent(this, WXPageActivity.class);
        intent.putExtra("bundleUrl", stringBuffer.toString());
        startActivity(intent);
    }

    @Override
    public void toCreateNewAddress() {
        StringBuffer sb = genAddressUrl();

        final Intent intent = new Intent(this, WXPageActivity.class);
        intent.putExtra("bundleUrl", sb.toString());
        startActivity(intent);
    }

    /**
     * Returns a StringBuffer so callers can append more query parameters. Member id and token come
     * from the logged-in user and are appended without URL encoding.
     */
    private StringBuffer genAddressUrl() {

        StringBuffer stringBuffer = new StringBuffer(AppConfig.WEEX_URL + "/buyer/member/address/MemberReceiveListView.js");
        stringBuffer.append("?memberId=" + LoginHelper.getInstance().getLoginUser().getId());
        stringBuffer.append("&token=" + LoginHelper.getInstance().getLoginUser().getToken());
        stringBuffer.append("&showType=" + "common");
        stringBuffer.append("&addType=" + "common");
        stringBuffer.append("&R_CATEGORY=receiver_info");
        stringBuffer.append("&R_EVENT_NAME=address");

        return stringBuffer;
    }

    /**
     * Unregistering here stops event delivery as soon as finish is called rather than at
     * destruction.
     */
    @Override
    public void finish() {
        EventBus.getDefault().unregister(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The check skips the second unregister when finish has already run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * The back key finishes the activity through onBack; every key, back included, returns false,
     * reporting the event as unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
        }
        return false;
    }

    /**
     * order() only runs when SubmitTools.canSubmit() returns true.
     */
    @Click(R.id.tv_settlement_submit)
    void onSubmit() {
        if (SubmitTools.canSubmit()) {
            order();
        }
    }

    /**
     * The agreement text is wrapped into a page by HtmlBuilder and shown by LeaseProtocolActivity
     * under a fixed title.
     */
    @Click(R.id.viewUserAgreement)
    void clickUserAgreement() {
        Intent intent = new Intent(this, LeaseProtocolActivity.class);
        intent.putExtra("html", HtmlBuilder.createHtml(agreement));
        intent.putExtra("title", "购买协议");
        startActivity(intent);
    }

    /**
     * Bound to the back button and called from onKeyDown, both ending in finish().
     */
    @Click(R.id.layBack)
    void onBack() {
        finish();
    }

}
