/*
 * Shows one order's details, loaded from the trade service by the id passed in the launching
 * Intent, and offers the actions its status allows. onCreate reads the id and modify time and
 * registers with EventBus, and initViews sets up pull-to-refresh and calls loadData. On a
 * successful query, loadData stores orderInfo and paymentOrderInfo and calls setData, which
 * rebuilds the status header, goods block, delivery and order rows and action buttons. Button
 * clicks pass SubmitTools.canSubmit and delegate to OrderHelper, while OrderActionEvent and
 * OrderPayEvent arriving on the bus either close the screen or reload it. orderInfo stays null
 * until the first successful load, and the handlers that read it assume that load has happened.
 */
package com.mivevan.caiduoduo.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.eventbus.OrderActionEvent;
import com.mivevan.caiduoduo.eventbus.OrderPayEvent;
import com.mivevan.caiduoduo.helper.CartHelper;
import com.mivevan.caiduoduo.helper.ErrorViewHelper;
import com.mivevan.caiduoduo.helper.OrderHelper;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.ui.view.OrderDetailProductInfoVH;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.ui.view.RefreshHeaderLayout;
import com.mivevan.caiduoduo.ui.view.TitleLinearLayout;
import com.mivevan.caiduoduo.util.DateUtil;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.SubmitTools;
import com.mivevan.caiduoduo.util.ToastUtil;
import com.mivevan.caiduoduo.util.ToolsUtils;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.provide.trade.TradeService;
import com.mivevan.jiannong.service.provide.trade.evt.QueryOrderEvt;
import com.mivevan.jiannong.service.provide.trade.info.OrderGoodsInfo;
import com.mivevan.jiannong.service.provide.trade.info.OrderInfo;
import com.mivevan.jiannong.service.provide.trade.info.PaymentOrderInfo;

import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(R.layout.myorder_info_detail_activity)
public class OrderInfoDetailActivity extends AbstractFragmentActivity {

    @ViewById(R.id.txtTitle)
    TextView mTxtBarTitle;
    @ViewById(R.id.back)
    ImageView backView;
    @ViewById(R.id.title)
    TitleLinearLayout titleBar;

    @ViewById(R.id.hintView)
    RelativeLayout hintView;

    /**
     * Null until loadData's callback gets a successful response with one result; each later
     * successful load replaces it.
     */
    private OrderInfo orderInfo = null;
    /**
     * Read from the "order_id" extra, defaulting to -1 when the extra is absent; used as the query
     * id and passed to OrderHelper and to the status list screen.
     */
    private long orderId; //订单id

    @ViewById(R.id.pulltorefresh_scrollerview)
    PullToRefreshScrollView scrollView;

    @ViewById(R.id.statuslogo)//订单状态
    ImageView ivStatusLogo;
    @ViewById(R.id.more_status)
    TextView tvMoreStatus;
    @ViewById(R.id.labelTitle)
    TextView tvStatus;
    @ViewById(R.id.labelDetail)
    TextView tvStatusDesc;
    @ViewById(R.id.labelTime)
    TextView tvOrderTime;
    /**
     * Comes from the "modify_time" extra rather than from the loaded order, so reloads do not
     * change the time shown in the status header.
     */
    private Date modtifyTime;

    @ViewById(R.id.goodsStub)
    LinearLayout goodsLayout;


    @ViewById(R.id.lin_footer_deliver)
    LinearLayout deliverLy;

    @ViewById(R.id.lin_footer_detail_deliver)
    LinearLayout lin_deliver_info;

    @ViewById(R.id.lin_footer_detail)
    LinearLayout lin_order_info;

    @ViewById(R.id.detail_bottom_root)
    LinearLayout actLayout;

    @ViewById(R.id.btn_Rebuy)
    TextView btnRebuy;

    @ViewById(R.id.btn_complete)
    TextView btnComplete;

    @ViewById(R.id.btn_delete)
    TextView btnDelete;

    @ViewById(R.id.btn_gotoevaluate)
    TextView btnEvaluate;

    @ViewById(R.id.btn_to_refund_info)
    TextView btnReundInfo;

    @ViewById(R.id.btn_to_refund)
    TextView btnReund;

    @ViewById(R.id.btn_seeEvaluate)
    TextView btnSeeEval;

    @ViewById(R.id.lin_aftersale)
    RelativeLayout rl_aftersale;

    @ViewById(R.id.lin_status)
    LinearLayout lin_status;

    @ViewById(R.id.lin_other)
    LinearLayout lin_other;
    @ViewById(R.id.lin_delivertime)
    LinearLayout lin_delivertime;


    /**
     * Taken from orderInfo on each successful load and handed to the goods view holder.
     */
    private PaymentOrderInfo paymentOrderInfo;//支付方式


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an Intent, orderId keeps its default of 0 and modtifyTime stays null, so setData
        // leaves the time label untouched.
        if (getIntent() != null) {
            orderId = getIntent().getLongExtra("order_id", -1);
            // If the caller omits "modify_time", the fallback is the current time, so the header
            // then shows today's date.
            modtifyTime = new Date(getIntent().getLongExtra("modify_time", new Date().getTime()));
        }
        // Paired with the unregister in onDestroy; until then the activity receives every
        // OrderActionEvent and OrderPayEvent posted on the default bus.
        EventBus.getDefault().register(this);
    }


    @AfterViews
    void initViews() {

        mTxtBarTitle.setText("订单详情");
        // Kept invisible until setData fills it, so empty fields are not shown while the first
        // load runs.
        scrollView.setVisibility(View.INVISIBLE);
        scrollView.setHeaderLayout(new RefreshHeaderLayout(this));
        // Only a pull from the top triggers a refresh; the listener reruns loadData, and the
        // callback's onRefreshComplete closes the header again.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadData();
            }
        });
        //订单数据
        loadData();
    }


    private void loadData() {

        // The three objects given to doAsync cover showing the progress bar, running the service
        // query and handling its result.
        doAsync(null, this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(OrderInfoDetailActivity.this));
            }
        }, new Callable<ServiceQueryResp<OrderInfo>, Object>() {
            @Override
            public ServiceQueryResp<OrderInfo> call(Object... params) throws Exception {
                // Asks for a single order by id and loads its gifts, goods, payment order, refund
                // and store data, so setData and the click handlers find those parts filled in.
                QueryOrderEvt orderEvt = new QueryOrderEvt();
                orderEvt.setId(orderId);
                orderEvt.setQuerySize(1);
                orderEvt.setLoadGift(true);
                orderEvt.setLoadGoods(true);
                orderEvt.setLoadPayOrder(true);
                orderEvt.setLoadRefund(true);
                orderEvt.setLoadStore(true);//商铺信息
                return AppContext.getInstance().getApiClient().getService(TradeService.class).queryOrder(orderEvt);
            }
        }, new Callback<ServiceQueryResp<OrderInfo>>() {
            @Override
            public void onCallback(ServiceQueryResp<OrderInfo> response) {
                // Called on both branches, so the refresh header closes whether or not the load
                // succeeded.
                scrollView.onRefreshComplete();
                // A null response, a failure flag or an empty result all take the error branch,
                // whose retry action calls loadData again.
                if (response != null && response.isSuccess() && response.getOne() != null) {
                    orderInfo = response.getOne();
                    paymentOrderInfo = orderInfo.getPaymentOrderInfo();
                    setData();
                } else {
                    // The progress bar is removed before the error view goes into the same
                    // hintView; on success the removal happens at the end of setData instead.
                    ProgressLoadingBarHelper.removeProgressBar(hintView);
                    ErrorViewHelper.addErrorView(hintView, R.drawable.icon_no_data, "", "", "重新加载", null, new ErrorViewHelper.ActionCallBack() {
                        @Override
                        public void clickEventByViewId(int id) {
                            loadData();
                        }

                    });
                }
            }
        });
    }

    private void setData() {
        // Requires orderInfo to be non-null; every dynamic section is cleared before being
        // refilled, so a reload replaces rows rather than appending them.
        scrollView.setVisibility(View.VISIBLE);
        lin_delivertime.setVisibility(View.GONE);
        // Virtual orders have no delivery section.
        if (orderInfo.getBuyType() == BuyType.VIRTUAL) {
            deliverLy.setVisibility(View.GONE);
        }

        // Any status not listed keeps the default drawable; for example PAID shows order, UNPAID
        // shows unpay, and CANCEL and REFUND share ordered.
        int statusLogo = R.drawable.order;
        switch (orderInfo.getStatus()) {
            case UNPAID://未支付
                statusLogo = R.drawable.unpay;
                break;
            case CANCEL://已取消
            case REFUND://退货申请
                statusLogo = R.drawable.ordered;
                break;
        }
        ivStatusLogo.setImageResource(statusLogo);
        tvStatus.setText(ToolsUtils.getOrderStatus(orderInfo));
        tvStatusDesc.setText(ToolsUtils.getOrderStatusRemark(this, orderInfo));
        // Both dates are formatted as yyyy-MM-dd and compared as strings; a change at 09:05 on the
        // current day shows the today prefix with "09:05", while any other day shows the full date
        // and time.
        if (modtifyTime != null) {
            String day = DateUtil.strTimeFormat(modtifyTime, "yyyy-MM-dd");
            String today = DateUtil.strTimeFormat(new Date(), "yyyy-MM-dd");
            if (today.equals(day)) {
                tvOrderTime.setText("今天 " + DateUtil.strTimeFormat(modtifyTime, "HH:mm"));
            } else {
                tvOrderTime.setText(DateUtil.strTimeFormat(modtifyTime, "yyyy-MM-dd HH:mm"));
            }
        }

        tvMoreStatus.setVisibility(View.VISIBLE);

        // A fresh view holder is inflated on every load and its root replaces the previous goods
        // view.
        goodsLayout.removeAllViews();
        OrderDetailProductInfoVH infoVH = new OrderDetailProductInfoVH(this, LayoutInflater.from(this).inflate(R.layout.myorder_info_detail_goods, null), orderInfo, paymentOrderInfo);
        goodsLayout.addView(infoVH.getRootView());

        // The receive-time row is always inflated but only added for non-virtual orders with a
        // non-empty time.
        lin_deliver_info.removeAllViews();
        //收货时段
        View view = LayoutInflater.from(this).inflate(R.layout.myorder_info_detail_footer_item, null);
        TextView tvItemName = (TextView) view.findViewById(R.id.itemname);
        TextView tvItemValue = (TextView) view.findViewById(R.id.itemvalue);
        tvItemName.setText("收货时段：");
        tvItemValue.setText(orderInfo.getReciverTime());
        if (orderInfo.getBuyType() != BuyType.VIRTUAL && !Strings.isNullOrEmpty(orderInfo.getReciverTime())) {
            lin_deliver_info.addView(view);
        }
        //收货地址
        view = LayoutInflater.from(this).inflate(R.layout.myorder_info_detail_footer_item, null);
        TextView tvItemName1 = (TextView) view.findViewById(R.id.itemname);
        TextView tvItemValue1 = (TextView) view.findViewById(R.id.itemvalue);
        tvItemName1.setText("收货地址：");
        // Joins name and the phone masked by formatPhoneHide, then on a new line the area info,
        // left out when null or empty, directly followed by the street address; this row is always
        // added.
        tvItemValue1.setText(orderInfo.getReciverName() + " " + ToolsUtils.formatPhoneHide(orderInfo.getReciverPhone()) + "\n"
                + (Strings.isNullOrEmpty(orderInfo.getReciverAreaInfo()) ? "" : orderInfo.getReciverAreaInfo()) + orderInfo.getReciverAddress());
        lin_deliver_info.addView(view);


        lin_order_info.removeAllViews();
        //订单编号
        view = LayoutInflater.from(this).inflate(R.layout.myorder_info_detail_footer_item, null);
        TextView tvItemName2 = (TextView) view.findViewById(R.id.itemname);
        TextView tvItemValue2 = (TextView) view.findViewById(R.id.itemvalue);
        tvItemName2.setText("订单编号：");
        tvItemValue2.setText(orderInfo.getOrderSn());
        // The click reads the number from the view's tag rather than from orderInfo, so it copies
        // exactly the text that was displayed.
        TextView tvCopy = (TextView) view.findViewById(R.id.tv_copy);
        tvCopy.setVisibility(View.VISIBLE);
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                String number = (String) v.getTag();
                cm.setText(number);// 将订单编号复制到剪切板
                ToastUtil.showMessage("复制成功");
            }
        });
        // Setting the tag after the listener is fine because the tag is only read when a click
        // happens.
        tvCopy.setTag(tvItemValue2.getText().toString());
        lin_order_info.addView(view);
        //下单时间
        view = LayoutInflater.from(this).inflate(R.layout.myorder_info_detail_footer_item, null);
        TextView tvItemName3 = (TextView) view.findViewById(R.id.itemname);
        TextView tvItemValue3 = (TextView) view.findViewById(R.id.itemvalue);
        tvItemName3.setText("下单时间：");
        tvItemValue3.setText(DateUtil.strTimeFormat(orderInfo.getAddTime(), "yyyy-MM-dd HH:mm:ss"));
        lin_order_info.addView(view);

        //支付方式
        view = LayoutInflater.from(this).inflate(R.layout.myorder_info_detail_footer_item, null);
        TextView tvItemName4 = (TextView) view.findViewById(R.id.itemname);
        TextView tvItemValue4 = (TextView) view.findViewById(R.id.itemvalue);
        tvItemName4.setText("支付方式：");
        // The payment method is fixed text and is not read from paymentOrderInfo.
        tvItemValue4.setText("在线支付");
        lin_order_info.addView(view);

        // Shown first, then hidden for statuses with no action. Buttons shown for an earlier status
        // are hidden first, so only the current status's action stays after a reload.
        actLayout.setVisibility(View.VISIBLE);
        btnDelete.setVisibility(View.GONE);
        btnReund.setVisibility(View.GONE);
        btnComplete.setVisibility(View.GONE);
        btnSeeEval.setVisibility(View.GONE);
        btnEvaluate.setVisibility(View.GONE);
        // CANCEL shows delete, PAID shows refund and SHIPPED shows complete; REFUND and any status
        // without a case hide the whole bar.
        switch (orderInfo.getStatus()) {
            case CANCEL://已取消
                btnDelete.setVisibility(View.VISIBLE);
                break;
            case PAID://已付款
                btnReund.setVisibility(View.VISIBLE);
                break;
            case REFUND://退款中
                actLayout.setVisibility(View.GONE);
                break;
            case SHIPPED://已经发货
                btnComplete.setVisibility(View.VISIBLE);
                break;
            case COMPLETED:
                // Both flags are nullable Booleans, checked for null before unboxing, so a null
                // counts as false; evaluated orders show the view button, otherwise allowed ones
                // show the evaluate button, otherwise the bar is hidden.
                if (orderInfo.getEvaluationed() != null && orderInfo.getEvaluationed()) {
                    btnSeeEval.setVisibility(View.VISIBLE);
                } else if (orderInfo.getAllowEvaluate() != null && orderInfo.getAllowEvaluate()) {
                    btnEvaluate.setVisibility(View.VISIBLE);
                } else {
                    actLayout.setVisibility(View.GONE);
                }
                break;
            default:
                actLayout.setVisibility(View.GONE);
                break;
        }
        // Removed last so the progress bar stays up until every section is filled.
        ProgressLoadingBarHelper.removeProgressBar(hintView);
    }


    /**
     * Delivered on the main thread, so the view changes here run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderAct(OrderActionEvent event) {
        // BEGIN shows the progress bar and END only removes it; any other state removes it, shows
        // the message if there is one and closes the screen unless the state is FAIL.
        if (event.processState == CartHelper.ProcessState.BEGIN) {
            ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(this));
            return;
        } else if (event.processState == CartHelper.ProcessState.END) {
            ProgressLoadingBarHelper.removeProgressBar(hintView);
            return;
        } else {
            ProgressLoadingBarHelper.removeProgressBar(hintView);
        }
        if (!Strings.isNullOrEmpty(event.message)) {
            ToastUtil.showMessage(event.message);
        }
        if (event.processState != CartHelper.ProcessState.FAIL) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPay(OrderPayEvent event) {
        // Only a successful payment reloads the order, which refreshes its status and buttons;
        // other pay results are ignored.
        if (event.payStatus == OrderPayEvent.PayStatus.SUCCESS) {
            loadData();
        }
    }


    @Click(R.id.btn_delete)
    void onDelete() {
        // canSubmit gates repeated taps before OrderHelper is called with this order's id.
        if (SubmitTools.canSubmit())
            OrderHelper.getInstance().delOrRecoveryOrder(this, orderId, false);
    }

    @Click(R.id.btn_complete)
    void onComplete() {
        if (SubmitTools.canSubmit()) {
            OrderHelper.getInstance().completeOrder(this, orderId, false);
        }
    }

    @Click(R.id.btn_to_refund)
    void onRefund() {
        // Passes the loaded order's total amount, so it needs orderInfo from a successful load.
        if (SubmitTools.canSubmit())
            OrderHelper.getInstance().showRefundReason(this, orderId, orderInfo.getTotalAmount());
    }

    @Click(R.id.btn_to_refund_info)
    void onRefundInfo() {
        if (SubmitTools.canSubmit()) {

        }
    }

    @Click({R.id.btn_gotoevaluate, R.id.btn_seeEvaluate})
    void onSeeEvaluate() {
        // Both evaluate buttons open the same goods list screen and pass it the order's goods as
        // JSON.
        if (SubmitTools.canSubmit()) {
            List<OrderGoodsInfo> goodsInfoList = orderInfo.getOrderGoodsInfos();
            String json = "";
            try {
                Gson gson = new Gson();
                // The TypeToken supplies the full List<OrderGoodsInfo> type to Gson; if
                // serialization throws, the trace is printed and json keeps its initial value.
                json = gson.toJson(goodsInfoList, new TypeToken<List<OrderGoodsInfo>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }

            Intent intent = new Intent(this, OrderGoodsListActivity_.class);
            intent.putExtra("order_goods", json);
            // Status and buy type travel as enum ordinals, so the receiving screen must map them
            // back by position and the enum order must stay stable.
            intent.putExtra("order_status", orderInfo.getStatus().ordinal());
            // A null allowEvaluate is sent as false.
            intent.putExtra("allow_evaluate", orderInfo.getAllowEvaluate() == null ? false : orderInfo.getAllowEvaluate());
            intent.putExtra("buy_type", orderInfo.getBuyType().ordinal());
            startActivity(intent);
        }
    }


    @Click(R.id.more_status)
    void onMoreStatus() {
        // Reads the store name from orderInfo, so it assumes a successful load has happened.
        Intent intent = new Intent(this, OrderStatusListActivity_.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("title", orderInfo.getStoreName());
        startActivity(intent);
    }

    @Click(R.id.back)
    void onBack() {
        this.finish();
    }

    /**
     * 重写Back键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through onBack, which finishes the activity; the method returns false
        // for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from being delivered to an activity
        // that is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
