/*
 * Shows one activity's goods as a paged vertical list. Items come from the activity-item query by
 * the category id passed in the arguments, ten per page. initViews wires the adapter, footer and
 * scroll listener, then loads page 1 if the list is empty. The visibility hooks also load page 1
 * if the list is still empty. Scrolling to the end or tapping the error footer bumps pageNum and
 * calls queryGoods again. The callback appends results, tracks the server's total, and rolls
 * pageNum back on failure. pageNum, isLoading, totalRows and goodsList are shared by all these
 * paths.
 */
package com.mivevan.caiduoduo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.helper.ErrorViewHelper;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.ui.CommodityDetailActivity_;
import com.mivevan.caiduoduo.ui.MainTabActivity;
import com.mivevan.caiduoduo.ui.adapter.GoodsAdapter;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.ui.view.recyclerview.EndlessRecyclerOnScrollListener;
import com.mivevan.caiduoduo.ui.view.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.mivevan.caiduoduo.ui.view.recyclerview.LoadingFooter;
import com.mivevan.caiduoduo.ui.view.recyclerview.RecyclerViewStateUtils;
import com.mivevan.caiduoduo.ui.view.recyclerview.RecyclerViewUtils;
import com.mivevan.caiduoduo.ui.view.recyclerview.listener.BaseQuickAdapter;
import com.mivevan.caiduoduo.ui.view.recyclerview.listener.OnItemClickListener;
import com.mivevan.jiannong.service.common.enums.QueryType;
import com.mivevan.jiannong.service.common.model.PageInfo;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.provide.activity.ActivityService;
import com.mivevan.jiannong.service.provide.activity.evt.QueryActivityItemEvt;
import com.mivevan.jiannong.service.provide.activity.info.ActivityItemInfo;
import com.mivevan.jiannong.service.provide.goods.info.GoodsInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreCategoryGoodsInfo;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class GoodListFragment extends ScrollablePFragment {
    @ViewById(R.id.product_recycler)
    RecyclerView refreshRecyclerView;
    private GoodsAdapter goodsAdapter;
    private boolean isInit;
    private long categoryId;
    private String tabName;
    /**
     * Server-reported total from the first page, or 0 when that page has no records; the scroll
     * listener compares it with goodsList's size to decide whether another page exists.
     */
    private int totalRows;
    /**
     * 1-based page of the next or current request. Callers increment it before calling queryGoods,
     * and it is stepped back when a request is skipped or fails.
     */
    private int pageNum = 1;
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;
    /**
     * Backing list handed to GoodsAdapter; pages are appended in order and it is emptied whenever
     * page 1 is reloaded.
     */
    private List<StoreCategoryGoodsInfo> goodsList = new ArrayList<>();
    @ViewById(R.id.hintView)
    RelativeLayout hintView;

    /**
     * Set in the pre-request step and cleared as soon as the callback runs, so queryGoods can tell
     * a request is still pending.
     */
    private boolean isLoading;
    /**
     * Inflated once and kept, so the list and its data outlive view re-creation.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the kept view is detached from its old container
        // before being returned again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.recyclerview, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @AfterViews
    void initViews() {
        goodsAdapter = new GoodsAdapter(getActivity(), goodsList);
        goodsAdapter.setShowCart(false);
        // Wrapping the goods adapter lets a footer row be shown below the items.
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(goodsAdapter);
        refreshRecyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The kept root view reuses this list, so the click listener is added on the first pass only.
        if (!isInit) refreshRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are identified through the clicked view's tag; a view without a GoodsInfo
                // tag opens nothing.
                GoodsInfo product = (GoodsInfo) view.getTag();
                if (product != null) {
                    Intent intent = new Intent(getActivity(), CommodityDetailActivity_.class);
                    intent.putExtra("good_id", product.getId());
                    intent.putExtra("store_id", product.getStoreId());
                    intent.putExtra("distri_store_id", product.getResalesStoreId());
                    ((MainTabActivity) getActivity()).startActivity(intent, 0, 0);
                }
            }
        });
        RecyclerViewUtils.setFooterView(refreshRecyclerView, new LoadingFooter(getActivity()));
        // Removing first keeps repeated initViews runs on the kept view from stacking duplicate
        // scroll listeners.
        refreshRecyclerView.removeOnScrollListener(mOnScrollListener);
        refreshRecyclerView.addOnScrollListener(mOnScrollListener);
        isInit = true;
        if (getArguments() != null) {
            tabName = getArguments().getString("tab_name");
            categoryId = getArguments().getLong("category_id");
        }
        // Data already loaded in the kept list is not fetched again.
        if (goodsList.size() == 0) {
            queryGoods();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Loads only when the views are ready and nothing is shown yet; the same check is repeated
        // in setUserVisibleHint and onResume.
        if (isVisible && isInit && goodsList.size() == 0) {
            queryGoods();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible && isInit && goodsList.size() == 0) {
            queryGoods();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible && isInit && goodsList.size() == 0) {
            queryGoods();
        }
    }

    private void queryGoods() {
        // A request is still pending, so the caller's increment is undone instead of sending a
        // second request. For example, pageNum 3 goes back to 2.
        if (isLoading) {
            pageNum = pageNum > 1 ? pageNum - 1 : 1;
        } else {
            // doAsync receives three steps: the pre-request UI setup, the service call, and the
            // response handler.
            doAsync(null, getActivity(), new CallEarliest() {
                @Override
                public void onCallEarliest() throws Exception {
                    ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(getActivity()));
                    isLoading = true;
                }
            }, new Callable<ServiceQueryResp<ActivityItemInfo>, Object>() {
                @Override
                public ServiceQueryResp<ActivityItemInfo> call(Object... params) throws Exception {
                    QueryActivityItemEvt request = new QueryActivityItemEvt();
                    request.setActivityId(categoryId);
                    request.setQueryType(QueryType.QUERY_BOTH);
                    request.setQueryPage(pageNum);
                    // Page size of 10: with totalRows 25, pages 1 to 3 fill the list to 25, and
                    // the next scroll shows the end footer.
                    request.setQuerySize(10);
                    Log.d("queryActivityItem", request.toString());
                    return AppContext.getInstance().getApiClient().getService(ActivityService.class).queryActivityItem(request);
                }
            }, new Callback<ServiceQueryResp<ActivityItemInfo>>() {
                @Override
                public void onCallback(final ServiceQueryResp<ActivityItemInfo> response) {
                    isLoading = false;
                    // The response is dropped if the fragment has no activity, but isLoading has
                    // already been cleared so later loads are not blocked.
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressLoadingBarHelper.removeProgressBar(hintView);
                            // A page-1 result replaces the list rather than adding to it, which is
                            // how the retry and error-view reloads start fresh.
                            if (pageNum == 1) {
                                clearData();
                            }
                            if (response != null && response.isSuccess() && response.isNotEmpty()) {
                                if (pageNum == 1) {
                                    refreshRecyclerView.getLayoutManager().scrollToPosition(0);
                                    // An empty first page sets totalRows to 0 and shows the
                                    // no-data view, whose action button calls queryGoods again.
                                    if (response.getData().getRecords() == null || response.getData().getRecords().size() == 0) {
                                        totalRows = 0;
                                        ErrorViewHelper.addErrorView(hintView, R.drawable.icon_no_data, "", "", "重新加载", null, new ErrorViewHelper.ActionCallBack() {
                                            @Override
                                            public void clickEventByViewId(int viewId) {
                                                queryGoods();
                                            }
                                        });
                                    } else {
                                        totalRows = response.getData().getTotal();
                                    }
                                }
                                // Each activity item is wrapped in a StoreCategoryGoodsInfo
                                // carrying its goods and goods id, the type the adapter lists.
                                for (ActivityItemInfo info : response.getData().getRecords()) {
                                    StoreCategoryGoodsInfo goodsInfo = new StoreCategoryGoodsInfo();
                                    goodsInfo.setGoodsId(info.getGoodsInfo().getId());
                                    goodsInfo.setGoods(info.getGoodsInfo());
                                    goodsList.add(goodsInfo);
                                }
                                goodsAdapter.notifyDataSetChanged();
                                // Resetting the footer to Normal lets the scroll listener request
                                // the next page.
                                RecyclerViewStateUtils.setFooterViewState(refreshRecyclerView, LoadingFooter.State.Normal);
                            } else {
                                // On failure or empty data the page is stepped back. For example,
                                // a failed page 3 leaves pageNum 2, so the retry increment asks
                                // for page 3 again.
                                pageNum = pageNum > 1 ? --pageNum : 1;
                                // With nothing shown, the no-data view with a reload action is
                                // used. Otherwise the footer shows a network error whose click
                                // runs mFooterClick.
                                if (goodsList.size() == 0) {
                                    RecyclerViewStateUtils.setFooterViewState(refreshRecyclerView, LoadingFooter.State.Normal);
                                    ErrorViewHelper.addErrorView(hintView, R.drawable.icon_no_data, "", "", "重新加载", null, new ErrorViewHelper.ActionCallBack() {
                                        @Override
                                        public void clickEventByViewId(int viewId) {
                                            queryGoods();
                                        }
                                    });
                                } else {
                                    RecyclerViewStateUtils.setFooterViewState(getActivity(), refreshRecyclerView, 5, LoadingFooter.State.NetWorkError, mFooterClick);
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Resets paging to page 1 and empties the list, refreshing the adapter at once.
     */
    public void clearData() {
        pageNum = 1;
        goodsList.clear();
        goodsAdapter.notifyDataSetChanged();
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(refreshRecyclerView);

            // The footer state is the guard against firing while the previous page is still
            // loading.
            if (state == LoadingFooter.State.Loading) {
                Log.d("@Cundong", "the state is Loading, just wait..");
                return;
            }

            // More rows exist only while the loaded count is below totalRows.
            if (goodsList.size() < totalRows) {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), refreshRecyclerView, 5, LoadingFooter.State.Loading, null);
                pageNum++;
                queryGoods();
            } else {
                RecyclerViewStateUtils.setFooterViewState(getActivity(), refreshRecyclerView, 5, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    /**
     * Retry from the network-error footer: the failure already stepped pageNum back, so
     * incrementing here re-requests the failed page.
     */
    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), refreshRecyclerView, 5, LoadingFooter.State.Loading, null);
            pageNum++;
            queryGoods();
        }
    };

    /**
     * Exposes the list as the view the base fragment scrolls.
     */
    @Override
    public View getScrollableView() {
        return refreshRecyclerView;
    }
}
