/*
 * Shows a store's vouchers in a paged list and lets the user claim one. When the view is built,
 * the fragment arguments supply the store id, member id and optional tip text, and queryCoupons
 * fills the list from the voucher list held by AppContext. A scroll listener and a footer click
 * ask for further pages. Footer states (loading, normal, network error, end) and a shared error
 * container report how loading went. Tapping an item grants that voucher on the server, fetches
 * the member's copy, posts it on the EventBus with the store id and closes the host activity.
 */
package com.mivevan.caiduoduo.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.CouponInfo;
import com.mivevan.caiduoduo.eventbus.SettlementCouponSelectEvent;
import com.mivevan.caiduoduo.helper.ErrorViewHelper;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.helper.ProgressBarHelper2;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.ui.adapter.SettlementCouponAdapter;
import com.mivevan.caiduoduo.ui.adapter.SettlementCouponControl;
import com.mivevan.caiduoduo.ui.view.recyclerview.EndlessRecyclerOnScrollListener;
import com.mivevan.caiduoduo.ui.view.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.mivevan.caiduoduo.ui.view.recyclerview.LoadingFooter;
import com.mivevan.caiduoduo.ui.view.recyclerview.RecyclerViewStateUtils;
import com.mivevan.caiduoduo.ui.view.recyclerview.RecyclerViewUtils;
import com.mivevan.caiduoduo.util.ToastUtil;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.marketing.MarketingService;
import com.mivevan.jiannong.service.provide.marketing.evt.GrantVoucherEvt;
import com.mivevan.jiannong.service.provide.marketing.evt.QueryVoucherMemberEvt;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherInfo;
import com.mivevan.jiannong.service.provide.marketing.info.VoucherMemberInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Passes itself to the adapter in initView, so the adapter can report taps through onItemClick.
 */
public class CouVouMenuFragment extends CCPFragment implements SettlementCouponControl.CouponItemClickEvent{
    protected View rootView;
    protected View couponView;
    protected TextView tvTip;
    protected LinearLayout tipInfoView;
    protected RelativeLayout errorView;
    protected String tip;
    /**
     * Current page, starting at 1; queryCoupons treats page 1 as a fresh load that clears earlier
     * items.
     */
    protected int pageNum = 1;

    protected HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter;
    protected RecyclerView lvContent;
    protected LinearLayoutManager mLayout;
    protected SettlementCouponAdapter mAdapter;
    /**
     * Set from the size of the page-1 result; the scroll listener asks for more only while
     * couponList holds fewer items than this.
     */
    protected  int totalRows;

    /**
     * Wrapped vouchers shown by the adapter; each is added unselected.
     */
    protected List<CouponInfo> couponList = new ArrayList<>();
    protected long memberId;
    /**
     * Sent along with the claimed voucher in SettlementCouponSelectEvent.
     */
    protected long storeId;
    protected ProgressBarHelper2 barHelper2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle bundle = getArguments();
        rootView = inflater.inflate(R.layout.fragment_cou_vou_menu, container, false);
        // Missing ids fall back to -1.
        storeId = bundle.getLong("store_id", -1L);
        memberId = bundle.getLong("member_id" , -1L);
        tip = bundle.getString("tip");
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected void initView(View mView) {
        tipInfoView = (LinearLayout) mView.findViewById(R.id.tip_info_view);
        tvTip = (TextView) mView.findViewById(R.id.tv_tip);
        couponView = mView.findViewById(R.id.coupon_view);
        errorView = (RelativeLayout) mView.findViewById(R.id.errorView);
        lvContent = (RecyclerView)mView.findViewById(R.id.lv_settlement_coupon_content);
        barHelper2 = new ProgressBarHelper2();
        // The progress bar is tied to the list and kept hidden until a query starts.
        barHelper2.init(lvContent,true);
        barHelper2.hideProgressBar();
        mAdapter = new SettlementCouponAdapter(getActivity(),this);
        // The wrapper lets the list carry the LoadingFooter added below alongside the coupon rows.
        headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
        lvContent.setAdapter(headerAndFooterRecyclerViewAdapter);
        // 设置布局管理器
        mLayout = new LinearLayoutManager(getActivity());
        lvContent.setLayoutManager(mLayout);
        RecyclerViewUtils.setFooterView(lvContent, new LoadingFooter(getActivity()));
        // Scrolling near the end calls mOnScrollListener, which may load the next page.
        lvContent.addOnScrollListener(mOnScrollListener);
        // The tip panel is shown only for a non-empty tip; otherwise it keeps the visibility set
        // in the layout.
        if (!TextUtils.isEmpty(tip)) {
            tipInfoView.setVisibility(View.VISIBLE);
            tvTip.setText(tip);
        }
        // Fields outlive the view. When the view is recreated with items already loaded, no new
        // query is made and the new adapter is given the held list.
        if (couponList.size() == 0) {
            queryCoupons();
        } else {
            mAdapter.setList(couponList);
        }
    }

    protected void queryCoupons() {
        // doAsync gets three parts: a first step that shows the progress bar, a call whose result
        // goes to the callback, and the callback. Here the call returns null and the callback
        // ignores its response, reading vouchers from the coupon list held by AppContext instead.
        doAsync(null, getActivity(), new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                showProgressBar();
            }
        }, new Callable<ServiceQueryResp<VoucherInfo>, Object>() {
            @Override
            public ServiceQueryResp<VoucherInfo> call(Object... params) throws Exception {
                return null;
            }
        }, new Callback<ServiceQueryResp<VoucherInfo>>() {
            @Override
            public void onCallback(ServiceQueryResp<VoucherInfo> response) {
                hideProgressBar();
                List<VoucherInfo> list = AppContext.getInstance().getCouponList();
                if (list == null || list.size() == 0) {
                    // An empty result undoes the page increment made before the request, never
                    // going below 1: page 3 becomes 2, and page 1 stays 1.
                    pageNum = pageNum > 1 ? pageNum - 1 : 1;
                    // With nothing loaded yet, the empty-state view shows; otherwise the footer
                    // switches to its retry state, whose click runs mFooterClick.
                    if (couponList.size() == 0) {
                        showFooterViewNormal();
                        showNoUseCouponEmptyView();
                    }else{
                        showFooterViewNetWorkError();
                    }
                } else {
                    if (pageNum == 1) {
                        clearData();
                        // Returns to the top, because the first page replaces whatever was shown
                        // before.
                        lvContent.getLayoutManager().scrollToPosition(0);
                        totalRows = list.size();
                    }

                    // Later pages append. Example: a first page of 5 vouchers gives 5 items and
                    // totalRows 5, so the next scroll to the end finds 5 < 5 false and shows the
                    // end footer.
                    for (VoucherInfo couponInfo : list) {
                        CouponInfo info = new CouponInfo();
                        info.setSelected(false);
                        info.setVoucherInfo(couponInfo);
                        couponList.add(info);
                    }
                    // The adapter is given the whole list after every page, not only the new
                    // items.
                    mAdapter.setList(couponList);
                    showFooterViewNormal();
                }

            }
        });
    }


    @Override
    public void onItemClick(CouponInfo couponInfo, int position) {
        doAsync(null, getActivity(), new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                showProgressBar();
            }
        }, new Callable<ServiceQueryResp<VoucherMemberInfo>, Object>() {
            @Override
            public ServiceQueryResp<VoucherMemberInfo> call(Object... params) throws Exception {
                GrantVoucherEvt request = new GrantVoucherEvt();
                // The grant is made with the logged-in user as owner.
                request.setOwnerId(LoginHelper.getInstance().getLoginUser().getId());
                request.setVoucherId(couponInfo.getVoucherInfo().getId());
                ServiceResp<Long> response = AppContext.getInstance().getApiClient().getService(MarketingService.class).grantVoucher(request);
                ServiceQueryResp<VoucherMemberInfo> svcResponse1 = null;
                // The member record is queried only after a successful grant. A null or failed
                // grant leaves the result null, which the callback reports as a failure.
                if (response != null && response.isSuccess()) {
                    QueryVoucherMemberEvt req = new QueryVoucherMemberEvt();
                    req.setVoucherId(couponInfo.getVoucherInfo().getId());
                    svcResponse1 = AppContext.getInstance().getApiClient().getService(MarketingService.class).queryVoucherMember(req);
                }
                return svcResponse1;
            }
        }, new Callback<ServiceQueryResp<VoucherMemberInfo>>() {
            @Override
            public void onCallback(ServiceQueryResp<VoucherMemberInfo> response) {
                hideProgressBar();
                if (response == null || !response.isSuccess()) {
                    ToastUtil.showMessage("领券失败");
                } else {
                    ToastUtil.showMessage("领券成功");
                    // Marks the row in the adapter by voucher id before the event is sent.
                    mAdapter.updateCouponByCode(couponInfo.getVoucherInfo().getId());
                    VoucherMemberInfo voucherMemberInfo = response.getOne();
                    // The single result from getOne is sent as the claimed voucher for this store.
                    // It is posted before the activity finishes.
                    EventBus.getDefault().post(new SettlementCouponSelectEvent(storeId,voucherMemberInfo));
                    // Closing the host activity ends the flow after success; on failure the screen
                    // stays open for another try.
                    getActivity().finish();
                }
            }
        });
    }


    /**
     * Resets the page to 1 and empties the shared list, then notifies the adapter so the old rows
     * disappear before new ones arrive.
     */
    protected void clearData() {
        pageNum = 1;
        couponList.clear();
        mAdapter.notifyDataSetChanged();
    }


    protected EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            // Guards against overlapping loads: while the footer is in the Loading state, further
            // scroll events do nothing.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(lvContent);
            if (state == LoadingFooter.State.Loading) {
                Log.d("@Cundong", "the state is Loading, just wait..");
                return;
            }
            // The footer is set to Loading before the page number goes up, so the guard above
            // holds until the callback changes the footer state.
            if (couponList.size() < totalRows) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(getActivity(), lvContent, 10, LoadingFooter.State.Loading, null);
                pageNum++;
                queryCoupons();
            } else {
                //the end
                showFooterViewEnd();
            }
        }
    };

    public void showProgressBar(){
        barHelper2.showProgressBar();
    }

    public void hideProgressBar(){
        barHelper2.hideProgressBar();
    }

    public void showCouView(){
      couponView.setVisibility(View.VISIBLE);
    }

    public void hideCouView(){
        couponView.setVisibility(View.GONE);
    }

    public void setAdapter(SettlementCouponAdapter adapter){

    }

    @Override
    public Activity getContext() {
        return getActivity();
    }

    public void showErrorBar(){
        // The retry button calls queryCoupons with the current pageNum; it does not reset it.
        ErrorViewHelper.addErrorView(errorView,R.drawable.network_error, "", "", "重新加载", null, new ErrorViewHelper.ActionCallBack() {
            @Override
            public void clickEventByViewId(int viewId) {
                queryCoupons();
            }
        });
    }

    public void hideErrorBar(){
        errorView.setVisibility(View.GONE);
    }

    /**
     * Uses the same errorView container as the network error view, so either hide method clears
     * whichever view is showing.
     */
    public void showNoUseCouponEmptyView(){
        ErrorViewHelper.addErrorView(errorView,R.drawable.icon_no_data, "", "", "暂无可用的优惠券", null, null);
    }

    public void hideNoUseCouponEmptyView(){
        errorView.setVisibility(View.GONE);
    }

    public SettlementCouponAdapter getAdapter(){
        return mAdapter;
    }


    /**
     * Retry from the network-error footer. Like the scroll listener, it marks the footer as
     * loading and asks for the next page. The callback lowers pageNum again if that page comes
     * back empty.
     */
    protected View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), lvContent, 10, LoadingFooter.State.Loading, null);
            pageNum++;
            queryCoupons();
        }
    };

    /**
     * Passes mFooterClick so that tapping the footer retries the load.
     */
    public void showFooterViewNetWorkError() {
        RecyclerViewStateUtils.setFooterViewState(getActivity(), lvContent, 10, LoadingFooter.State.NetWorkError, mFooterClick);
    }

    /**
     * The idle footer, shown after a page loads or when nothing has loaded yet.
     */
    public void showFooterViewNormal() {
        RecyclerViewStateUtils.setFooterViewState(lvContent, LoadingFooter.State.Normal);
    }

    /**
     * Shown once couponList has reached totalRows; it carries no click handler.
     */
    public void showFooterViewEnd() {
        RecyclerViewStateUtils.setFooterViewState(getActivity(), lvContent, 10, LoadingFooter.State.TheEnd, null);
    }

}
