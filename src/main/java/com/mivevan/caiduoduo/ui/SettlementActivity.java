/*
 * Runs the order settlement screen. It decodes a payment order passed in as JSON, fetches the
 * preview of that order's first entry, builds the page from view holders (address, delivery time,
 * one per store, red packet, points, balance), and then submits the payment request. Control flows
 * from onCreate to initViews, then loadPreviewStatInfo, then mHandler message 2, setViews and
 * loadAccountInfo; messages 1 and 3 show and hide the loading bar. The fields statInfo,
 * previewInfoList and receiveInfo are shared by the holder callbacks, the EventBus subscribers and
 * order(), and are replaced whenever the preview is fetched again. On-screen prices are computed
 * in yuan from the holders' current deductions, while totals and paid amounts from the server are
 * converted from fen.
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
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.SubmitTools;
import com.mivevan.caiduoduo.util.ToastUtil;
import com.mivevan.caiduoduo.util.ToolsUtils;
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
import com.mivevan.jiannong.service.provide.trade.evt.GetOrderEvt;
import com.mivevan.jiannong.service.provide.trade.evt.PaymentOrderEvt;
import com.mivevan.jiannong.service.provide.trade.info.OrderGoodsInfo;
import com.mivevan.jiannong.service.provide.trade.info.OrderInfo;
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
 * 描述：订单结算页面
 */
@EActivity(R.layout.activity_settlement)
public class SettlementActivity extends AbstractFragmentActivity implements AddressVH.AddressVHListener {

    /**
     * Payment order decoded from the intent extra. Its sn identifies the payment in order(), and
     * its paid amount is subtracted in every price method, so those methods rely on it being
     * non-null, which initViews checks before anything else runs.
     */
    private PaymentOrderInfo paymentOrderInfo;
    /**
     * First entry of paymentOrderInfo's order list. Its id drives both preview requests, and its
     * goods list and receive time feed order() and setViews.
     */
    private OrderInfo orderInfo;
    /**
     * Latest preview result, replaced on every successful preview request. It supplies the
     * platform vouchers, the points exchange rate and the total amount used as the initial cap for
     * points and balance.
     */
    private OrderPreviewStatInfo statInfo;
    /**
     * Per-store previews taken from statInfo. They are index-aligned with productInfoVHList, and
     * reCallOrderPreview and order() pair the two lists by position.
     */
    private List<StoreOrderPreviewInfo> previewInfoList;
    /**
     * Current delivery address. Null means none is known: setViews then queries the server, and
     * order() opens address creation instead of submitting.
     */
    private MemberReceiveInfo receiveInfo;
    @ViewById(R.id.tv_settlement_pay_money)
    TextView payMoneyView;
    @ViewById(R.id.tv_settlement_coupon_money)
    TextView couponMoneyView;
    @ViewById(R.id.settlement_model_container)
    LinearLayout settlementContainer;
    @ViewById(R.id.scrollView)
    ScrollView scrollView;    //页面滑动控件
    @ViewById(R.id.rl_settlement_total)
    RelativeLayout settlementLy;    //合计
    @ViewById(R.id.loading_view)
    RelativeLayout loadingView;   //进度
    @ViewById(R.id.tv_settlement_submit)
    Button submitView;  //提交订单
    @ViewById(R.id.txtTitle)
    TextView titleView;

    /**
     * Section holders created in setViews. They are null until the preview has loaded, which is
     * why the price methods, callbacks and event handlers null-check them.
     */
    private AddressVH addressVH;
    private DeliverTimeVH deliverTimeVH;
    /**
     * One holder per store, in the same order as previewInfoList. setViews clears and refills it.
     */
    private List<ProductInfoVH> productInfoVHList = new ArrayList<>();
    private CouVouVH couVouVH;
    private IntegralVH2 integralVH;
    private DepositMoneyVH2 depositMoneyVH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // Gson returns null for a null string, and a parse failure is caught, so in either
            // case paymentOrderInfo stays null and initViews shows the error view.
            String json = getIntent().getStringExtra("PaymentOrderInfo");
            try {
                Gson gson = new Gson();
                paymentOrderInfo = gson.fromJson(json, new TypeToken<PaymentOrderInfo>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reads the cached default address. A failed read only leaves receiveInfo null, and
        // setViews then falls back to loading the address list from the server.
        try {
            //读取用户设置的默认收货地址
            receiveInfo = Reservoir.get("k_default_receive_address", MemberReceiveInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Registered here and unregistered in finish or onDestroy, so address and coupon events
        // are received until the page finishes or is destroyed.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs after the annotated views are bound. With no order to settle, it only places the error
     * view in loadingView. Otherwise it shows the loading bar via message 1 and starts the preview
     * request, whose callback builds the rest of the page.
     */
    @AfterViews
    void initViews() {
        titleView.setText("支付订单");
        submitView.setText("结算");
        if (paymentOrderInfo == null || paymentOrderInfo.getOrderInfos() == null || paymentOrderInfo.getOrderInfos().size() == 0) {
            ErrorViewHelper.addErrorView(loadingView, R.drawable.icon_no_data, "生成支付订单失败", "", "", "", null);
        } else {
            mHandler.sendEmptyMessage(1);
            // Only the first order is settled here; any further entries in getOrderInfos() are not
            // read by this page.
            orderInfo = paymentOrderInfo.getOrderInfos().get(0);
            loadPreviewStatInfo();
        }
    }

    /**
     * Builds the page by appending each section to settlementContainer, so the call order here is
     * the on-screen order. It needs orderInfo from initViews and statInfo and previewInfoList from
     * a successful preview. The account request is started last because its callback configures
     * the points and balance holders created below.
     */
    private void setViews() {
        //收货地址
        addressVH = new AddressVH(this, LayoutInflater.from(this).inflate(R.layout.settlement_address_view, null), this);
        addToContainer(addressVH.getRootView(), -1);
        setSplitView(addressVH.getRootView(), false, true);
        addressVH.setReceiveInfo(receiveInfo);
        // The address section is shown as read-only here, holding either the cached address or the
        // one found later by loadAddress.
        addressVH.setCanClickable(false);
        // With no cached address, the server list is queried, and the holder is filled from that
        // callback once it returns.
        if (receiveInfo == null) {
            loadAddress();
        }
        //配送时间，使用订单中的收货时间
        deliverTimeVH = new DeliverTimeVH(LayoutInflater.from(this).inflate(R.layout.settlement_deliver_time_view, null));
        addToContainer(deliverTimeVH.getRootView(), -1);
        setSplitView(deliverTimeVH.getRootView(), true, false);
        // Delivery time is fixed to the order's receive time and cannot be changed on this page.
        deliverTimeVH.setSelectedTimeDisabled();
        deliverTimeVH.setDeliverTime(orderInfo.getReciverTime());
        //商品信息
        productInfoVHList.clear();
        // Adds one product section per store preview, storing it in productInfoVHList at the same
        // index as in previewInfoList; later lookups by position depend on this. The store's order
        // note input is hidden.
        for (int i = 0; i < previewInfoList.size(); i++) {
            StoreOrderPreviewInfo previewInfo = previewInfoList.get(i);
            ProductInfoVH infoVH = new ProductInfoVH(this, LayoutInflater.from(this).inflate(R.layout.settlement_product_info_view, null), previewInfo, statInfo);
            addToContainer(infoVH.getRootView(), -1);
            setSplitView(infoVH.getRootView(), false, true);
            infoVH.setOrderMarkVisible(false);
            productInfoVHList.add(infoVH);
        }

        //红包
        couVouVH = new CouVouVH(LayoutInflater.from(this).inflate(R.layout.settlement_cou_vou_view, null));
        couVouVH.setTitle("红包");
        // The red-packet section lists the preview's platform vouchers. Its chosen amount counts
        // as a deduction in all three price methods.
        couVouVH.setCouponList(statInfo.getPlatformVoucherMembers());
        addToContainer(couVouVH.getRootView(), -1);
        setSplitView(couVouVH.getRootView(), false, true);

        //积分
        integralVH = new IntegralVH2(LayoutInflater.from(this).inflate(R.layout.settlement_integral2_money_view, null), new IntegralVH2.IntegralPriceChange() {
            @Override
            public void priceChange(boolean isCheck) {
                // Points switched on: resetIntegral runs first, so that the balance cap computed
                // next by resetDeposit already subtracts the points just applied.
                if (isCheck) {
                    // 启用积分
                    // 重设积分和余额
                    resetIntegral();    //重设积分使用
                    resetDeposit();    //重设余额
                } else {
                    //取消了积分
                    float otherPrice = orderPriceNoIntegral();
                    // Points switched off: the balance cap becomes its current amount plus the
                    // remainder without points. For example, total 100, coupon 10, balance 30, no
                    // paid part: the remainder is 60, so the cap is 90. Then the points cap is set
                    // from the payable amount that orderPrice returns, converted to fen.
                    if (depositMoneyVH != null) {
                        depositMoneyVH.setDepositViewAvailabled(depositMoneyVH.getTotalMonty(), depositMoneyVH.getMoney() + otherPrice);
                    }
                    otherPrice = orderPrice();
                    if (integralVH != null) {
                        integralVH.setDepositViewAvailabled(integralVH.getTotalIntegral(), ToolsUtils.fromYuanToFen(otherPrice));
                    }
                }
                orderPrice();   //重新计算订单金额
            }
        });
        // The rate is set only when the preview carries one; loadAccountInfo enables points only
        // when the holder's rate is above zero.
        if (statInfo.getPointsExchangeRate() != null) {
            integralVH.setPointsExchangeRate(statInfo.getPointsExchangeRate());
        }
        addToContainer(integralVH.getRootView(), -1);
        setSplitView(integralVH.getRootView(), true, false);
        //余额抵扣
        depositMoneyVH = new DepositMoneyVH2(LayoutInflater.from(this).inflate(R.layout.settlement_deposit2_money_view, null), new DepositMoneyVH2.DepositMoneyChange() {
            @Override
            public void depositChange(boolean isCheck) {
                // Balance switched on: this mirrors the points case, capping the balance first and
                // then re-capping points against what the balance now leaves.
                if (isCheck) {
                    // 启用余额
                    resetDeposit();         //重设余额
                    resetIntegral();        //重设积分
                } else {
                    // 取消启用余额
                    float otherPrice = orderPriceNoDeposit();
                    // Balance switched off: the points cap becomes the money that points currently
                    // cover plus the remainder without balance, converted to fen. The balance cap
                    // is then set to the payable amount from orderPrice, in yuan.
                    if (integralVH != null) {
                        integralVH.setDepositViewAvailabled(integralVH.getTotalIntegral(), ToolsUtils.fromYuanToFen(integralVH.getMoney() + otherPrice));
                    }
                    otherPrice = orderPrice();
                    if (depositMoneyVH != null) {
                        depositMoneyVH.setDepositViewAvailabled(depositMoneyVH.getTotalMonty(), otherPrice);
                    }
                }
                orderPrice();   //重新计算订单金额
            }
        });
        addToContainer(depositMoneyVH.getRootView(), -1);
        setSplitView(depositMoneyVH.getRootView(), true, false);
        // The account request comes after every holder exists, because its callback sets the
        // points and balance limits and recomputes the price.
        loadAccountInfo();
    }


    /**
     * 计算并显示应付金额
     */
    private float orderPrice() {
        // Adds up each store's order price in yuan, subtracts red packet, balance, points and any
        // already-paid part, and shows both the deduction and the payable amount. The result is
        // also returned to the toggle callbacks as the remaining payable amount.
        float total = 0;    //原始订单金额,元
        for (ProductInfoVH vh : productInfoVHList) {
            total += vh.getStoreOrderPrice();
        }
        // Deductions are summed as BigDecimal built from Float.toString, so 0.1f plus 0.2f gives
        // exactly 0.3 instead of carrying float binary error.
        BigDecimal otherReality = new BigDecimal(Float.toString(0f));
        if (couVouVH != null) {
            otherReality = otherReality.add(new BigDecimal(Float.toString(couVouVH.getMoney())));
        }
        if (depositMoneyVH != null) {
            otherReality = otherReality.add(new BigDecimal(Float.toString(depositMoneyVH.getMoney())));
        }
        if (integralVH != null) {
            otherReality = otherReality.add(new BigDecimal(Float.toString(integralVH.getMoney())));
        }

        // 2, 如果已经支付过一部分支付款的情况, 应该计算入抵扣
        if (paymentOrderInfo.getPaidAmount() != null) {
            // The part already paid arrives in fen; it is converted to yuan and counted as one
            // more deduction.
            otherReality = otherReality.add(new BigDecimal(Float.toString(ToolsUtils.fromFenToYuan(paymentOrderInfo.getPaidAmount().intValue()))));
        }
        BigDecimal totalFeeDecimal = new BigDecimal(Float.toString(total));
        BigDecimal totalFeeAfterDecimal = otherReality;
        // Example: stores of 30.5 and 20 give 50.5. A coupon of 5, balance of 10 and points worth
        // 2, with no paid part, deduct 17, leaving 33.5 to pay.
        total = totalFeeDecimal.subtract(totalFeeAfterDecimal).floatValue();
        // Deductions above the total never produce a negative price; the payable amount is floored
        // at zero.
        if (total < 0) {
            total = 0;  //实际支付的金额为0
        }
        // 刷新抵扣金额
        if (otherReality.floatValue() > 0) {
            // The deduction is rounded up to two decimals, so 17.001 shows as 17.01. The label is
            // cleared when nothing is deducted.
            couponMoneyView.setText("已抵扣：￥" + otherReality.setScale(2, RoundingMode.UP).toString());
        } else {
            couponMoneyView.setText("");
        }
        // The payable amount is printed through float string conversion, so 33.5 shows as ￥33.5
        // without a trailing zero.
        payMoneyView.setText("￥" + total);
        return total;
    }

    /**
     * 用于计算已使用优惠券、余额抵扣的费用
     */
    private float orderPriceNoIntegral() {
        // Same as orderPrice without the points deduction, and without touching the screen.
        // Deductions are added as floats and only converted at the subtraction. The result is what
        // points may still cover, in yuan; it is zero when coupon, balance and paid part already
        // reach the total.
        float total = 0;    //元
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
        // 2, 如果已经支付过一部分支付款的情况, 应该计算入抵扣
        if (paymentOrderInfo.getPaidAmount() != null) {
            otherReality += ToolsUtils.fromFenToYuan(paymentOrderInfo.getPaidAmount().intValue());
        }
        BigDecimal totalFeeDecimal = new BigDecimal(Float.toString(total));
        BigDecimal totalFeeAfterDecimal = new BigDecimal(Float.toString(otherReality));
        total = totalFeeDecimal.subtract(totalFeeAfterDecimal).floatValue();
        if (total < 0) {
            total = 0;  //实际支付的金额为0
        }
        return total;
    }

    /**
     * 用于计算已使用优惠券、积分抵扣的费用
     */
    private float orderPriceNoDeposit() {
        // Same as orderPrice without the balance deduction. The result in yuan is the most the
        // balance may still cover and is passed to the balance holder as is.
        float total = 0;    //元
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
        // 2, 如果已经支付过一部分支付款的情况, 应该计算入抵扣
        if (paymentOrderInfo.getPaidAmount() != null) {
            otherReality += ToolsUtils.fromFenToYuan(paymentOrderInfo.getPaidAmount().intValue());
        }
        BigDecimal totalFeeDecimal = new BigDecimal(Float.toString(total));
        BigDecimal totalFeeAfterDecimal = new BigDecimal(Float.toString(otherReality));
        total = totalFeeDecimal.subtract(totalFeeAfterDecimal).floatValue();
        if (total < 0) {
            total = 0;  //实际支付的金额为0
        }
        return total;
    }

    /**
     * A negative index appends at the end, as every call here does with -1; a non-negative index
     * inserts at that position.
     */
    private void addToContainer(View view, int index) {
        if (index >= 0) {
            settlementContainer.addView(view, index);
        } else {
            settlementContainer.addView(view);
        }
    }

    /**
     * Each section layout must contain views with ids line and spitbar, because both are used
     * without a null check. When showLine is set, the divider is also indented by 15dp converted
     * to pixels; showMargin toggles the top spacer.
     */
    private void setSplitView(View view, boolean showLine, boolean showMargin) {
        View lineView = view.findViewById(R.id.line);
        View marginTopView = view.findViewById(R.id.spitbar);
        if (showLine) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lineView.getLayoutParams();
            layoutParams.leftMargin = DensityUtil.dip2px(15f);
        }
        lineView.setVisibility(showLine ? View.VISIBLE : View.GONE);
        marginTopView.setVisibility(showMargin ? View.VISIBLE : View.GONE);
    }

    /**
     * 加载收货地址
     */
    private void loadAddress() {
        // Fetches the logged-in member's receive addresses with query size -1 and districts bound.
        // It is only called from setViews when no cached address exists.
        doAsync(null, this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {

            }
        }, new Callable<ServiceQueryResp<MemberReceiveInfo>, Object>() {
            @Override
            public ServiceQueryResp<MemberReceiveInfo> call(Object... params) throws Exception {
                MemberInfo memberInfo = LoginHelper.getInstance().getLoginUser();
                QueryReceiveEvt request = new QueryReceiveEvt();
                request.setMemberId(memberInfo.getId());
                request.setQueryType(QueryType.QUERY_RESET);
                request.setQuerySize(-1);
                request.setBindDistrict(true);
                ServiceQueryResp<MemberReceiveInfo> response = AppContext.getInstance().getApiClient().
                        getService(MemberService.class).queryReceive(request);
                return response;
            }
        }, new com.mivevan.caiduoduo.http.Callback<ServiceQueryResp<MemberReceiveInfo>>() {
            @Override
            public void onCallback(ServiceQueryResp<MemberReceiveInfo> response) {
                // An unsuccessful or empty response leaves receiveInfo null, so a later submit
                // asks the user to create an address.
                if (response == null || !response.isSuccess() || !response.isNotEmpty()) {
                    return;
                }
                List<MemberReceiveInfo> list = response.getData().getRecords();
                MemberReceiveInfo info = null;
                for (MemberReceiveInfo memberReceiveInfo : list) {
                    // theDefault is a Boolean that may be null; null counts as not default. The
                    // first flagged entry wins.
                    if (memberReceiveInfo.getTheDefault() != null && memberReceiveInfo.getTheDefault()) {
                        info = memberReceiveInfo;
                        break;
                    }
                }
                // When no entry is flagged as default, the response's own single pick is used
                // instead.
                if (info == null) {
                    info = response.getOne();
                }
                receiveInfo = info;
                addressVH.setReceiveInfo(receiveInfo);
            }
        });
    }

    /**
     * 加载会员账户信息
     */
    private void loadAccountInfo() {
        // Fetches the member's available points and balance, which become the starting limits for
        // the two deduction sections.
        doAsync(null, this, new CallEarliest<Object>() {
                    @Override
                    public void onCallEarliest() throws Exception {
                    }
                }, new Callable<ServiceResp<AccountInfo>, Object>() {
                    @Override
                    public ServiceResp<AccountInfo> call(Object... params) throws Exception {
                        MemberInfo memberInfo = LoginHelper.getInstance().getLoginUser();
                        GetAccountEvt request = new GetAccountEvt();
                        request.setId(memberInfo.getId());
                        ServiceResp<AccountInfo> response = AppContext.getInstance().getApiClient().
                                getService(AccountService.class).getAccount(request);
                        return response;
                    }
                }, new com.mivevan.caiduoduo.http.Callback<ServiceResp<AccountInfo>>() {
                    @Override
                    public void onCallback(ServiceResp<AccountInfo> response) {
                        // The loading bar started by message 1 is hidden here before the result is
                        // checked, so it disappears on both outcomes.
                        mHandler.sendEmptyMessage(3);
                        // A failed account read disables both the points and the balance sections;
                        // the price is still recomputed below.
                        if (response == null || !response.isSuccess() || response.getData() == null) {
                            if (integralVH != null) {
                                integralVH.setDepositViewDisabled("");
                            }
                            if (depositMoneyVH != null) {
                                depositMoneyVH.setDepositViewDisabled("");
                            }
                        } else {
                            AccountInfo accountInfo = response.getData();
                            // Starting cap in fen: the preview total minus what was already paid.
                            // For example, 5000 minus 1000 leaves 4000.
                            int totalAmount = statInfo.getTotalAmount(); // 应支付的总金额
                            if (paymentOrderInfo.getPaidAmount() != null) {
                                totalAmount -= paymentOrderInfo.getPaidAmount().intValue(); // 实际应支付的款
                            }
                            // 1,可用积分
                            Integer integral = accountInfo.getAvailablePoints();
                            // Points are configured only when the exchange rate is positive; a
                            // null or non-positive point count disables the section.
                            if (integralVH != null && integralVH.getPointsExchangeRate() > 0) {
                                if (integral == null || integral <= 0) {
                                    integralVH.setDepositViewDisabled("");
                                } else {
                                    integralVH.setDepositViewAvailabled(integral, totalAmount);
                                }
                            }
                            // 2, 可用余额
                            Integer money = accountInfo.getAvailableMoney();
                            // A null or non-positive balance disables the section. Otherwise both
                            // the balance and the cap are converted from fen to yuan, the unit the
                            // balance holder works in.
                            if (depositMoneyVH != null) {
                                if (money == null || money <= 0) {
                                    depositMoneyVH.setDepositViewDisabled("");
                                } else {
                                    depositMoneyVH.setDepositViewAvailabled(ToolsUtils.fromFenToYuan(money), ToolsUtils.fromFenToYuan(totalAmount));
                                }
                            }
                        }
                        // Recomputes the displayed price with whatever deductions the holders now
                        // report.
                        orderPrice();
                    }
                }
        );
    }

    /**
     * 加载订单预览信息
     */
    private void loadPreviewStatInfo() {
        // First preview request, sent without a coupon code. On failure the error view replaces
        // the page, and setViews never runs.
        doAsync(
                null,
                this,
                new CallEarliest<Object>() {
                    @Override
                    public void onCallEarliest() throws Exception {
                    }
                },
                new Callable<ServiceResp<OrderPreviewStatInfo>, Object>() {
                    @Override
                    public ServiceResp<OrderPreviewStatInfo> call(Object... params) throws Exception {
                        GetOrderEvt evt = new GetOrderEvt();
                        evt.setOrderId(orderInfo.getId());
                        ServiceResp<OrderPreviewStatInfo> response = AppContext.getInstance().getApiClient().
                                getService(TradeService.class).getOrder(evt);
                        return response;
                    }
                },
                new com.mivevan.caiduoduo.http.Callback<ServiceResp<OrderPreviewStatInfo>>() {
                    @Override
                    public void onCallback(ServiceResp<OrderPreviewStatInfo> resp) {
                        if (resp == null || !resp.isSuccess() || resp.getData() == null) {
                            ErrorViewHelper.addErrorView(loadingView, R.drawable.icon_no_data, "生成支付订单失败", "", "", "", null);
                            return;
                        }
                        statInfo = resp.getData();
                        previewInfoList = statInfo.getStoreOrderPreviewInfos();
                        // setViews is not called directly; it runs through message 2, 500 ms after
                        // the preview has been stored.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(2);
                            }
                        }, 500);
                    }
                }
        );
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts only OK results for the two address request codes; in that case data must carry
        // an address extra. Nothing changes before setViews has created the address holder.
        if (resultCode == RESULT_OK && (requestCode == AddressVH.REQ_SELECT_ADDRESS || requestCode == AddressVH.REQ_ADD_ADDRESS)) {
            MemberReceiveInfo memberReceiveInfo = (MemberReceiveInfo) data.getSerializableExtra("address");
            if (addressVH != null) {
                receiveInfo = memberReceiveInfo;
                addressVH.setReceiveInfo(memberReceiveInfo);
            }
        }
    }

    /**
     * EventBus delivers this on the main thread, so the holder is updated directly. The event is
     * ignored until setViews has run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddrChooseEvent(AddressSelectEvent event) {
        if (addressVH != null) {
            receiveInfo = event.receiveInfo;
            addressVH.setReceiveInfo(event.receiveInfo);
        }
    }


    /**
     * 优惠券选择回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponChooseEvent(SettlementCouponSelectEvent event) {
        // A store id of -1 marks a platform red-packet choice; any other value picks the store
        // whose voucher changed.
        if (event.storeId != -1) {
            for (ProductInfoVH vh : productInfoVHList) {
                // Only the first holder whose store id matches is handled; the loop breaks after
                // it.
                if (vh.getPreviewInfo().getStoreInfo().getId() == event.storeId) {
                    // 已选的优惠券信息
                    VoucherMemberInfo voucherMemberInfo = vh.getPreviewInfo().getUseVoucherMember();
                    // 选择的优惠券与已选的不同时才更新
                    if (voucherMemberInfo == null || event.voucherInfo == null || voucherMemberInfo.getId().longValue() != event.voucherInfo.getId().longValue()) {
                        // 更新优惠券
                        String code = "";
                        VoucherMemberInfo newVoucher = event.voucherInfo;
                        // Walks the previews up to the matching store. Earlier stores set code to
                        // their current voucher code, but each step overwrites it, and the break
                        // at the match leaves the new voucher's code, or "" when cleared.
                        for (int i = 0; i < previewInfoList.size(); i++) {
                            StoreOrderPreviewInfo previewInfo = previewInfoList.get(i);
                            if (previewInfo.getStoreInfo().getId() == event.storeId) {
                                if (newVoucher != null) {
                                    code = newVoucher.getCode();
                                } else {
                                    code = "";
                                }
                                break;
                            } else {
                                if (previewInfo.getUseVoucherMember() == null) {
                                    code = "";
                                } else {
                                    code = previewInfo.getUseVoucherMember().getCode();
                                }
                            }
                        }
                        // The preview is fetched again with the current address and this one code;
                        // the response then sets each store's applied voucher.
                        reCallOrderPreview(receiveInfo, code);

                    }
                    break;
                }
            }
        } else {
            // For the platform red packet, no new preview is fetched. The voucher is applied
            // locally, points and then balance are re-capped in that order, and the price is
            // recomputed.
            if (couVouVH != null) {
                couVouVH.setUsedCoupon(event.voucherInfo);
                resetIntegral();
                resetDeposit();

                orderPrice();
            }
        }
    }

    /**
     * 重置积分使用
     */
    private void resetIntegral() {
        // Caps points at the amount left after coupon, balance and paid part, converted to fen.
        // The total points held are kept as they were.
        float otherPrice = orderPriceNoIntegral();
        if (integralVH != null) {
            integralVH.setDepositViewAvailabled(integralVH.getTotalIntegral(), ToolsUtils.fromYuanToFen(otherPrice));
        }
    }

    /**
     * 重置余额使用
     */
    private void resetDeposit() {
        // Caps balance at the amount left after coupon, points and paid part, in yuan. The total
        // balance held is kept as it was.
        float otherPrice = orderPriceNoDeposit();
        if (depositMoneyVH != null) {
            depositMoneyVH.setDepositViewAvailabled(depositMoneyVH.getTotalMonty(), otherPrice);
        }
    }

    /**
     * 调用订单预览，并驳接收数据
     */
    private void reCallOrderPreview(final MemberReceiveInfo newReceiveInfo, final String couponCode) {
        doAsync(
                null,
                this,
                new CallEarliest<Object>() {
                    // Runs before the request: it shows the loading bar and swaps in the new
                    // address, so the address is already updated even if the request fails.
                    @Override
                    public void onCallEarliest() throws Exception {
                        ProgressLoadingBarHelper.addProgressBar(loadingView, new ProgressSmallLoading(SettlementActivity.this));
                        if (addressVH != null) {
                            receiveInfo = newReceiveInfo;
                            addressVH.setReceiveInfo(newReceiveInfo);
                        }
                    }
                },
                new Callable<ServiceResp<OrderPreviewStatInfo>, Object>() {
                    @Override
                    public ServiceResp<OrderPreviewStatInfo> call(Object... params) throws Exception {
                        GetOrderEvt evt = new GetOrderEvt();
                        evt.setOrderId(orderInfo.getId());
                        // The coupon code chosen in onCouponChooseEvent goes with the order id; an
                        // empty code is still sent.
                        evt.setCouponCode(couponCode);
                        ServiceResp<OrderPreviewStatInfo> response = AppContext.getInstance().getApiClient().
                                getService(TradeService.class).getOrder(evt);
                        return response;
                    }
                },
                new com.mivevan.caiduoduo.http.Callback<ServiceResp<OrderPreviewStatInfo>>() {
                    @Override
                    public void onCallback(ServiceResp<OrderPreviewStatInfo> resp) {
                        // On failure, the server message is toasted, or an empty string when there
                        // is none; statInfo and the holders keep their previous state.
                        if (resp == null || !resp.isSuccess() || resp.getData() == null) {
                            ToastUtil.showMessage(resp == null || Strings.isNullOrEmpty(resp.getMessage()) ? "" : resp.getMessage());
                        } else {
                            statInfo = resp.getData();
                            // 每个商家的合计价格
                            previewInfoList = statInfo.getStoreOrderPreviewInfos();
                            // 更新红包
                            if (couVouVH != null) {
                                couVouVH.setCouponList(statInfo.getPlatformVoucherMembers());
                            }
                            // 更新供应商的信息
                            for (int i = 0; i < previewInfoList.size(); i++) {
                                StoreOrderPreviewInfo previewInfo = previewInfoList.get(i);
                                ProductInfoVH infoVH = productInfoVHList.get(i);
                                infoVH.setProductViewForSingle(previewInfo);
                                infoVH.setUsedCoupon(previewInfo.getUseVoucherMember());
                            }

                            // Points are capped before balance, then the price is recomputed,
                            // matching the order used when points are switched on.
                            resetIntegral();
                            resetDeposit();
                            orderPrice();
                        }
                        // The loading bar is removed on both success and failure.
                        ProgressLoadingBarHelper.removeProgressBar(loadingView);
                    }
                }
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * 按钮响应
     */
    @Click(R.id.tv_settlement_submit)
    void onSubmit() {
        // The order is sent only when SubmitTools.canSubmit() returns true.
        if (SubmitTools.canSubmit()) {
            order();
        }
    }

    @Click(R.id.imgBack)
    void onBack() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes through onBack. False is returned for every key, and super is
        // never called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
        }
        return false;
    }

    /**
     * 下单
     */
    private void order() {
        // 1,判断收货地址是否存在
        if (receiveInfo == null) {
            // Without an address nothing is submitted; the user is sent to the address creation
            // page instead.
            ToastUtil.showMessage("请填写收货地址");
            toCreateNewAddress();   // 没有收货地址时，跳转至收货地址创建页面
        } else {
            doAsync(null, this, new CallEarliest<Object>() {
                @Override
                public void onCallEarliest() throws Exception {
                    ProgressLoadingBarHelper.addProgressBar(loadingView, new ProgressSmallLoading(SettlementActivity.this));
                }
            }, new Callable<ServiceResp<PaymentOrderInfo>, Object>() {
                @Override
                public ServiceResp<PaymentOrderInfo> call(Object... params) throws Exception {
                    // 下单请求
                    List<Long> selectedList = new ArrayList<>();
                    List<Long> specldList = new ArrayList<>();
                    List<Integer> numList = new ArrayList<>();
                    // Goods id, spec id and quantity lists are built from the order's goods, one
                    // entry per item.
                    List<OrderGoodsInfo> list = orderInfo.getOrderGoodsInfos();
                    for (OrderGoodsInfo info : list) {
                        selectedList.add(info.getGoodsId());
                        specldList.add(info.getGoodsSpecId());
                        numList.add(info.getGoodsNum());
                    }

                    Long[] selArr = new Long[selectedList.size()];
                    Long[] speArr = new Long[specldList.size()];
                    Integer[] numArr = new Integer[numList.size()];

                    Long[] selectedResult = selectedList.toArray(selArr);
                    Integer[] integers = numList.toArray(numArr);
                    Long[] specResult = specldList.toArray(speArr);

                    List<String> voucherCodeList = new ArrayList<>();
                    List<String> memoList = new ArrayList<>();
                    List<String> deliverTimeList = new ArrayList<>();
                    List<Long> arrIds = new ArrayList<>();
                    // For each store, in preview order, the applied voucher code (empty when none)
                    // and the order note of the holder at the same index are collected.
                    for (int i = 0; i < previewInfoList.size(); i++) {
                        StoreOrderPreviewInfo previewInfo = previewInfoList.get(i);
                        ProductInfoVH productInfoVH = productInfoVHList.get(i);

                        voucherCodeList.add(previewInfo.getUseVoucherMember() == null ? "" : previewInfo.getUseVoucherMember().getCode());
                        if (addressVH != null && addressVH.getReceiveInfo() != null) {
                        }
                        memoList.add(productInfoVH == null ? null : productInfoVH.getOrderMark());
                    }
                    String[] deliverTimeResult;
                    if (deliverTimeList.size() > 0) {
                        String[] deliverTimes = new String[deliverTimeList.size()];
                        deliverTimeResult = deliverTimeList.toArray(deliverTimes);
                    }
                    // codes stays null only when there are no store previews.
                    String[] codes = null;
                    if (voucherCodeList.size() > 0) {
                        codes = new String[voucherCodeList.size()];
                        codes = voucherCodeList.toArray(codes);
                    }
                    Long[] arrIdResult;
                    if (arrIds.size() > 0) {
                        Long[] addressArr = new Long[arrIds.size()];
                        arrIdResult = arrIds.toArray(addressArr);
                    }
                    String[] memos = new String[memoList.size()];
                    String[] memoResult = memoList.toArray(memos);
                    // 获取系统分配优惠券 code
                    String platformCouponCode = null;
                    if (couVouVH != null) {
                        platformCouponCode = couVouVH.getCouponCode();
                    }


                    MemberInfo memberInfo = LoginHelper.getInstance().getLoginUser();
                    PaymentOrderEvt request = new PaymentOrderEvt();

                    request.setPayOrderSn(paymentOrderInfo.getSn());
                    if (codes != null) {
                        // Only the first store's voucher code is sent as the order coupon code.
                        request.setCouponCode(codes[0]);
                    }
                    request.setPlatformCouponCode(platformCouponCode);
                    if (depositMoneyVH != null) {
                        // The balance holder works in yuan; its amount and 100 are passed to
                        // Arith.mul as strings for the useBalance value.
                        request.setUseBalance(Arith.mul(String.valueOf(depositMoneyVH.getMoney()), String.valueOf(100)));
                    }
                    if (integralVH != null) {
                        // The points currently used, as reported by the points holder.
                        request.setUsePoints(integralVH.getUseIntegral());
                    }
                    request.setOperRole(OperRole.BUYER);
                    // The operator is the member's show name, or an empty string when none is set.
                    request.setOperator(Strings.isNullOrEmpty(memberInfo.getShowName()) ? "" : memberInfo.getShowName());
                    Log.e("======", request.toString());
                    ServiceResp<PaymentOrderInfo> response = AppContext.getInstance().getApiClient().
                            getService(TradeService.class).paymentOrder(request);
                    return response;
                }
            }, new com.mivevan.caiduoduo.http.Callback<ServiceResp<PaymentOrderInfo>>() {
                @Override
                public void onCallback(ServiceResp<PaymentOrderInfo> resp) {
                    ProgressLoadingBarHelper.removeProgressBar(loadingView);
                    if (resp == null || !resp.isSuccess()) {
                        ToastUtil.showMessage(resp == null ? "订单结算失败" : resp.getMessage());
                    } else {
                        PaymentOrderInfo orderInfo = resp.getData();
                        // Remaining amount is the order amount minus the response's paid amount.
                        // Zero or less means deductions covered everything; for example, amount
                        // 4000 with 4000 paid takes the success path.
                        int totalAmount = orderInfo.getAmount();
                        if (orderInfo.getPaidAmount() != null)
                            totalAmount -= orderInfo.getPaidAmount().intValue();
                        if (totalAmount <= 0.00) {
                            ToastUtil.showMessage("支付成功!");
                            // A fully paid order returns to the main tab page with selectPage 3,
                            // clearing activities above it.
                            Intent intent = new Intent(SettlementActivity.this, MainTabActivity_.class);
                            intent.putExtra("selectPage", 3);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            // The tab-change and payment-success events are posted 500 ms after
                            // the main page has been started.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new TabChangeEvent(TabChangeEvent.TabType.ORDER, 0));
                                    EventBus.getDefault().post(new OrderPayEvent(OrderPayEvent.PayStatus.SUCCESS));
                                }
                            }, 500);
                        } else {
                            ToastUtil.showMessage("下单成功，请支付!");
                            // An unpaid remainder opens the pay page with the order sn, the
                            // remaining amount, the order time in milliseconds and a flag marking
                            // the settlement origin.
                            Intent intent = new Intent(SettlementActivity.this, OrderPayActivity_.class);
                            intent.putExtra("sn", orderInfo.getSn()); // 从结算页面跳入时，需要传递的订单信息
                            intent.putExtra("total_amount", totalAmount);
                            intent.putExtra("order_time", orderInfo.getAddTime().getTime());
                            intent.putExtra("is_from_settlement", true);
                            startActivity(intent);
                        }
                        // Both success paths close this page; on failure the page stays open with
                        // a toast.
                        finish();
                    }
                }
            });
        }
    }

    /**
     * 处理过程中的UI设置
     */
    Handler mHandler = new Handler() {
        // Created at field initialisation without a Looper argument, so it runs on the thread that
        // builds the activity. Message 1 shows the loading bar, 2 builds the page and 3 hides the
        // loading bar.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ProgressLoadingBarHelper.addProgressBar(loadingView, new ProgressSmallLoading(SettlementActivity.this));
                    break;
                case 2:
                    setViews();
                    break;
                case 3:
                    ProgressLoadingBarHelper.removeProgressBar(loadingView);
                    break;
            }
        }
    };


    /**
     * 跳转到地址查询页面
     */
    @Override
    public void toSettleAddressList() {
        // Requires a non-null receiveInfo, whose id is appended as selectedId. The page is opened
        // with startActivity, so this launch does not report back through onActivityResult.
        StringBuffer stringBuffer = genAddressUrl();
        stringBuffer.append("&selectedId=" + receiveInfo.getId());  // 选择收货地址的标识
        Intent intent = new Intent(this, WXPageActivity.class);
        intent.putExtra("bundleUrl", stringBuffer.toString());
        startActivity(intent);
    }

    /**
     * 跳转到新建地址页
     */
    @Override
    public void toCreateNewAddress() {
        // Opens the same address page without a selectedId.
        StringBuffer stringBuffer = genAddressUrl();
        Intent intent = new Intent(this, WXPageActivity.class);
        intent.putExtra("bundleUrl", stringBuffer.toString());
        startActivity(intent);
    }

    private StringBuffer genAddressUrl() {
        // Builds the address page URL from the Weex base address. The member id and login token
        // are appended as raw query values without encoding, followed by fixed display and event
        // parameters.
        StringBuffer stringBuffer = new StringBuffer(AppConfig.WEEX_URL + "/buyer/member/address/MemberReceiveListView.js");
        stringBuffer.append("?memberId=" + LoginHelper.getInstance().getLoginUser().getId());
        stringBuffer.append("&token=" + LoginHelper.getInstance().getLoginUser().getToken());
        stringBuffer.append("&showType=xq");
        stringBuffer.append("&addType=xq");
        stringBuffer.append("&R_CATEGORY=receiver_info");
        stringBuffer.append("&R_EVENT_NAME=address");
        return stringBuffer;
    }

    @Override
    public void finish() {
        // Unregisters from EventBus as soon as the page finishes, so no further address or coupon
        // events reach it.
        EventBus.getDefault().unregister(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Checked first because finish may already have unregistered this page.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
