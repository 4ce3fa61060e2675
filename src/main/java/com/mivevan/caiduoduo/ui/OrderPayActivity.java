/*
 * Shows the payment screen for one order and drives a payment attempt through either the Alipay or
 * the WeChat Pay SDK. Intent extras supply the order sn, the amount and the order time, and a
 * config call turns the server's unpaid-expiry minutes into a countdown measured from that order
 * time. Tapping pay first creates a payment record through TradeService, then asks ThirdService
 * for a channel-specific unified order and hands the result to the matching SDK. Both channels end
 * by posting an OrderPayEvent on EventBus, which this activity receives itself and acts on only
 * for success. The EventBus registration and the local broadcast receiver are set up in onCreate
 * and released in onDestroy.
 */
package com.mivevan.caiduoduo.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.eventbus.OrderListRefresh;
import com.mivevan.caiduoduo.eventbus.OrderPayEvent;
import com.mivevan.caiduoduo.eventbus.TabChangeEvent;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.ui.view.DashedLineView;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.util.AppConfig;
import com.mivevan.caiduoduo.util.DeviceUtil;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.ToastUtil;
import com.mivevan.caiduoduo.util.ToolsUtils;
import com.dalvivia.weex.plugin.pay.alipay.PayResult;
import com.dalvivia.weex.plugin.pay.wxpay.WeixinPayModule;
import com.mivevan.caiduoduo.util.wxapi.WXPayOrder;
import com.mivevan.jiannong.enums.OperRole;
import com.mivevan.jiannong.enums.PaymentMethod;
import com.mivevan.jiannong.enums.WxTradeType;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.mivevan.jiannong.service.provide.system.SystemService;
import com.mivevan.jiannong.service.provide.system.evt.GetConfigEvt;
import com.mivevan.jiannong.service.provide.third.ThirdService;
import com.mivevan.jiannong.service.provide.third.evt.AlipayUnifiedOrderEvt;
import com.mivevan.jiannong.service.provide.third.evt.WxUnifiedOrderEvt;
import com.mivevan.jiannong.service.provide.third.info.UnifiedOrderInfo;
import com.mivevan.jiannong.service.provide.trade.TradeService;
import com.mivevan.jiannong.service.provide.trade.evt.PaymentEvt;
import com.mivevan.jiannong.service.provide.trade.info.PaymentInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.util.Date;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(R.layout.activity_settlement_pay)
public class OrderPayActivity extends AbstractFragmentActivity {

    /**
     * The what value that tags messages sent by the Alipay worker thread to mHandler;
     * handleMessage ignores any other value.
     */
    private static final int SDK_PAY_FLAG = 1;

    @ViewById(R.id.txtTitle)
    TextView mTxtBarTitle;

    @ViewById(R.id.cv_countdown)
    CountdownView countdownView;

    @ViewById(R.id.total_price)
    TextView tvPrice;

    @ViewById(R.id.countDown_ly)
    LinearLayout countDownLayout;

    @ViewById(R.id.dashline)
    DashedLineView dashedLineView;

    @ViewById(R.id.wechat_pay_check)
    ImageView ivWechatPay;

    @ViewById(R.id.alipay_check)
    ImageView ivAplipay;

    @ViewById(R.id.btn_pay)
    Button btnPay;

    @ViewById(R.id.hintView)
    RelativeLayout hintView;

    /**
     * Selected channel: 1 after tapping the Alipay row, 2 after tapping the WeChat row, and 0
     * until either row is tapped.
     */
    private int payWay;
    private String sn;
    /**
     * Read from the total_amount extra (default 0), sent unchanged as the payment amount, and
     * shown after ToolsUtils.fromFenToYuan.
     */
    private int totalPrice;
    /**
     * Order creation time in epoch milliseconds, default 0; setCountdown subtracts the time
     * elapsed since this moment from the expiry window.
     */
    private long orderTime;
    /**
     * Only toggles the visibility of the countdown row; the countdown is loaded and started either
     * way.
     */
    private boolean showCountDown = false;
    private boolean isRecharge = false;
    /**
     * Together with isFromSettlement, this chooses the back behaviour in onBack; isArrears is
     * tested first, so it wins when both are set.
     */
    private boolean isArrears;
    private boolean isFromSettlement;
    /**
     * Replaced with a new instance by weixinPay each time a WeChat payment is launched.
     */
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each extra falls back to its default when absent: null for sn, 0 for the amount and
        // time, and false for the flags.
        if (getIntent() != null) {
            sn = getIntent().getStringExtra("sn");
            totalPrice = getIntent().getIntExtra("total_amount", 0);
            orderTime = getIntent().getLongExtra("order_time", 0);
            showCountDown = getIntent().getBooleanExtra("show_countdown", false);
            isRecharge = getIntent().getBooleanExtra("is_recharge", false);
            isArrears = getIntent().getBooleanExtra("is_arrears", false);
            isFromSettlement = getIntent().getBooleanExtra("is_from_settlement", false);
        }

        // Registering makes this activity receive the OrderPayEvents it posts itself, from the
        // receiver below and from the result dialogs.
        EventBus.getDefault().register(this);
        // WeChat Pay's result arrives as WXPayEntryActivity's local broadcast.
        IntentFilter filter = new IntentFilter(getPackageName() + WeixinPayModule.WX_PAY_OK_ACTION_SUFFIX);
        filter.addAction(getPackageName() + WeixinPayModule.WX_PAY_ERR_ACTION_SUFFIX);
        // Local broadcasts reach only receivers inside this process.
        LocalBroadcastManager.getInstance(this).registerReceiver(wxPayReceiver, filter);
    }

    private final BroadcastReceiver wxPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            // The filter holds only the OK and ERR actions, so any action that does not end with
            // the OK suffix becomes a FAIL event, which onOrderPay then handles.
            boolean ok = intent.getAction().endsWith(WeixinPayModule.WX_PAY_OK_ACTION_SUFFIX);
            EventBus.getDefault().post(new OrderPayEvent(ok ? OrderPayEvent.PayStatus.SUCCESS : OrderPayEvent.PayStatus.FAIL));
        }
    };

    @AfterViews
    void initViews() {
        // These views are only ever made visible here; no branch hides them.
        if (showCountDown) {
            countDownLayout.setVisibility(View.VISIBLE);
            dashedLineView.setVisibility(View.VISIBLE);
        }
        //获取付款的过期时间配置
        loadExpiredTime();

        // The end listener is empty, so reaching zero leaves the screen and the pay button
        // unchanged.
        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
            }
        });

        mTxtBarTitle.setText("订单支付");
        tvPrice.setText(ToolsUtils.fromFenToYuan(String.valueOf(totalPrice)));
    }

    private void loadExpiredTime() {
        // doAsync is given three steps: the CallEarliest adds a spinner to hintView, the Callable
        // performs the network call, and the Callback receives the response and removes the
        // spinner.
        doAsync(null, OrderPayActivity.this, new CallEarliest() {
            @Override
            public void onCallEarliest() throws Exception {
                ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(OrderPayActivity.this));
            }
        }, new com.mivevan.caiduoduo.http.Callable<ServiceResp<String>, Object>() {
            @Override
            public ServiceResp<String> call(Object... params) throws Exception {
                GetConfigEvt request = new GetConfigEvt();
                // Asks the server config for the unpaid-expiry value, which is read below as a
                // whole number of minutes.
                request.setName("job_order_unpaid_expired_minutes");
                return AppContext.getInstance().getApiClient().getService(SystemService.class).getConfig(request);
            }
        }, new com.mivevan.caiduoduo.http.Callback<ServiceResp<String>>() {
            @Override
            public void onCallback(ServiceResp<String> resp) {
                ProgressLoadingBarHelper.removeProgressBar(hintView);
                if (resp != null && resp.isSuccess()) {
                    try {
                        // Converts minutes to milliseconds: a value of 15 gives 15 * 60 * 1000 =
                        // 900000 ms. A non-numeric value throws here and falls back to the
                        // 30-minute window, and so does a failed or null response.
                        setCountdown(Integer.parseInt(resp.getData()) * 60 * 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                        setCountdown(30 * 60 * 1000);
                    }
                } else {
                    setCountdown(30 * 60 * 1000);
                }
            }
        });
    }

    private void setCountdown(long mills) {
        // Remaining time is the window minus the time elapsed since orderTime. For example, a
        // 1800000 ms window with the order placed 10 minutes ago (600000 ms) starts the view at
        // 1200000 ms. Once more than the whole window has passed, the value is negative.
        long countdownMillis = mills - (new Date().getTime() - orderTime);
        countdownView.start(countdownMillis);
    }

    @Click(R.id.alipay_ly)
    void onAlipay() {
        // Records the choice and swaps the two check images; nothing is sent until pay is tapped.
        payWay = 1;
        ivWechatPay.setImageResource(R.drawable.cashier_payway_uncheck);
        ivAplipay.setImageResource(R.drawable.cashier_payway_checked);
    }

    @Click(R.id.wechat_pay_ly)
    void onWechatPay() {
        payWay = 2;
        ivWechatPay.setImageResource(R.drawable.cashier_payway_checked);
        ivAplipay.setImageResource(R.drawable.cashier_payway_uncheck);
    }

    @Click(R.id.btn_pay)
    void onPay() {
        // Copied into a final local that both inner classes read, instead of reading the field.
        final int way = payWay;
        doAsync(null, OrderPayActivity.this, new CallEarliest() {
            @Override
            public void onCallEarliest() throws Exception {
                ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(OrderPayActivity.this));
            }
        }, new com.mivevan.caiduoduo.http.Callable<ServiceResp<PaymentInfo>, Object>() {
            @Override
            public ServiceResp<PaymentInfo> call(Object... params) throws Exception {
                // The operator is the member's nick name, or the user name when the nick name is
                // null or empty.
                MemberInfo memberInfo = LoginHelper.getInstance().getLoginUser();
                PaymentEvt request = new PaymentEvt();
                request.setPayOrderSn(sn);
                request.setAmount(totalPrice);
                // Only way 1 maps to ALIPAY_APP; every other value, including the initial 0, maps
                // to APP_WX_PAY and later to weixinOrder.
                request.setPaymentMethod(way == 1 ? PaymentMethod.ALIPAY_APP : PaymentMethod.APP_WX_PAY);
                request.setOperRole(OperRole.BUYER);
                request.setOperator(Strings.isNullOrEmpty(memberInfo.getNickName()) ? memberInfo.getUserName() : memberInfo.getNickName());
                return AppContext.getInstance().getApiClient().getService(TradeService.class).payment(request);
            }
        }, new com.mivevan.caiduoduo.http.Callback<ServiceResp<PaymentInfo>>() {
            @Override
            public void onCallback(ServiceResp<PaymentInfo> resp) {
                ProgressLoadingBarHelper.removeProgressBar(hintView);
                // A null or failed response shows the server's message when it has one, otherwise
                // a generic failure text, and stops before any SDK step.
                if (resp == null || !resp.isSuccess()) {
                    ToastUtil.showMessage(resp != null && !Strings.isNullOrEmpty(resp.getMessage()) ? resp.getMessage() : "支付失败");
                    return;
                }
                // The method captured at click time is used here as well, so a tap on the other
                // option during the request does not change which SDK is launched.
                if (way == 1) {
                    alipayOrder(resp.getData());
                } else {
                    weixinOrder(resp.getData());
                }
            }
        });
    }

    /**
     * 启动支付宝进行支付
     *
     * @param payInfo 要请求支付的订单信息，orderInfo 需要从服务端获取（必须）。
     */
    private void alipay(final String payInfo) {
        // An empty pay string skips the SDK and posts the same status -1 string that a failed call
        // produces, so handleMessage shows the failure dialog and its confirm button posts FAIL.
        if (Strings.isNullOrEmpty(payInfo)) {
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = "resultStatus={-1}";
            mHandler.sendMessage(msg);
            return;
        }
        // payV2 runs on a new thread, and its result goes back through mHandler, which was created
        // on the main thread where the dialog is shown.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(OrderPayActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> map = alipay.payV2(payInfo, true);

                // Reduces the result map to the single string that PayResult parses. For example,
                // a map with resultStatus 6001 becomes resultStatus={6001}, while a null map or a
                // missing key stays at -1.
                String result = "resultStatus={-1}";
                if (map != null && map.containsKey("resultStatus")) {
                    result = "resultStatus={" + map.get("resultStatus") + "}";
                }

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 跟服务端请求支付宝订单信息
     */
    private void alipayOrder(PaymentInfo paymentInfo) {
        // The payment record's sn is sent as the out trade number, and the returned string is
        // passed straight to alipay as the pay info.
        doAsync(null, OrderPayActivity.this, new CallEarliest() {
            @Override
            public void onCallEarliest() throws Exception {
                ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(OrderPayActivity.this));
            }
        }, new com.mivevan.caiduoduo.http.Callable<ServiceResp<String>, String>() {
            @Override
            public ServiceResp<String> call(String... params) throws Exception {
                AlipayUnifiedOrderEvt request = new AlipayUnifiedOrderEvt();
                request.setOutTradeNo(paymentInfo.getSn());
                Log.e("========", request.toString());
                return AppContext.getInstance().getApiClient().getService(ThirdService.class).alipayUnifiedOrder(request);
            }
        }, new com.mivevan.caiduoduo.http.Callback<ServiceResp<String>>() {
            @Override
            public void onCallback(ServiceResp<String> callbackValue) {
                ProgressLoadingBarHelper.removeProgressBar(hintView);
                // A null data string counts as failure here; an empty string is caught later, in
                // alipay.
                if (callbackValue != null && callbackValue.isSuccess() && callbackValue.getData() != null) {
                    alipay(callbackValue.getData());
                } else {
                    // The dialog's confirm button posts FAIL, which onOrderPay ignores, so the
                    // user stays on this screen and can retry.
                    AlertView alertView = new AlertView("提示", "支付下单失败", null, null, new String[]{getString(R.string.dialog_btn_confim)}, OrderPayActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            EventBus.getDefault().post(new OrderPayEvent(OrderPayEvent.PayStatus.FAIL));
                        }
                    });
                    alertView.show();
                }
            }
        });
    }


    private void weixinOrder(PaymentInfo paymentInfo) {
        doAsync(null, OrderPayActivity.this, new CallEarliest() {
            @Override
            public void onCallEarliest() throws Exception {
                ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(OrderPayActivity.this));
            }
        }, new com.mivevan.caiduoduo.http.Callable<ServiceResp<UnifiedOrderInfo>, String>() {
            @Override
            public ServiceResp<UnifiedOrderInfo> call(String... params) throws Exception {
                // Client IP for the unified order: the Wi-Fi IPv4 address if DeviceUtil returns
                // one, otherwise the IPv6 address, otherwise no IP is set.
                Inet4Address inet4Address = DeviceUtil.getWifiInetAddress(OrderPayActivity.this.context, Inet4Address.class);
                WxUnifiedOrderEvt request = new WxUnifiedOrderEvt();
                request.setPaymentSn(paymentInfo.getSn());
                // openId is left null for the APP trade type, and the notify address is taken from
                // the payment record.
                request.setOpenId(null);
                request.setTradeType(WxTradeType.APP);
                request.setNotifyUrl(paymentInfo.getNotifyUrl());
                request.setBody("商城购物");
                if (inet4Address != null) {
                    request.setIp(inet4Address.getHostAddress());
                } else {
                    Inet6Address inet6Address = DeviceUtil.getWifiInetAddress(OrderPayActivity.this.context, Inet6Address.class);
                    if (inet6Address != null) {
                        request.setIp(inet6Address.getHostAddress());
                    }
                }
                Log.e("========", request.toString());
                return AppContext.getInstance().getApiClient().getService(ThirdService.class).wxUnifiedOrder(request);
            }
        }, new com.mivevan.caiduoduo.http.Callback<ServiceResp<UnifiedOrderInfo>>() {
            @Override
            public void onCallback(ServiceResp<UnifiedOrderInfo> callbackValue) {
                ProgressLoadingBarHelper.removeProgressBar(hintView);
                if (callbackValue != null && callbackValue.isSuccess() && callbackValue.getData() != null) {
                    // The app id from the unified order is passed to AppConfig before weixinPay
                    // runs, and weixinPay builds and registers the API with
                    // AppConfig.wxPayAppId(context).
                    AppConfig.wxPayAppId(OrderPayActivity.this, callbackValue.getData().getAppId());
                    weixinPay(callbackValue.getData());
                } else {
                    AlertView alertView = new AlertView("提示", "支付下单失败", null, null, new String[]{getString(R.string.dialog_btn_confim)}, OrderPayActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            EventBus.getDefault().post(new OrderPayEvent(OrderPayEvent.PayStatus.FAIL));
                        }
                    });
                    alertView.show();
                }
            }
        });
    }

    private void weixinPay(UnifiedOrderInfo orderInfo) {
        // The return value of sendReq is not used; the payment outcome reaches this screen through
        // the local broadcast handled by wxPayReceiver.
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxPayAppId(context));
        wxApi.registerApp(AppConfig.wxPayAppId(context));
        // WXPayOrder.getWXPayOrderInfo turns the unified order into the PayReq that the SDK sends.
        PayReq req = WXPayOrder.getWXPayOrderInfo(orderInfo);
        wxApi.sendReq(req);
    }

    /**
     * use for alipay
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the resultStatus={...} string built in alipay, from which
                    // PayResult reads the status.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    String message;
                    // Each status gets its own text: 9000 and 8000 each have a message, 6001 gets
                    // the cancel text, and anything else, including -1, gets the failure text.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        message = "支付成功";
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        message = "支付结果确认中";
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        message = "您取消支付";
                    } else {
                        message = "支付失败";
                    }
                    AlertView alertView = new AlertView("提示", message, null, null, new String[]{getString(R.string.dialog_btn_confim)}, OrderPayActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // Both 9000 and 8000 count as success when the dialog is confirmed;
                            // every other status posts FAIL.
                            if (TextUtils.equals(resultStatus, "9000") || TextUtils.equals(resultStatus, "8000")) {
                                EventBus.getDefault().post(new OrderPayEvent(OrderPayEvent.PayStatus.SUCCESS));
                            } else {
                                EventBus.getDefault().post(new OrderPayEvent(OrderPayEvent.PayStatus.FAIL));
                            }
                        }
                    });
                    alertView.show();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Receives events from wxPayReceiver and from the Alipay dialogs; only SUCCESS acts, and FAIL
     * leaves the screen open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPay(OrderPayEvent event) {
        if (event.payStatus == OrderPayEvent.PayStatus.SUCCESS) {
            // With CLEAR_TOP, an existing MainTabActivity_ in the task is brought forward and the
            // activities above it, this one included, are removed; selectPage 3 is passed as an
            // extra.
            Intent intent = new Intent(this, MainTabActivity_.class);
            intent.putExtra("selectPage", 3);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // The tab change is posted 500 ms later from a Handler on the main thread, after the
            // navigation has been started.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new TabChangeEvent(TabChangeEvent.TabType.ORDER, 0));
                }
            }, 500);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases both registrations made in onCreate before calling super.onDestroy.
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wxPayReceiver);
        super.onDestroy();
    }

    @Click(R.id.btnBarBack)
    void onBack() {
        // Arrears screens simply close. Settlement screens return to the main tab screen and, 500
        // ms later, post a tab change and an order list refresh. Any other screen just closes.
        if (isArrears) {
            finish();
        } else if (isFromSettlement) {
            Intent intent = new Intent(this, MainTabActivity_.class);
            intent.putExtra("selectPage", 3);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new TabChangeEvent(TabChangeEvent.TabType.ORDER, 0));
                    EventBus.getDefault().post(new OrderListRefresh());
                }
            }, 500);
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is routed to onBack; false is returned for every key.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBack();
                break;
        }
        return false;
    }
}
