/*
 * Shows a reservation order form built from a store-by-store order preview passed in the launching
 * intent, and submits it as a pre-charged order. onCreate parses the preview and keeps the preview
 * request. After the views are injected, initViews shows a loader and builds the sections 500 ms
 * later through mHandler. setViews then starts loading the address and the account, and the
 * account callback removes the loader and may block ordering when the quota is exceeded. Coupon
 * and address choices arrive as EventBus events or activity results and update the shared
 * receiveInfo and statInfo, and a store coupon change re-runs the preview. On submit, the current
 * preview, view holders and stored request go into an OrderEvt, and a success leads either to
 * payment or back to the main tab.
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
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.ui.view.ReservationProductInfoVH;
import com.mivevan.caiduoduo.util.AppConfig;
import com.mivevan.caiduoduo.util.DensityUtil;
import com.mivevan.caiduoduo.util.SharePersistentUtils;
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
 * 预订单填写
 * <p/>
 */
@EActivity(R.layout.activity_reservation_order)
public class ReservationOrderActivity extends AbstractFragmentActivity implements AddressVH.AddressVHListener {

    /**
     * Views are injected by AndroidAnnotations, so they are null in onCreate and usable from
     * initViews on.
     */
    @ViewById(R.id.txtTitle)
    TextView titleView;

    @ViewById(R.id.scrollView)
    ScrollView scrollView;

    @ViewById(R.id.settlement_model_container)
    LinearLayout settlementContainer;

    @ViewById(R.id.rl_settlement_total)
    RelativeLayout settlementLy;

    @ViewById(R.id.tv_settlement_pay_money_lab)
    TextView moneyLabView;

    @ViewById(R.id.tv_settlement_limit_money_lab)
    TextView limitMoneyLab;

    @ViewById(R.id.tv_settlement_limit_money)
    TextView limitMoneyView;

    @ViewById(R.id.tv_settlement_pay_money)
    TextView payMoneyView;

    @ViewById(R.id.tv_settlement_submit)
    Button submitView;

    /**
     * Hosts the progress bar during loading and requests, and the error view when the intent
     * carries no usable preview.
     */
    @ViewById(R.id.loading_view)
    RelativeLayout loadingView;

    /**
     * Holds the latest preview result, which is replaced on each successful reCallOrderPreview. It
     * supplies the recharge money that orderPrice uses, the available balance and the platform
     * vouchers.
     */
    private OrderPreviewStatInfo statInfo;
    /**
     * Holds one entry per store, kept in the same order as productInfoVHList; reCallOrderPreview
     * and order() pair the two lists by index.
     */
    private List<StoreOrderPreviewInfo> previewInfoList;
    /**
     * Holds the request that produced the preview, read from the intent. reCallOrderPreview
     * resends it with new coupon codes, and order() copies its goods, store, spec and quantity
     * fields.
     */
    private OrderPreviewEvt previewRequest;

    private AddressVH addressVH;
    /**
     * Holds the chosen delivery address. It stays null until loadAddress or an address selection
     * fills it, and order() refuses to submit while it is null.
     */
    private MemberReceiveInfo receiveInfo;

    /**
     * Holds one product holder per store. It is filled in setViews and reused, not rebuilt, after
     * a re-preview.
     */
    private List<ReservationProductInfoVH> productInfoVHList = new ArrayList<>();


    private CouVouVH couVouVH;

    private DeliverTimeVH deliverTimeVH;

    // 交易类型
    private BuyType buyType = BuyType.NEXT_DAY;

    /**
     * Holds the balance row, which is hidden whenever the preview's available money is null or
     * zero.
     */
    private View remainBalanceVH;

    //    账户余额及信用额度信息
    private AccountInfo accountInfo;

    //    采小店消费额度是否超出
    private boolean isLimit = false;

    /**
     * Handles three messages: 1 adds the progress bar, 2 builds the page sections and 3 removes
     * the progress bar. The no-argument Handler binds to the looper of the thread that constructs
     * the activity.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ProgressLoadingBarHelper.addProgressBar(loadingView, new ProgressSmallLoading(ReservationOrderActivity.this));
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            // Reads the preview as JSON and the request as a Serializable. A parse failure is only
            // printed, which leaves statInfo and previewInfoList null for initViews to reject.
            String json = getIntent().getStringExtra("preview");
            previewRequest = (OrderPreviewEvt) getIntent().getSerializableExtra("preview_request");
            try {
                Gson gson = new Gson();
                statInfo = gson.fromJson(json, new TypeToken<OrderPreviewStatInfo>() {
                }.getType());
                // Gson can return null here, for example for a missing extra, so the store list is
                // read only from a parsed result.
                if (statInfo != null) {
                    previewInfoList = statInfo.getStoreOrderPreviewInfos();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Registration is paired with the unregister in finish() and onDestroy().
        EventBus.getDefault().register(this);
    }

    @AfterViews
    void initViews() {
        titleView.setText("创建订单");

        // Without stores or a request there is nothing to build or submit, so an error view
        // replaces the page and no network call is made.
        if (previewInfoList == null || previewInfoList.size() == 0 || previewRequest == null) {
            ErrorViewHelper.addErrorView(loadingView, R.drawable.icon_no_data, "生成订单失败",
                    "", "", "", null);
            return;
        }

        // Message 1 shows the loader first, and the 500 ms delay lets it appear before the heavier
        // section building in message 2. The loader is later removed by message 3 in the account
        // callback.
        mHandler.sendEmptyMessage(1);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(2);
            }
        }, 500);
    }

    /**
     * 添加页面元素
     */
    private void setViews() {

        // 地址VH
        addressVH = new AddressVH(ReservationOrderActivity.this, LayoutInflater.from(ReservationOrderActivity.this).inflate(R.layout.settlement_address_view, null), ReservationOrderActivity.this);
        // The order of the addToContainer calls sets the vertical order of the page: address,
        // delivery time, one row per store, divider, balance and platform coupon.
        addToContainer(addressVH.getRootView(), -1);
        // Only the address row gets the top margin and no separator line; every later row gets the
        // inset line and no margin.
        setSplitView(addressVH.getRootView(), false, true);
        // receiveInfo is normally still null at this point; loadAddress fills it in once the query
        // returns.
        addressVH.setReceiveInfo(receiveInfo);

        // 配送时间
        deliverTimeVH = new DeliverTimeVH(LayoutInflater.from(ReservationOrderActivity.this).inflate(R.layout.settlement_deliver_time_view, null));
        addToContainer(deliverTimeVH.getRootView(), -1);
        setSplitView(deliverTimeVH.getRootView(), true, false);

        // 商品信息
        productInfoVHList.clear();
        float totalMoney = 0;
        for (int i = 0; i < previewInfoList.size(); i++) {
            StoreOrderPreviewInfo previewInfo = previewInfoList.get(i);
            // Holders are appended in previewInfoList order, so index i in productInfoVHList
            // belongs to store i. reCallOrderPreview and order() rely on that pairing.
            ReservationProductInfoVH infoVH = new ReservationProductInfoVH(this,
                    LayoutInflater.from(ReservationOrderActivity.this).inflate(R.layout.reservation_product_info_view, null), previewInfo);
            addToContainer(infoVH.getRootView(), -1);
            setSplitView(infoVH.getRootView(), true, false);
            totalMoney += infoVH.getStoreOrderPrice();
            productInfoVHList.add(infoVH);
        }

        // 间隔条
        View splitBar = LayoutInflater.from(ReservationOrderActivity.this).inflate(R.layout.settlement_divider_bar_view, null);
        addToContainer(splitBar, -1);

        // 余额
        remainBalanceVH = LayoutInflater.from(this).inflate(R.layout.settlement_money_info_view, null);
        TextView tvTitle = (TextView) remainBalanceVH.findViewById(R.id.tv_title);
        TextView tvMoney = (TextView) remainBalanceVH.findViewById(R.id.tv_money);
        tvTitle.setText("使用余额");
        tvMoney.setTextColor(getResources().getColor(R.color.salmon));
        addToContainer(remainBalanceVH, -1);
        setSplitView(remainBalanceVH, true, false);

        // 红包VH
        couVouVH = new CouVouVH(LayoutInflater.from(ReservationOrderActivity.this).inflate(R.layout.settlement_cou_vou_view, null));
        couVouVH.setTitle("红包");
        // The coupon holder gets the platform vouchers from the initial preview; a re-preview
        // refreshes them only while the row is visible.
        couVouVH.setCouponList(statInfo.getPlatformVoucherMembers());
        addToContainer(couVouVH.getRootView(), -1);
        setSplitView(couVouVH.getRootView(), true, false);

        // The value is passed through fromFenToYuanStr, so it is handled as an amount in fen and
        // shown with a leading "-¥" as a deduction.
        Integer remainBalance = statInfo.getCurrAvailableMoney();

        if (remainBalance == null || remainBalance == 0) {
            remainBalanceVH.setVisibility(View.GONE);
        } else {
            remainBalanceVH.setVisibility(View.VISIBLE);
            tvMoney.setText("-¥" + ToolsUtils.fromFenToYuanStr(remainBalance));
            tvMoney.setTextColor(getResources().getColor(R.color.salmon));
        }

        // The platform coupon row is shown only when orderPrice returns more than zero. If the
        // recharge money is zero, there is nothing to discount and the row is hidden.
        float amount = orderPrice();
        if (amount > 0) {
            couVouVH.getRootView().setVisibility(View.VISIBLE);
        } else {
            couVouVH.getRootView().setVisibility(View.GONE);
        }
        // The note that the final amount is settled after allocation is shown regardless of the
        // amount.
        limitMoneyLab.setVisibility(View.VISIBLE);
        limitMoneyLab.setText("实际金额以配货后的计算为准，多还少补");

        // Starts the address query; the result overwrites receiveInfo unless the user has already
        // picked one.
        if (addressVH != null) {
            // 收货地址
            loadAddress();
        }

        // 账户余额及信用额度信息
        loadAccountInfo();

    }

    /**
     * 添加页面元素
     *
     * @param view
     * @param index
     */
    private void addToContainer(View view, int index) {
        // A negative index appends and a non-negative one inserts at that position. Every call in
        // this class passes -1, so the sections stack in call order.
        if (index >= 0) {
            settlementContainer.addView(view, index);
        } else {
            settlementContainer.addView(view);
        }
    }

    /**
     * 设置元素的分割线
     */
    private void setSplitView(View view, boolean showLine, boolean showMargin) {
        // Every layout passed here must contain both the line and spitbar ids, because
        // findViewById returns null otherwise and the setVisibility calls would throw.
        View lineView = view.findViewById(R.id.line);
        View marginTopView = view.findViewById(R.id.spitbar);

        if (showLine) {
            // The cast requires the line view's parent to be a LinearLayout. The 15 dp left inset
            // is converted to pixels by DensityUtil.
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) lineView
                    .getLayoutParams();
            p.leftMargin = DensityUtil.dip2px(15);
        }

        lineView.setVisibility(showLine ? View.VISIBLE : View.GONE);
        marginTopView.setVisibility(showMargin ? View.VISIBLE : View.GONE);
    }

    /**
     * 加载收货地址
     */
    private void loadAddress() {
        // The pre-step is empty. The Callable queries the logged-in member's addresses, and the
        // callback picks the one to show.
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

                return AppContext.getInstance().getApiClient().getService(MemberService.class).queryReceive(request);
            }
        }, new Callback<ServiceQueryResp<MemberReceiveInfo>>() {
            @Override
            public void onCallback(ServiceQueryResp<MemberReceiveInfo> response) {
                // The callback picks the first record whose default flag is true, treating a null
                // flag as not default. It falls back to response.getOne() when no record is marked
                // default, and leaves receiveInfo untouched on failure or an empty result.
                if (null != response && response.isSuccess() && response.isNotEmpty()) {

                    List<MemberReceiveInfo> list = response.getData().getRecords();
                    MemberReceiveInfo info = null;

                    for (MemberReceiveInfo memberReceiveInfo : list) {
                        if (memberReceiveInfo.getTheDefault() != null && memberReceiveInfo.getTheDefault()) {
                            info = memberReceiveInfo;
                            break;
                        }
                    }

                    if (info == null) {
                        info = response.getOne();
                    }

                    // The field and the holder are updated together so that order() and the screen
                    // see the same address.
                    receiveInfo = info;
                    addressVH.setReceiveInfo(receiveInfo);
                }
            }
        });
    }

    /**
     * @description 加载账户信息
     */
    private void loadAccountInfo() {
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

                return AppContext.getInstance().getApiClient().getService(AccountService.class).getAccount(request);
            }
        }, new Callback<ServiceResp<AccountInfo>>() {
            @Override
            public void onCallback(ServiceResp<AccountInfo> response) {

                // The loader is removed before the response is checked, so a failed account call
                // still clears it.
                mHandler.sendEmptyMessage(3);

                if (null != response && response.isSuccess() && response.getData() != null) {
                    AccountInfo accountInfo = response.getData();
                    // The quota is compared in fen against the sum of store prices converted from
                    // yuan. For example, stores of 30.00 and 25.50 yuan give 55.50 yuan; if that
                    // converts to 5550 fen, a quota of 5000 is too small.
                    Integer quota = accountInfo.getQuota();

                    // 小店消费额度
                    if (quota != null && quota > 0) {
                        float totalMoney = 0;
                        for (int i = 0; i < productInfoVHList.size(); i++) {
                            ReservationProductInfoVH infoVH = productInfoVHList.get(i);
                            totalMoney += infoVH.getStoreOrderPrice();
                        }
                        String quotaEnable = SharePersistentUtils.getStringWithValue(ReservationOrderActivity.this,
                                "order_quota_enable", "false");
                        // The check only applies when the stored preference order_quota_enable
                        // equals "true", ignoring case; a missing value defaults to "false".
                        if ("true".equalsIgnoreCase(quotaEnable) && quota < ToolsUtils.fromYuanToFen(totalMoney)) {
                            limitMoneyLab.setVisibility(View.VISIBLE);
                            limitMoneyView.setVisibility(View.VISIBLE);
                            limitMoneyView.setText(ToolsUtils.fromFenToYuanStr(quota) + "元(额度不足)");
                            // isLimit is set to true only here and is never cleared in this class,
                            // so once set, order() refuses every later submit on this screen.
                            isLimit = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * 计算总价
     */
    private float orderPrice() {
        // The payable amount starts from the preview's recharge money, converted from fen to yuan,
        // minus the platform coupon's money. It is not the sum of the store prices.
        float total = ToolsUtils.fromFenToYuan(statInfo.getRechargeMoney());
        float otherReality = 0;
        if (couVouVH != null) {
            otherReality += couVouVH.getMoney();
        }
        // The subtraction runs on BigDecimal values built from Float.toString, which avoids binary
        // float error. For example, 100.0 minus 5.5 gives exactly 94.5 before it is turned back
        // into a float.
        BigDecimal totalFeeDecimal = new BigDecimal(Float
                .toString(total));
        BigDecimal totalFeeAfterDecimal = new BigDecimal(Float
                .toString(otherReality));
        total = totalFeeDecimal.subtract(
                totalFeeAfterDecimal).floatValue();

        // A coupon larger than the amount would go negative, for example 10 minus 20, so the
        // result is clamped to 0.
        if (total < 0) {
            total = 0;
        }

        // Each call also rewrites the pay label, including the call from the order callback, so
        // the label always shows the last computed amount.
        payMoneyView.setText("￥" + String.format("%.2f", total));

        return total;
    }

    /**
     * 优惠券选择的回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponChooseEvent(SettlementCouponSelectEvent event) {

        // A storeId of -1 marks a platform coupon choice; any other value names the store whose
        // coupon changed.
        if (event.storeId != -1) {
            // 选择商品红包
            ReservationProductInfoVH vh = null;
            // Events for a store that has no holder on this page are ignored.
            for (ReservationProductInfoVH infoVH : productInfoVHList) {
                if (infoVH.getPreviewInfo().getStoreInfo().getId().longValue() == event.storeId) {
                    vh = infoVH;
                    break;
                }
            }
            if (vh == null) {
                return;
            }
            // Re-choosing the voucher the store already uses skips the network round trip. A null
            // voucher, meaning none chosen, still goes on to re-preview.
            VoucherMemberInfo voucherMemberInfo = vh.getPreviewInfo().getUseVoucherMember();
            if (voucherMemberInfo != null && event.voucherInfo != null &&
                    voucherMemberInfo.getId().longValue() == event.voucherInfo.getId().longValue()) {
                return;
            }
            // Builds one code per store in previewInfoList order. The chosen store gets the new
            // code, or stays null when the voucher is cleared, and the other stores keep their
            // current code or "". For example, with stores A(P), B and C(none) and code X chosen
            // for B, the array is ["P","X",""].
            String[] code = new String[previewInfoList.size()];
            VoucherMemberInfo newVoucher = event.voucherInfo;
            for (int i = 0; i < previewInfoList.size(); i++) {
                StoreOrderPreviewInfo previewInfo = previewInfoList.get(i);
                if (previewInfo.getStoreInfo().getId().longValue() == event.storeId) {
                    if (newVoucher != null) {
                        code[i] = newVoucher.getCode();
                    }
                } else {
                    if (previewInfo.getUseVoucherMember() == null) {
                        code[i] = "";
                    } else {
                        code[i] = previewInfo.getUseVoucherMember().getCode();
                    }
                }
            }

            // The current receiveInfo is passed, so only the coupons change in this re-preview.
            reCallOrderPreview(receiveInfo, code);

        } else {
            // 选择平台优惠券 只是需要重新计算价格
            if (couVouVH != null) {
                // A platform coupon does not change the per-store preview, so only the local
                // amount is recomputed.
                couVouVH.setUsedCoupon(event.voucherInfo);

                orderPrice();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results of the two address requests are handled. data is expected to
        // carry the chosen address under "address".
        if (resultCode == RESULT_OK && (requestCode == AddressVH.REQ_SELECT_ADDRESS || requestCode == AddressVH.REQ_ADD_ADDRESS)) {
            MemberReceiveInfo memberReceiveInfo = (MemberReceiveInfo) data.getSerializableExtra("address");
            if (addressVH != null) {
                receiveInfo = memberReceiveInfo;
                addressVH.setReceiveInfo(receiveInfo);
            }
        }
    }

    /**
     * 地址选择的回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddrChooseEvent(AddressSelectEvent event) {
        // Address changes are applied only after setViews has created addressVH. Events that
        // arrive earlier are dropped, and loadAddress later supplies the address.
        if (addressVH != null) {
            receiveInfo = event.receiveInfo;
            addressVH.setReceiveInfo(event.receiveInfo);
        }
    }

    /**
     * 使用新地址 或 新优惠券重新调用商品接口
     *
     * @param newReceiveInfo
     */
    private void reCallOrderPreview(final MemberReceiveInfo newReceiveInfo, final String[] couponCode) {
        doAsync(null, this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {

                // The pre-step shows the loader and applies the new address to the field and the
                // holder before the request runs.
                ProgressLoadingBarHelper.addProgressBar(loadingView, new ProgressSmallLoading(ReservationOrderActivity.this));

                if (addressVH != null) {
                    receiveInfo = newReceiveInfo;
                    addressVH.setReceiveInfo(newReceiveInfo);
                }
            }
        }, new Callable<ServiceResp<OrderPreviewStatInfo>, Object>() {
            @Override
            public ServiceResp<OrderPreviewStatInfo> call(Object... params) throws Exception {
                // This changes the shared previewRequest that order() later reads goods fields
                // from. One code per store, in store order ("" for none).
                previewRequest.setCouponCode(couponCode);

                Log.e("====req=====", previewRequest.toString());

                return AppContext.getInstance().getApiClient().getService(TradeService.class).orderPreview(previewRequest);
            }
        }, new Callback<ServiceResp<OrderPreviewStatInfo>>() {
            @Override
            public void onCallback(ServiceResp<OrderPreviewStatInfo> resp) {
                // A success replaces statInfo and previewInfoList with the server's result. The
                // balance row and the coupon list are then refreshed from the new data.
                if (resp != null && resp.isSuccess()) {

                    statInfo = resp.getData();
                    previewInfoList = statInfo.getStoreOrderPreviewInfos();
                    if (couVouVH.getRootView().getVisibility() == View.VISIBLE) {
                        couVouVH.setCouponList(statInfo.getPlatformVoucherMembers());
                    }

                    if (remainBalanceVH != null) {
                        Integer remainBalance = statInfo.getCurrAvailableMoney();
                        TextView tvMoney = (TextView) remainBalanceVH.findViewById(R.id.tv_money);
                        if (remainBalance == null || remainBalance == 0) {
                            remainBalanceVH.setVisibility(View.GONE);
                        } else {
                            tvMoney.setText("-¥" + ToolsUtils.fromFenToYuanStr(remainBalance));
                            tvMoney.setTextColor(getResources().getColor(R.color.salmon));
                            remainBalanceVH.setVisibility(View.VISIBLE);
                        }
                    }

                    // Response stores are paired with the existing holders by index, so the server
                    // must return the same stores in the same order. A longer list would make
                    // productInfoVHList.get(i) throw.
                    for (int i = 0; i < previewInfoList.size(); i++) {

                        StoreOrderPreviewInfo previewInfo = previewInfoList.get(i);
                        ReservationProductInfoVH infoVH = productInfoVHList.get(i);

                        infoVH.setProductViewForSingle(previewInfo);
                        infoVH.setUsedCoupon(previewInfo.getUseVoucherMember());
                    }

                    // The pay label is refreshed from the new recharge money and the current
                    // platform coupon.
                    orderPrice();

                } else {
                    // A failure shows the server message, or an empty toast when there is none.
                    // The previous statInfo and store rows stay in place.
                    ToastUtil.showMessage(resp == null || Strings.isNullOrEmpty(resp.getMessage()) ? "" : resp.getMessage());
                }

                // The loader is removed after both outcomes.
                ProgressLoadingBarHelper.removeProgressBar(loadingView);
            }
        });
    }

    /**
     * 下单
     */
    private void order() {

        // The checks run in order: a quota block first, then a missing address, which also opens
        // the page for creating a new address.
        if (isLimit) {
            ToastUtil.showMessage("您的消费额度不足，暂无法下单");
            return;
        }

        if (receiveInfo == null) {
            ToastUtil.showMessage("请填写收货地址");
            toCreateNewAddress();
            return;
        }

        doAsync(null, this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                ProgressLoadingBarHelper.addProgressBar(loadingView, new ProgressSmallLoading(ReservationOrderActivity.this));
            }
        }, new Callable<ServiceResp<PaymentOrderInfo>, Object>() {
            @Override
            public ServiceResp<PaymentOrderInfo> call(Object... params) throws Exception {

                List<String> voucherCodeList = new ArrayList<>();
                List<String> memoList = new ArrayList<>();
                List<String> deliverTimeList = new ArrayList<>();
                List<Long> arrIds = new ArrayList<>();

                // Per-store arrays are built at equal length by index: the coupon code or "", the
                // address id and the delivery time repeated once per store, and the holder's memo.
                // If there is no address or delivery time, those lists stay empty and the request
                // field is sent as null.
                for (int i = 0; i < previewInfoList.size(); i++) {
                    StoreOrderPreviewInfo previewInfo = previewInfoList.get(i);
                    voucherCodeList.add(previewInfo.getUseVoucherMember() == null ? "" : previewInfo.getUseVoucherMember().getCode());
                    if (addressVH != null && addressVH.getReceiveInfo() != null) {
                        arrIds.add(addressVH.getReceiveInfo().getId());
                    }
                    if (deliverTimeVH != null && !Strings.isNullOrEmpty(deliverTimeVH.getDeliverTime())) {
                        deliverTimeList.add(deliverTimeVH.getDeliverTime());
                    }
                    ReservationProductInfoVH productInfoVH = productInfoVHList.get(i);
                    memoList.add(productInfoVH == null ? null : productInfoVH.getOrderMark());
                }

                String[] deliverTimes = null;
                if (deliverTimeList.size() > 0) {
                    deliverTimes = new String[deliverTimeList.size()];
                    deliverTimes = deliverTimeList.toArray(deliverTimes);
                }
                String[] codes = voucherCodeList.toArray(new String[voucherCodeList.size()]);
                Long[] addressArr = null;
                if (arrIds.size() > 0) {
                    addressArr = new Long[arrIds.size()];
                    addressArr = arrIds.toArray(addressArr);
                }
                String[] memos = new String[memoList.size()];
                memos = memoList.toArray(memos);
                // The code stays null when there is no coupon holder; otherwise it is whatever the
                // holder reports.
                String platformCouponCode = null;
                if (couVouVH != null) {
                    platformCouponCode = couVouVH.getCouponCode();
                }

                MemberInfo memberInfo = LoginHelper.getInstance().getLoginUser();

                OrderEvt request = new OrderEvt();
                request.setBuyerId(memberInfo.getId());
                // The goods fields come from previewRequest, which reCallOrderPreview may have
                // changed by setting coupon codes on it.
                request.setGoodsIds(previewRequest.getGoodsIds());
                request.setFromStoreIds(previewRequest.getFromStoreIds());
                request.setGoodsSpecIds(previewRequest.getGoodsSpecIds());
                request.setGoodsNum(previewRequest.getGoodsNum());
                request.setCouponCode(codes);
                request.setRecieves(addressArr);
                request.setMome(memos);
                request.setReciverTime(deliverTimes);
                request.setPlatformCouponCode(platformCouponCode);
                request.setOrderFrom(ClientType.ANDROID);// 客户端的类型
                request.setOperRole(OperRole.BUYER);// 操作人,买家下单就是买家
                request.setOperator(Strings.isNullOrEmpty(memberInfo.getNickName()) ? "" : memberInfo.getNickName());
                request.setBuyType(buyType);// 交易类型
                // Every order from this screen is marked as pre-charged, and the buy type is the
                // field default, NEXT_DAY, since nothing here changes it.
                request.setPreRegcharge(true);// 是否 使用预充值

                Log.e("======", request.toString());

                return AppContext.getInstance().getApiClient().getService(TradeService.class).order(request);
            }
        }, new Callback<ServiceResp<PaymentOrderInfo>>() {
            @Override
            public void onCallback(ServiceResp<PaymentOrderInfo> resp) {

                // The loader is removed before the result is handled, so it clears on both success
                // and failure.
                ProgressLoadingBarHelper.removeProgressBar(loadingView);

                if (null != resp && resp.isSuccess()) {

                    final PaymentOrderInfo orderInfo = resp.getData();

                    // Whether payment is needed is decided by the local orderPrice, not by a field
                    // of PaymentOrderInfo. An amount of zero or less skips the payment screen.
                    float totalAmount = orderPrice();
                    if (totalAmount <= 0) {
                        ToastUtil.showMessage("预下单成功!");
                        // The user returns to tab page 3 with CLEAR_TOP. The two events are posted
                        // 500 ms later so they reach the main tab after it has been brought
                        // forward.
                        final Intent intent = new Intent(ReservationOrderActivity.this, MainTabActivity_.class);
                        intent.putExtra("selectPage", 3);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                EventBus.getDefault().post(new TabChangeEvent(TabChangeEvent.TabType.ORDER, 0));
                                EventBus.getDefault().post(new OrderPayEvent(OrderPayEvent.PayStatus.SUCCESS));
                            }
                        }, 500);

                    } else {
                        ToastUtil.showMessage("预下单成功，请支付!");
                        // The payment screen receives the order number, the amount converted back
                        // to fen, the order time in milliseconds and flags for a pre-charged order
                        // from settlement.
                        Intent intent = new Intent(ReservationOrderActivity.this.context, OrderPayActivity_.class);
                        intent.putExtra("sn", orderInfo.getSn());
                        intent.putExtra("total_amount", ToolsUtils.fromYuanToFen(totalAmount));
                        intent.putExtra("order_time", orderInfo.getAddTime().getTime());
                        intent.putExtra("show_countdown", false);
                        intent.putExtra("is_recharge", true);// 预充值
                        intent.putExtra("is_from_settlement", true);// 从结算中心跳转过来
                        startActivity(intent);
                    }

                    // Both success paths close this screen, which also unregisters from EventBus;
                    // on failure the screen stays open for a retry.
                    finish();

                } else {

                    // A null response gets a fixed failure text; otherwise the server message is
                    // shown as is.
                    ToastUtil.showMessage(resp == null ? "预下单失败" : resp.getMessage());


                }


            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 地址选择
     */
    @Override
    public void toSettleAddressList() {
        // This reads receiveInfo.getId() without a null check, so it must only be reached once an
        // address is set. The selectedId parameter lets the list page mark the current address.
        final StringBuffer stringBuffer = genAddressUrl();
        stringBuffer.append("&selectedId=" + receiveInfo.getId());

        Intent intent = new Intent(this, WXPageActivity.class);
        intent.putExtra("bundleUrl", stringBuffer.toString());
        startActivity(intent);

    }

    @Override
    public void toCreateNewAddress() {

        // Opens the same address page as the list, without a selected id, for adding a new
        // address.
        final StringBuffer stringBuffer = genAddressUrl();

        Intent intent = new Intent(this, WXPageActivity.class);
        intent.putExtra("bundleUrl", stringBuffer.toString());
        startActivity(intent);

    }

    /**
     * A new buffer is built on each call, so callers can append their own parameters. The member
     * id and token come from the logged-in user, and showType, addType and the R_ parameters are
     * fixed values.
     */
    private StringBuffer genAddressUrl() {
        final StringBuffer stringBuffer = new StringBuffer(
                AppConfig.WEEX_URL + "/buyer/member/address/MemberReceiveListView.js");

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
        // The back button and the back key both go through finish(); onDestroy covers a destroy
        // without it.
        EventBus.getDefault().unregister(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The guard is needed because finish() may already have unregistered this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    /**
     * 提交订单
     */
    @Click(R.id.tv_settlement_submit)
    void onSubmit() {
        // order() runs only when SubmitTools.canSubmit() allows it.
        if (SubmitTools.canSubmit()) {
            order();
        }
    }

    @Click(R.id.txtBack)
    void onBack() {
        finish();
    }

    /**
     * 手机键盘监听
     *
     * @param keyCode
     * @param event
     * @return
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through onBack and so through finish(). The method returns false for
        // every key, so no key is reported as consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
        }
        return false;
    }
}
