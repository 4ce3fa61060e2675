/*
 * Shows the logged-in member's favorited goods as a paged list, fetched from the member service in
 * the background through doAsync and shown through a GoodsAdapter wrapped in a header/footer
 * adapter whose footer reports loading, end and retry states. The fields pageNum, totalRows,
 * loadedRows and goodsList are shared by every path. Pull-to-refresh and onResume set pageNum to 1
 * and reload. The scroll listener and the retry footer raise pageNum before calling loadData, and
 * the response callback lowers it again on failure. goodsList is kept in step with the adapter's
 * rows so that one position indexes both when a favorite is removed, and the edit menu toggles the
 * rows' delete buttons.
 */
package com.mivevan.caiduoduo.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.helper.ErrorViewHelper;
import com.mivevan.caiduoduo.helper.FavoritesHelper;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.ui.adapter.GoodsAdapter;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.ui.view.RefreshHeaderLayout;
import com.mivevan.caiduoduo.ui.view.recyclerview.EndlessRecyclerOnScrollListener;
import com.mivevan.caiduoduo.ui.view.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.mivevan.caiduoduo.ui.view.recyclerview.LoadingFooter;
import com.mivevan.caiduoduo.ui.view.recyclerview.RecyclerViewStateUtils;
import com.mivevan.caiduoduo.ui.view.recyclerview.RecyclerViewUtils;
import com.mivevan.caiduoduo.ui.view.recyclerview.listener.BaseQuickAdapter;
import com.mivevan.caiduoduo.ui.view.recyclerview.listener.OnItemChildClickListener;
import com.mivevan.caiduoduo.ui.view.recyclerview.listener.OnItemClickListener;
import com.mivevan.caiduoduo.util.ToastUtil;
import com.mivevan.caiduoduo.util.provider.FavoritesDBUtils;
import com.mivevan.jiannong.enums.FavoritesType;
import com.mivevan.jiannong.service.common.enums.QueryType;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.provide.goods.info.GoodsInfo;
import com.mivevan.jiannong.service.provide.member.MemberService;
import com.mivevan.jiannong.service.provide.member.evt.QueryFavoritesEvt;
import com.mivevan.jiannong.service.provide.member.info.FavoritesInfo;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.mivevan.jiannong.service.provide.store.info.StoreCategoryGoodsInfo;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 我的收藏
 */
@EActivity(R.layout.activity_myinfo_favorites_goods)
public class FavoritesGoodsActivity extends AbstractFragmentActivity {
    @ViewById(R.id.txtTitle)
    TextView tvTitleView;
    @ViewById(R.id.menu)
    ImageView editView;
    @ViewById(R.id.hintView)
    LinearLayout hintView;
    @ViewById(R.id.pull_to_refresh_listview)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;
    private RecyclerView recyclerView;
    private GoodsAdapter goodsAdapter;
    /**
     * Page that the next loadData asks for. A value of 1 makes the callback replace the list and
     * re-read the total, and larger values append to it.
     */
    private int pageNum = 1;
    private boolean isEdit = false;
    private List<FavoritesInfo> storeList = new ArrayList<>();
    /**
     * Favorite records that carry goods info, in the same order as the adapter's rows. Records
     * without goods info are left out of both lists, so one row position indexes both.
     */
    private List<FavoritesInfo> goodsList = new ArrayList<>();
    /**
     * Total record count reported with page 1, compared against loadedRows to decide whether the
     * scroll listener may request another page.
     */
    private int totalRows;
    /**
     * Counts every record received, including ones skipped for missing goods info, so it follows
     * the server's paging rather than the number of rows shown.
     */
    private int loadedRows;

    @AfterViews
    void initViews(){
        tvTitleView.setText("商品收藏");
        editView.setImageResource(R.drawable.icon_edit);
        pullToRefreshRecyclerView.setHeaderLayout(new RefreshHeaderLayout(this));
        // Only pull-down refresh is enabled; further pages are requested by the scroll listener
        // and the footer instead.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Going back to page 1 makes the callback clear both lists and take a fresh total
                // before adding rows.
                pageNum = 1;
                loadData();
            }
        });

        // Starts empty; rows arrive only through addData in the load callback.
        goodsAdapter = new GoodsAdapter(FavoritesGoodsActivity.this, new ArrayList<StoreCategoryGoodsInfo>());
        goodsAdapter.setShowCart(false);

        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        // The wrapper lets the LoadingFooter set below sit after the goods rows, so its state can
        // drive paging and retries.
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(goodsAdapter);
        recyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        recyclerView.addOnItemTouchListener(itemChildClickListener);
        recyclerView.addOnItemTouchListener(itemClickListener);
        recyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerViewUtils.setFooterView(recyclerView, new LoadingFooter(this));
        recyclerView.addOnScrollListener(mOnScrollListener);

        // Initial load at page 1; onResume also reloads from page 1, so the list is refetched each
        // time the screen comes back to the foreground.
        loadData();
    }

    private void loadData() {
        doAsync(null, FavoritesGoodsActivity.this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                // The spinner goes into hintView before the request starts and is removed first
                // thing in the callback, whatever the outcome.
                ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(FavoritesGoodsActivity.this));
            }
        }, new Callable<ServiceQueryResp<FavoritesInfo>, Object>() {
            @Override
            public ServiceQueryResp<FavoritesInfo> call(Object... params) throws Exception {
                MemberInfo memberInfo = LoginHelper.getInstance().getLoginUser();

                QueryFavoritesEvt request = new QueryFavoritesEvt();
                request.setMemberId(memberInfo.getId());
                request.setType(FavoritesType.GOODS);
                request.setQueryType(QueryType.QUERY_BOTH);
                // pageNum is read when the request is built, so an increment made just before
                // loadData decides which page is fetched.
                request.setQueryPage(pageNum);

                return AppContext.getInstance().getApiClient().getService(MemberService.class).queryFavorites(request);
            }
        }, new com.mivevan.caiduoduo.http.Callback<ServiceQueryResp<FavoritesInfo>>() {
            @Override
            public void onCallback(ServiceQueryResp<FavoritesInfo> response) {
                ProgressLoadingBarHelper.removeProgressBar(hintView);
                // Ends any pull-to-refresh animation on every response, including failed ones.
                pullToRefreshRecyclerView.onRefreshComplete();
                // Only a successful response with records appends rows; a failure, a null response
                // or an empty page all go to the else branch.
                if (null != response && response.isSuccess() && response.isNotEmpty()) {
                    List<FavoritesInfo> list = response.getData().getRecords();
                    // Page 1 replaces everything: both lists are cleared, the view scrolls to the
                    // top and the total is taken from this response.
                    if (pageNum == 1) {
                        goodsList.clear();
                        goodsAdapter.clearDatas();
                        recyclerView.getLayoutManager().scrollToPosition(0);
                        totalRows = response.getData().getTotal();
                        loadedRows = 0;
                    }
                    // For example, a total of 25 with 10 records on page 1 leaves loadedRows at
                    // 10, so the scroll listener keeps requesting pages until 25 records have
                    // arrived.
                    loadedRows += list.size();
                    List<StoreCategoryGoodsInfo> li = new ArrayList<StoreCategoryGoodsInfo>();
                    for (FavoritesInfo info : list) {
                        // Records without goods info are skipped here, but they were already
                        // counted in loadedRows.
                        if (info.getGoodsInfo() != null) {
                            StoreCategoryGoodsInfo goodsInfo = new StoreCategoryGoodsInfo();
                            goodsInfo.setGoods(info.getGoodsInfo());
                            goodsInfo.setGoodsId(info.getGoodsInfo().getId());
                            li.add(goodsInfo);
                            goodsList.add(info);
                        }
                    }
                    goodsAdapter.addData(li);

                    // Setting the footer back to Normal matters because the scroll listener
                    // ignores scroll events while the footer shows Loading.
                    RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                } else {
                    // A successful but empty page 1 means there are no favorites, so the old rows
                    // are cleared. A failed page 1 leaves the old rows in place.
                    if (pageNum == 1 && null != response && response.isSuccess()) {
                        goodsList.clear();
                        goodsAdapter.clearDatas();
                        totalRows = 0;
                        loadedRows = 0;
                    }
                    // Undo the increment made before the request, so a retry asks for the same
                    // page again. For example, if page 3 fails, pageNum returns to 2 and the retry
                    // footer sets it back to 3. Page 1 failing with rows shown drops it to 0, so
                    // a retry reloads page 1.
                    pageNum = pageNum > 1 || goodsList.size() > 0 ? --pageNum : 1;
                    // With rows on screen a retry footer is shown; with none, the empty-state view
                    // replaces the list.
                    if (goodsList.size() > 0) {
                        setApiError();
                    } else {
                        setNoData();
                    }
                }
            }
        });
    }

    private void setApiError() {
        // The footer switches to its network-error state and runs mFooterClick when tapped, which
        // advances pageNum and reloads.
        RecyclerViewStateUtils.setFooterViewState(FavoritesGoodsActivity.this, recyclerView,
                10, LoadingFooter.State.NetWorkError, mFooterClick);
    }

    /**
     * The footer goes back to Normal, and an empty-state view whose action button opens the main
     * tab screen on page 0 is added to hintView.
     */
    private void setNoData() {
        RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
        ErrorViewHelper.addErrorView(hintView, R.drawable.icon_no_data,
                "您还没有收藏的商品", "", "去逛逛", null, new ErrorViewHelper.ActionCallBack() {
                    @Override
                    public void clickEventByViewId(int viewId) {
                        Intent intent = new Intent(FavoritesGoodsActivity.this, MainTabActivity_.class);
                        intent.putExtra("selectPage", 0);
                        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
                        // MainTabActivity_ in the task, so that instance is brought back instead
                        // of stacking a new one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                });
    }

    /*点击事件*/
    OnItemChildClickListener itemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
                case R.id.btn_delete://取消收藏
                    removeFavoritesGood(position);
                    break;
                default:
                    break;
            }

        }
    };

    /*取消商品收藏*/
    private void removeFavoritesGood(final int position) {
        ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(this));
        // The row position is used directly as the goodsList index, which relies on goodsList and
        // the adapter staying aligned.
        final FavoritesInfo favoritesInfo = goodsList.get(position);
        // The server removal is keyed by the favorite record's id, while the local delete below
        // uses the goods id.
        FavoritesHelper.getInstance().removeFavorites(this, favoritesInfo.getId(), new FavoritesHelper.OnFavoritesListener() {
            @Override
            public void onSuccess(long cId) {
                ProgressLoadingBarHelper.removeProgressBar(hintView);
                ToastUtil.showMessage("已取消收藏");
                // Removes the matching local favorites entry, keyed by goods id and the GOODS
                // type.
                FavoritesDBUtils.delete(FavoritesGoodsActivity.this, favoritesInfo.getGoodsInfo().getId(), FavoritesType.GOODS);

                // Both lists lose the same position so they stay aligned; totalRows and loadedRows
                // are left unchanged.
                goodsList.remove(position);
                goodsAdapter.remove(position);

                // Removing the last row switches to the empty-state view.
                if (goodsList.size() == 0) {
                    setNoData();
                }
            }

            @Override
            public void onFail() {
                ProgressLoadingBarHelper.removeProgressBar(hintView);
                ToastUtil.showMessage("取消收藏失败");
            }
        });
    }

    //商品的点击事件
    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The goods info comes from the row view's tag; when the tag is null the click does
            // nothing.
            GoodsInfo goodsInfo = (GoodsInfo) view.getTag();
            if (goodsInfo != null) {
                Intent intent = new Intent(FavoritesGoodsActivity.this, CommodityDetailActivity_.class);
                intent.putExtra("good_id", goodsInfo.getId());
                intent.putExtra("store_id", goodsInfo.getStoreId());
                intent.putExtra("distri_store_id", goodsInfo.getResalesStoreId());
                startActivity(intent, 0, 0);
            }
        }
    };

    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Marking the footer Loading blocks the scroll listener from starting a second request
            // while this one runs.
            RecyclerViewStateUtils.setFooterViewState(FavoritesGoodsActivity.this, recyclerView, 5,
                    LoadingFooter.State.Loading, null);
            // The page is advanced before the load; a failed response lowers it again so the next
            // retry asks for the same page.
            pageNum++;
            loadData();
        }
    };

    /**
     * 滑动监听
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // A footer in the Loading state means a request is already in flight.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                Log.d("@Robin", "the state is Loading, just wait..");
                return;
            }

            // More pages exist while fewer favorite records were received than the total reported with page 1.
            if (loadedRows < totalRows) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(FavoritesGoodsActivity.this, recyclerView, 5,
                        LoadingFooter.State.Loading, null);
                pageNum++;
                loadData();
            } else {
                //the end
                RecyclerViewStateUtils.setFooterViewState(FavoritesGoodsActivity.this, recyclerView, 5,
                        LoadingFooter.State.TheEnd, null);
            }
        }
    };

    @Click(R.id.menu)
    void onEdit() {
        // Passes the new edit state to the adapter to show or hide the delete buttons, then
        // records it.
        goodsAdapter.setShowDel(!isEdit);
        isEdit = !isEdit;
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        loadData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same handler as the on-screen back button and finishes the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            onBack();

        return false;
    }

    @Click(R.id.back)
    void onBack() {
        finish();
    }
}
