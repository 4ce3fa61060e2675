/*
 * Shows one tab of the logged-in member's orders, filtered by an order status ordinal from the
 * fragment arguments or unfiltered when it is -1, with pull-to-refresh and endless scrolling in
 * pages of 10. Every load goes through queryOrders, which uses isLoading and reloadPending to keep
 * one request in flight and appends each page's records to paymentList, which the wrapped adapter
 * renders. A page-1 result empties the list first, records totalRows for the scroll listener and
 * posts a badge count for some statuses. Pull-down, successful order actions or payments, and
 * list-refresh events all restart from page 1.
 */
package com.mivevan.caiduoduo.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.eventbus.OrderActionEvent;
import com.mivevan.caiduoduo.eventbus.OrderListRefresh;
import com.mivevan.caiduoduo.eventbus.OrderPayEvent;
import com.mivevan.caiduoduo.eventbus.OrderTabBadgeEvent;
import com.mivevan.caiduoduo.helper.CartHelper;
import com.mivevan.caiduoduo.helper.ErrorViewHelper;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.ui.MainTabActivity_;
import com.mivevan.caiduoduo.ui.adapter.FixLinearLayoutManager;
import com.mivevan.caiduoduo.ui.adapter.OrderListAdapter;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.ui.view.RefreshHeaderLayout;
import com.mivevan.caiduoduo.ui.view.recyclerview.EndlessRecyclerOnScrollListener;
import com.mivevan.caiduoduo.ui.view.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.mivevan.caiduoduo.ui.view.recyclerview.LoadingFooter;
import com.mivevan.caiduoduo.ui.view.recyclerview.RecyclerViewStateUtils;
import com.mivevan.caiduoduo.ui.view.recyclerview.RecyclerViewUtils;
import com.mivevan.jiannong.enums.OrderStatus;
import com.mivevan.jiannong.service.common.enums.QueryType;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.provide.trade.TradeService;
import com.mivevan.jiannong.service.provide.trade.evt.QueryOrderGroupEvt;
import com.mivevan.jiannong.service.provide.trade.info.PaymentOrderInfo;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EFragment
public class OrderListFragment extends CCPFragment {
    /**
     * OrderStatus ordinal used as the query filter, or -1 for no filter; it stays 0 if no
     * arguments were set.
     */
    private int status;
    private String tabName;
    /**
     * totalRows comes only from a page-1 response; pageNum is the 1-based page being or last
     * requested.
     */
    private int totalRows, pageNum = 1;
    /**
     * Set once the views and adapter exist, so the visibility hooks cannot query before initViews
     * has run.
     */
    private boolean isInit;
    /**
     * True from the CallEarliest step until the Callback runs.
     */
    private boolean isLoading;
    /**
     * Set when a reload from page 1 is asked for while a query runs; that query's result is then
     * dropped and page 1 is requested again.
     */
    private boolean reloadPending;
    /**
     * Kept across onCreateView calls so the list and its state survive the view being recreated.
     */
    private View rootView;
    @ViewById(R.id.product_recycler)
    PullToRefreshRecyclerView refreshRecyclerView;
    @ViewById(R.id.hintView)
    RelativeLayout hintView;
    private RecyclerView recyclerView;
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;
    private OrderListAdapter orderAdapter;
    private List<PaymentOrderInfo> paymentList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.pulltorefresh_recyclerview, null);
        }
        // A reused view may still belong to its old container, and adding a view that has a parent
        // throws, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDetach, so the @Subscribe methods only get events
        // while the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @AfterViews
    void initViews() {
        orderAdapter = new OrderListAdapter(getActivity(), paymentList);
        recyclerView = refreshRecyclerView.getRefreshableView();
        refreshRecyclerView.setHeaderLayout(new RefreshHeaderLayout(getActivity()));
        refreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down always reloads from the first page; the page-1 result then replaces
                // the list.
                pageNum = 1;
                queryOrders();
            }
        });
        // The order adapter is wrapped so a LoadingFooter can sit after the rows and show loading,
        // end and error states.
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(orderAdapter);
        recyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        recyclerView.setLayoutManager(new FixLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        View footerView = new LoadingFooter(getActivity());
        RecyclerViewUtils.setFooterView(recyclerView, footerView);
        // Removing before adding keeps the listener from being registered twice if this method
        // runs again.
        recyclerView.removeOnScrollListener(mOnScrollListener);
        recyclerView.addOnScrollListener(mOnScrollListener);
        isInit = true;
        if (getArguments() != null) {
            tabName = getArguments().getString("tab_name");
            status = getArguments().getInt("order_status");
        }
        // Data already held is kept; a request is only made when the list is empty.
        if (paymentList.size() == 0) {
            queryOrders();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each of these three hooks loads only when views are ready and nothing is loaded yet, so
        // switching tabs does not refetch.
        if (isVisible && isInit && paymentList.size() == 0) {
            queryOrders();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible && isInit && paymentList.size() == 0) {
            queryOrders();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible && isInit && paymentList.size() == 0) {
            queryOrders();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderAct(OrderActionEvent event) {
        // Only a successful order action reloads; other process states leave the list as it is.
        if (event.processState == CartHelper.ProcessState.SUCCESS) {
            pageNum = 1;
            queryOrders();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderRefresAct(OrderListRefresh event) {
        pageNum = 1;
        queryOrders();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPay(OrderPayEvent event) {
        if (event.payStatus == OrderPayEvent.PayStatus.SUCCESS) {
            pageNum = 1;
            queryOrders();
        }
    }

    /**
     * Loads the next page when the list scrolls to its end. A footer already in Loading means a
     * request is running, so it waits. With totalRows 25, two pages give 20 rows, 20 < 25, so page
     * 3 is asked for; at 25 rows the footer shows TheEnd instead.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                Log.d("@Cundong", "the state is Loading, just wait..");
                return;
            }
            if (paymentList.size() < totalRows) {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, 3, LoadingFooter.State.Loading, null);
                pageNum++;
                queryOrders();
            } else {
                // the end
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, 3, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    /**
     * Retry from the network-error footer: the failed page's callback stepped pageNum back, so
     * incrementing asks for that same page again.
     */
    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, 3, LoadingFooter.State.Loading, null);
            pageNum++;
            queryOrders();
        }
    };

    /**
     * Single entry point for loading the page in pageNum. Callers set pageNum before calling, and
     * the Callable reads it when it builds the request.
     */
    private void queryOrders() {
        if (isLoading) {
            // A page-1 request while one runs is deferred, not dropped: the running query's
            // Callback sees reloadPending and starts page 1.
            if (pageNum == 1) {
                reloadPending = true;
                return;
            }
            // Any other request while busy undoes the caller's increment; with page 2 in flight a
            // scroll sets 3, and this puts it back to 2.
            pageNum = pageNum > 1 ? --pageNum : 1;
            return;
        }
        // Logged out: the list is emptied and no request is sent.
        if (!LoginHelper.getInstance().isLogin()) {
            clearData();
            return;
        }
        doAsync(null, getActivity(),
                new CallEarliest<Object>() {
                    @Override
                    public void onCallEarliest() throws Exception {
                        ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(getActivity()));
                        // Set here rather than before doAsync, so it becomes true only when the
                        // async work begins.
                        isLoading = true;
                    }
                },
                new Callable<ServiceQueryResp<PaymentOrderInfo>, Object>() {
                    @Override
                    public ServiceQueryResp<PaymentOrderInfo> call(Object... params) throws Exception {
                        QueryOrderGroupEvt request = new QueryOrderGroupEvt();
                        request.setQuerySize(10);
                        request.setQueryPage(pageNum);
                        request.setQueryType(QueryType.QUERY_BOTH);
                        request.setMemberId(LoginHelper.getInstance().getLoginUser().getId());
                        if (status != -1) {
                            // status indexes OrderStatus.values(), so it must be a valid ordinal
                            // whenever it is not -1.
                            request.setOrderStatus(OrderStatus.values()[status]);
                            if (status == OrderStatus.COMPLETED.ordinal()) {
                            }
                        }
                        Log.e("========", request.toString());
                        return AppContext.getInstance().getApiClient().getService(TradeService.class).queryOrderGroup(request);
                    }
                },
                new Callback<ServiceQueryResp<PaymentOrderInfo>>() {
                    @Override
                    public void onCallback(ServiceQueryResp<PaymentOrderInfo> response) {
                        ProgressLoadingBarHelper.removeProgressBar(hintView);
                        isLoading = false;
                        // The response answers a query made before the reload request, so it is
                        // discarded and page 1 is fetched fresh.
                        if (reloadPending) {
                            reloadPending = false;
                            pageNum = 1;
                            queryOrders();
                            return;
                        }
                        refreshRecyclerView.onRefreshComplete();
                        // Page 1 replaces the list, so it is emptied before the new records are
                        // appended.
                        if (pageNum == 1) {
                            clearData();
                        }
                        if (response != null && response.isSuccess() && response.isNotEmpty()) {
                            if (pageNum == 1) {
                                recyclerView.getLayoutManager().scrollToPosition(0);
                                // totalRows and the badge are refreshed only from page 1; later
                                // pages reuse the stored total.
                                totalRows = response.getData().getTotal();
                                sendTabBadge(totalRows);
                            }
                            paymentList.addAll(response.getData().getRecords());
                            orderAdapter.notifyDataSetChanged();
                            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                        } else {
                            // On failure or an empty result the page is stepped back, so the next
                            // scroll asks for the same page again; page 1 stays 1.
                            pageNum = pageNum > 1 ? --pageNum : 1;
                            // With nothing shown, a full-area hint view replaces the list; with
                            // rows already shown, only the footer reports the error.
                            if (paymentList.size() == 0) {
                                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                                // A successful but empty reply means no orders, so the badge is
                                // cleared and the view offers to go shopping; a null or failed
                                // reply offers a reload.
                                if (response != null && response.isSuccess()) {
                                    sendTabBadge(0);
                                    ErrorViewHelper.addErrorView(hintView, R.drawable.icon_no_data, status == -1 ? "您还没有订单" : "暂无数据", "", "去逛逛", null, new ErrorViewHelper.ActionCallBack() {
                                        @Override
                                        public void clickEventByViewId(int viewId) {
                                            Bundle bundle = new Bundle();
                                            // Opens the main tab activity with selectPage 0.
                                            bundle.putInt("selectPage", 0);
                                            Intent intent = new Intent(getActivity(), MainTabActivity_.class);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    ErrorViewHelper.addErrorView(hintView, R.drawable.icon_no_data, "", "", "重新加载", null, new ErrorViewHelper.ActionCallBack() {
                                        @Override
                                        public void clickEventByViewId(int viewId) {
                                            queryOrders();
                                        }
                                    });
                                }
                            } else {
                                // The footer's click handler is mFooterClick, which retries the
                                // failed page.
                                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, 3, LoadingFooter.State.NetWorkError, mFooterClick);
                            }
                        }
                    }
                });
    }

    /**
     * Posts a badge only for filtered tabs whose status is UNPAID, UNPACKED or SHIPPED; other tabs
     * send nothing.
     */
    private void sendTabBadge(int num) {
        if (status != -1) {
            OrderStatus orderStatus = OrderStatus.values()[status];
            if (orderStatus == OrderStatus.UNPAID || orderStatus == OrderStatus.UNPACKED || orderStatus == OrderStatus.SHIPPED) {
                EventBus.getDefault().post(new OrderTabBadgeEvent(orderStatus, num));
            }
        }
    }

    /**
     * Also resets pageNum, so the next query starts from the first page.
     */
    public void clearData() {
        pageNum = 1;
        paymentList.clear();
        orderAdapter.notifyDataSetChanged();
    }
}
