/*
 * Shows the logged-in member's vouchers in a pull-to-refresh RecyclerView that loads more pages as
 * the user scrolls. Two arguments choose the list: unused and unexpired vouchers, or the rest, and
 * platform or store vouchers. initViews wires the refresh header, the adapter wrapped for a
 * loading footer, and the scroll listener, then asks for page 1. queryCoupons sends the request
 * through doAsync, and its callback either appends the records or rolls pageNum back and shows an
 * empty view or a retry footer. pageNum, couponList and totalRows are shared by the refresh,
 * scroll, footer and callback paths.
 */
package com.mivevan.caiduoduo.ui.fragment;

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
import com.mivevan.caiduoduo.bean.CouponInfo;
import com.mivevan.caiduoduo.helper.ErrorViewHelper;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.helper.ProgressBarHelper2;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.ui.MainTabActivity_;
import com.mivevan.caiduoduo.ui.StoreHomeActivity_;
import com.mivevan.caiduoduo.ui.adapter.SettlementCouponAdapter;
import com.mivevan.caiduoduo.ui.adapter.SettlementCouponControl;
import com.mivevan.caiduoduo.ui.view.RefreshHeaderLayout;
import com.mivevan.caiduoduo.ui.view.recyclerview.EndlessRecyclerOnScrollListener;
import com.mivevan.caiduoduo.ui.view.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.mivevan.caiduoduo.ui.view.recyclerview.LoadingFooter;
import com.mivevan.caiduoduo.ui.view.recyclerview.RecyclerViewStateUtils;
import com.mivevan.caiduoduo.ui.view.recyclerview.RecyclerViewUtils;
import com.mivevan.jiannong.enums.VoucherStatus;
import com.mivevan.jiannong.service.common.enums.QueryType;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.provide.marketing.MarketingService;
import com.mivevan.jiannong.service.provide.marketing.evt.QueryVoucherMemberEvt;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherInfo;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherMemberInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class MyCouponFragment extends CCPFragment {

    /**
     * Cached so that a repeated onCreateView returns the same inflated view instead of inflating a
     * new one.
     */
    private View rootView;

    @ViewById(R.id.plv_coupon_listview)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    @ViewById(R.id.errorView)
    RelativeLayout errorView;

    protected ProgressBarHelper2 barHelper2;

    protected RecyclerView recyclerView;
    protected SettlementCouponAdapter mAdapter;
    protected List<CouponInfo> couponList = new ArrayList<>();
    protected HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;
    /**
     * 1-based page number of the latest request; it is raised before each load-more and lowered
     * again when a response brings no data.
     */
    protected int pageNum = 1;

    /**
     * Total record count, set only from a page-1 response; it tells the scroll listener whether
     * more pages exist.
     */
    protected int totalRows;

    /**
     * True lists unused, unexpired vouchers and enables tapping through to a store; false lists
     * the excluded statuses and expired ones.
     */
    private boolean isCanUsed;

    private boolean isPlatform;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated only once and then reused across calls.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_myinfo_coupon, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A reused view may still be attached to its old container, and Android refuses to add a
        // view that already has a parent, so it is detached first.
        if (null != parent) {
            parent.removeView(rootView);
        }
        return rootView;
    }


    @AfterViews
    void initViews() {

        // With no arguments bundle both flags keep their field default of false; a bundle that
        // lacks the "can_used" key gives true instead.
        if (getArguments() != null) {
            isCanUsed = getArguments().getBoolean("can_used", true);
            isPlatform = getArguments().getBoolean("is_platform", false);
        }

        // The progress bar starts hidden and is shown only while a request is running.
        barHelper2 = new ProgressBarHelper2();
        barHelper2.init(pullToRefreshRecyclerView, true);
        barHelper2.hideProgressBar();


        pullToRefreshRecyclerView.setHeaderLayout(new RefreshHeaderLayout(getActivity()));
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // A pull-down refresh always restarts at page 1, and the callback then replaces
                // the list rather than appending to it.
                pageNum = 1;
                queryCoupons();
            }
        });

        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mAdapter = new SettlementCouponAdapter(getActivity(), null);
        mAdapter.setCanGotoUsed(isCanUsed, !isPlatform);
        // The click handler is set only for usable vouchers, so the other list does not navigate.
        if (isCanUsed) {
            mAdapter.setItemClickEvent(new SettlementCouponControl.CouponItemClickEvent() {
                @Override
                public void onItemClick(CouponInfo couponInfo, int position) {
                    toStoreHome(couponInfo);
                }
            });
        }

        // The wrapper adapter lets a LoadingFooter sit below the coupon rows without the coupon
        // adapter knowing about it.
        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
        recyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerViewUtils.setFooterView(recyclerView, new LoadingFooter(getActivity()));
        // Removing the listener before adding it keeps it registered once, even if this method
        // runs again on the same RecyclerView.
        recyclerView.removeOnScrollListener(mOnScrollListener);
        recyclerView.addOnScrollListener(mOnScrollListener);

        pageNum = 1;
        couponList.clear();
        queryCoupons();
    }


    protected void queryCoupons() {

        // The page is captured at call time because pageNum can change before the callback runs;
        // the callback checks this copy to know whether it is handling page 1.
        final int requestPage = pageNum;
        doAsync(null, getActivity(), new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                showProgressBar();
            }
        }, new Callable<ServiceQueryResp<VoucherMemberInfo>, Object>() {

            @Override
            public ServiceQueryResp<VoucherMemberInfo> call(Object... params) throws Exception {
                MemberInfo memberInfo = LoginHelper.getInstance().getLoginUser();

                QueryVoucherMemberEvt request = new QueryVoucherMemberEvt();
                request.setOwnerId(memberInfo.getId());

                // Usable means status UNUSED and not expired; otherwise UNUSED is excluded and
                // expired vouchers are asked for.
                if (isCanUsed) {
                    request.setStatus(VoucherStatus.UNUSED);
                    request.setExped(false);
                } else {
                    request.setExcludeStatus(VoucherStatus.UNUSED);
                    request.setExped(true);
                }

                request.setHasPlatform(isPlatform);


                request.setQueryPage(requestPage);
                request.setQueryType(QueryType.QUERY_BOTH);
                return AppContext.getInstance().getApiClient().getService(MarketingService.class).queryVoucherMember(request);
            }
        }, new Callback<ServiceQueryResp<VoucherMemberInfo>>() {
            @Override
            public void onCallback(ServiceQueryResp<VoucherMemberInfo> response) {

                hideProgressBar();

                pullToRefreshRecyclerView.onRefreshComplete();

                // A page-1 response replaces the list, so old rows are cleared even when this
                // response fails.
                if (requestPage == 1) {
                    clearData();
                }

                if (response != null && response.isSuccess() && response.isNotEmpty()) {

                    if (requestPage == 1) {
                        recyclerView.getLayoutManager().scrollToPosition(0);
                        // The total is read only from page 1, so later pages never change the
                        // limit used by the scroll listener.
                        totalRows = response.getData().getTotal();
                    }

                    // Each record is wrapped in an unselected CouponInfo and appended, and the
                    // adapter is given the whole list again.
                    for (VoucherMemberInfo memberVoucherInfo : response.getData().getRecords()) {
                        CouponInfo couponInfo = new CouponInfo();
                        couponInfo.setSelected(false);
                        couponInfo.setVoucherMemberInfo(memberVoucherInfo);
                        couponList.add(couponInfo);
                    }

                    mAdapter.setList(couponList);
                    showFooterViewNormal();

                } else {
                    // On failure or an empty page the increment is undone. For example, if loading
                    // page 3 fails, pageNum goes back from 3 to 2, so the next attempt asks for
                    // page 3 again; it never drops below 1.
                    pageNum = pageNum > 1 ? pageNum - 1 : 1;
                    // With nothing loaded at all, an empty-state message is shown. Otherwise the
                    // footer offers a retry through mFooterClick.
                    if (couponList.size() == 0) {
                        showFooterViewNormal();
                        showNoUseCouponEmptyView();
                    } else {
                        showFooterViewNetWorkError();
                    }
                }
            }
        });

    }

    /**
     * Resets paging and empties the shared list; the adapter is told to redraw with the emptied
     * list.
     */
    protected void clearData() {
        pageNum = 1;
        couponList.clear();
        mAdapter.notifyDataSetChanged();
    }


    public void showProgressBar() {
        barHelper2.showProgressBar();
    }

    public void hideProgressBar() {
        barHelper2.hideProgressBar();
    }


    protected EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            // Stops a second request while the footer still shows a load in progress, because
            // scrolling can fire this callback again before the current page arrives.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                Log.d("@Cundong", "the state is Loading, just wait..");
                return;
            }

            // More pages exist while fewer rows are held than the server total. For example, 10 of
            // 25 rows loaded leads to a request for page 2, and 25 of 25 shows the end footer.
            if (couponList.size() < totalRows) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, REQUEST_COUNT, LoadingFooter.State.Loading, null);
                pageNum = pageNum + 1;
                queryCoupons();
            } else {
                //the end
                showFooterViewEnd();

            }
        }
    };

    protected static final int REQUEST_COUNT = 10;

    /**
     * Retry after a failed load-more: the failure rolled pageNum back, so adding one asks for the
     * same page that failed.
     */
    protected View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, REQUEST_COUNT, LoadingFooter.State.Loading, null);

            pageNum = pageNum + 1;
            queryCoupons();
        }
    };

    /**
     * Footer state with mFooterClick attached, so tapping the footer retries the load.
     */
    public void showFooterViewNetWorkError() {
        RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, REQUEST_COUNT,
                LoadingFooter.State.NetWorkError, mFooterClick);
    }

    public void showFooterViewNormal() {
        RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
    }

    public void showFooterViewEnd() {
        RecyclerViewStateUtils.setFooterViewState(getActivity(), recyclerView, REQUEST_COUNT,
                LoadingFooter.State.TheEnd, null);
    }

    /**
     * The message depends on both flags: usable or expired, red packet (platform) or store coupon,
     * giving four texts.
     */
    public void showNoUseCouponEmptyView() {

        String tittle = "";

        if (isCanUsed) {
            if (isPlatform) {
                tittle = "您暂无红包~";
            } else {
                tittle = "您暂无优惠券";
            }
        } else {
            if (isPlatform) {
                tittle = "您暂无失效的红包~";
            } else {
                tittle = "您暂无失效的优惠券";
            }
        }

        ErrorViewHelper.addErrorView(errorView, R.drawable.icon_no_data, tittle, "", null, null, null);
    }

    /**
     * 到Home页面
     */
    private void toHome() {
        // The current activity is finished before the main tab activity is started with page index
        // 0 selected.
        getActivity().finish();
        Bundle bundle = new Bundle();
        bundle.putInt("selectPage", 0);
        Intent intent = new Intent(getActivity(), MainTabActivity_.class);
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    /**
     * 到店铺详情页
     */
    private void toStoreHome(long storeId) {
        Intent intent = new Intent(getActivity(), StoreHomeActivity_.class);
        intent.putExtra("store_id", storeId);
        startActivity(intent);


    }


    /**
     * The store id comes from VoucherInfo when it is present, otherwise from VoucherMemberInfo; a
     * null or zero store id opens the home tab instead of a store page.
     */
    private void toStoreHome(CouponInfo couponInfo) {

        VoucherInfo voucherInfo = couponInfo.getVoucherInfo();
        if (voucherInfo == null) {
            VoucherMemberInfo voucherMemberInfo = couponInfo.getVoucherMemberInfo();

            if (voucherMemberInfo.getStoreId() == null || voucherMemberInfo.getStoreId() == 0) {
                toHome();
            } else {
                toStoreHome(voucherMemberInfo.getStoreId());
            }

        } else {
            if (voucherInfo.getStoreId() == null || voucherInfo.getStoreId() == 0) {
                toHome();
            } else {
                toStoreHome(voucherInfo.getStoreId());
            }
        }
    }
}
