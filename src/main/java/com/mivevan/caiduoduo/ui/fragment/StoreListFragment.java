/*
 * Shows a paged, endlessly scrolling list of stores for one category, fetched ten at a time from
 * the store service. initViews wires the list, reads the category ID from the arguments and starts
 * the first query, and the visibility hooks and onResume start one again while the list is still
 * empty. queryStores runs the request through doAsync: isLoading is raised in its early step, and
 * the callback, on the UI thread, clears, appends or shows errors. The scroll listener and the
 * footer retry advance pageNum before each query, and it is stepped back whenever a query is
 * skipped or fails, so a retry asks for the same page again.
 */
package com.mivevan.caiduoduo.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.mivevan.caiduoduo.ui.adapter.FixLinearLayoutManager;
import com.mivevan.caiduoduo.ui.adapter.StoreAdapter;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.ui.view.recyclerview.EndlessRecyclerOnScrollListener;
import com.mivevan.caiduoduo.ui.view.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.mivevan.caiduoduo.ui.view.recyclerview.LoadingFooter;
import com.mivevan.caiduoduo.ui.view.recyclerview.RecyclerViewStateUtils;
import com.mivevan.caiduoduo.ui.view.recyclerview.RecyclerViewUtils;
import com.mivevan.jiannong.service.common.enums.QueryType;
import com.mivevan.jiannong.service.common.model.PageInfo;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.provide.store.StoreService;
import com.mivevan.jiannong.service.provide.store.evt.QueryCustomClassEvt;
import com.mivevan.jiannong.service.provide.store.info.CustomClassInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreInfo;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 类说明:类别主页-商家店铺列表
 */
@EFragment
public class StoreListFragment extends ScrollablePFragment {

    /**
     * 类别名称（String）
     */
    private String tabName;

    /**
     * 类别ID
     */
    private long categoryId;
    /**
     * 查询条件，第N页
     */
    private int pageNum = 1;

    /**
     * Bound by AndroidAnnotations before initViews runs; the scroll listener, the callbacks and
     * getScrollableView all use it.
     */
    @ViewById(R.id.product_recycler)
    RecyclerView refreshRecyclerView;
    /**
     * 加载中/无数据的提示
     */
    @ViewById(R.id.hintView)
    RelativeLayout hintView;

    /**
     * 视图是否已初始化
     */
    private boolean isInit;

    /**
     * Kept across onCreateView calls so the same inflated view, and the rows it already shows, is
     * reused when the fragment's view is rebuilt.
     */
    private View rootView;

    /**
     * Total stores reported by the server, taken only from a first-page response; the scroll
     * listener compares goodsList's size with it to decide whether another page exists.
     */
    private int totalRows;

    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;
    private EndlessRecyclerOnScrollListener mOnScrollListener;
    /**
     * True from the request's early step until its callback; while it is set, queryStores refuses
     * to start another request.
     */
    private boolean isLoading;
    /**
     * Shared with StoreAdapter: pages are appended to it and clearData empties it in place, so the
     * adapter keeps working on the same list.
     */
    private List<StoreInfo> goodsList = new ArrayList<>();
    private StoreAdapter goodsAdapter;

    /**
     * The scroll listener is built once per instance; initViews attaches it to the list.
     */
    public StoreListFragment() {
        mOnScrollListener = new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(refreshRecyclerView);
                // A Loading footer means a page request is already under way, so a repeated
                // end-of-list event is ignored.
                if (state == LoadingFooter.State.Loading) {
                    Log.d("@LoadMore", "the state is Loading, just wait..");
                    return;
                }
                // Example: with totalRows 25 and ten per page, after pages 1 and 2 the list holds
                // 20, so page 3 is requested; once it holds 25 the footer turns to TheEnd. While
                // totalRows is 0, the end state is shown at once.
                if (goodsList.size() < totalRows) {
                    // loading more
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), refreshRecyclerView, 5, LoadingFooter.State.Loading, null);
                    // Advanced before the call because queryStores reads pageNum when it builds
                    // the request.
                    pageNum++;
                    queryStores();
                } else {
                    //the end
                    RecyclerViewStateUtils.setFooterViewState(getActivity(), refreshRecyclerView, 5, LoadingFooter.State.TheEnd, null);
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.recyclerview, null);
        }
        // 缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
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
        goodsAdapter = new StoreAdapter(getActivity(), goodsList);
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(goodsAdapter);
        refreshRecyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        refreshRecyclerView.setLayoutManager(new FixLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        RecyclerViewUtils.setFooterView(refreshRecyclerView, new LoadingFooter(getActivity()));
        // Removing first keeps the listener from being registered twice when initViews runs again
        // on a reused view.
        refreshRecyclerView.removeOnScrollListener(mOnScrollListener);
        refreshRecyclerView.addOnScrollListener(mOnScrollListener);
        isInit = true;
        // Read before the query so categoryId is in place for the first request; without arguments
        // it stays 0.
        if (getArguments() != null) {
            tabName = getArguments().getString("tab_name");
            categoryId = getArguments().getLong("category_id");
        }
        // Skipped when rows are already present, as with a reused root view, so loaded pages are
        // not fetched again.
        if (goodsList.size() == 0) {
            queryStores();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isVisible comes from the parent class; with isInit and an empty list this retries the
        // first load when the fragment is shown again.
        if (isVisible && isInit && (goodsList.size() == 0)) {
            queryStores();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pager visibility changes arrive here and may come before initViews, in which case isInit
        // blocks the query.
        if (isVisible && isInit && (goodsList.size() == 0)) {
            queryStores();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers coming back to the screen with an empty list, such as after a failed first load.
        if (isVisible && isInit && (goodsList.size() == 0)) {
            queryStores();
        }
    }

    /**
     * 根据页码、分类ID查询店铺
     */
    private void queryStores() {
        // The caller has usually raised pageNum for this request already, so it is undone here;
        // example: a scroll at page 2 raises it to 3, and the skip brings it back to 2, never
        // below 1.
        if (isLoading) {// 不能重复加载
            pageNum = (pageNum > 1) ? pageNum - 1 : 1;
            return;
        }
        doAsync(null, getActivity(), new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(getActivity()));
                // Stays true until the callback clears it, so later calls are turned away by the
                // guard above.
                isLoading = true;
            }
        }, new Callable<ServiceQueryResp<CustomClassInfo>, Object>() {
            @Override
            public ServiceQueryResp<CustomClassInfo> call(Object... params) throws Exception {
                QueryCustomClassEvt request = new QueryCustomClassEvt();
                request.setHasLoadStore(true);
                request.setQueryType(QueryType.QUERY_BOTH);
                request.setEnable(true);
                request.setId(categoryId);
                request.setQueryPage(pageNum);
                // Ten rows per page; this size is also what makes the totalRows check in the
                // scroll listener line up with page counts.
                request.setQuerySize(10);
                return AppContext.getInstance().getApiClient().getService(StoreService.class).queryCustomClass(request);
            }
        }, new Callback<ServiceQueryResp<CustomClassInfo>>() {
            @Override
            public void onCallback(final ServiceQueryResp<CustomClassInfo> response) {
                // Cleared before the activity check so a response that arrives after detaching
                // does not leave later queries blocked.
                isLoading = false;
                // Without an activity there is no UI thread to post to and no views to update.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        ProgressLoadingBarHelper.removeProgressBar(hintView);
                        // A first page replaces whatever the list held; clearData also resets
                        // pageNum to 1.
                        if (pageNum == 1) {
                            clearData();
                        }

                        if (response != null && response.isSuccess() && response.isNotEmpty()) {
                            //添加数据
                            if (pageNum == 1) {
                                refreshRecyclerView.getLayoutManager().scrollToPosition(0);
                                //设置页面属性
                                if (response.getOne().getStoreInfos() == null || response.getOne().getStoreInfos().size() == 0) {
                                    totalRows = 0;
                                    //如果数据为空
                                    ErrorViewHelper.addErrorView(hintView, R.drawable.icon_no_data, "", "", "重新加载", null, new ErrorViewHelper.ActionCallBack() {
                                        @Override
                                        public void clickEventByViewId(int viewId) {
                                            queryStores();
                                        }
                                    });
                                } else {
                                    // The first page's data is cast to PageInfo for its total;
                                    // later pages keep this value.
                                    totalRows = ((PageInfo) response.getData()).getTotal();
                                }
                            }
                            CustomClassInfo info = response.getOne();
                            if (info.getStoreInfos() != null) {
                                goodsList.addAll(info.getStoreInfos());
                            }
                            goodsAdapter.notifyDataSetChanged();
                            RecyclerViewStateUtils.setFooterViewState(refreshRecyclerView, LoadingFooter.State.Normal);
                        } else {
                            // A failed or empty page is stepped back so the next scroll or footer
                            // tap asks for it again; example: a failed page 3 leaves pageNum at 2,
                            // and mFooterClick raises it to 3.
                            pageNum = (pageNum > 1) ? --pageNum : 1;
                            // With nothing shown, the full-area error view offers a reload;
                            // otherwise the loaded rows stay and only the footer reports the
                            // failure.
                            if (goodsList.size() == 0) {
                                //请求失败或无数据，且列表为空
                                RecyclerViewStateUtils.setFooterViewState(refreshRecyclerView, LoadingFooter.State.Normal);
                                ErrorViewHelper.addErrorView(hintView, R.drawable.icon_no_data, "", "", "重新加载", null, new ErrorViewHelper.ActionCallBack() {
                                    @Override
                                    public void clickEventByViewId(int viewId) {
                                        queryStores();
                                    }
                                });
                            } else {
                                //网络访问不通，显示RecyclerView底部的无网访问
                                RecyclerViewStateUtils.setFooterViewState(getActivity(), refreshRecyclerView, 5, LoadingFooter.State.NetWorkError, mFooterClick);
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * Footer retry: raises pageNum again to undo the step back made on failure, then reloads that
     * page.
     */
    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(getActivity(), refreshRecyclerView, 5, LoadingFooter.State.Loading, null);
            pageNum++;
            queryStores();
        }
    };

    /**
     * 重置数据
     */
    public void clearData() {
        // Only clears; it does not start a query, so callers that want fresh rows must call
        // queryStores afterwards.
        pageNum = 1;
        goodsList.clear();
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public View getScrollableView() {
        // Returns the RecyclerView, which is null until AndroidAnnotations has bound the views.
        return refreshRecyclerView;
    }
}
