/*
 * Shows the logged-in member's favorite stores and favorite goods in one pull-to-refresh list,
 * switched by a segmented control, with paged loading and removal. Each tab keeps its own page
 * counter, total count and list of FavoritesInfo records that mirrors its adapter's rows, and
 * isStore picks which set loadData, the scroll listener and the footer retry act on.
 * Pull-to-refresh and onResume reset the current tab to page 1. Scrolling to the end or tapping
 * the error footer raises the counter before calling loadData, whose callback either appends the
 * page or rolls the counter back and shows an error footer or the empty view.
 */
package com.mivevan.caiduoduo.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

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
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.ui.adapter.GoodsAdapter;
import com.mivevan.caiduoduo.ui.adapter.StoreAdapter;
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
import com.mivevan.jiannong.service.provide.store.info.StoreInfo;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * @ClassName FavoritesActivity
 * @description 我的关注
 */
@EActivity(R.layout.activity_myinfo_favorites)
public class FavoritesActivity extends AbstractFragmentActivity implements RadioGroup.OnCheckedChangeListener {

    @ViewById(R.id.pull_to_refresh_listview)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @ViewById(R.id.segmented2)
    SegmentedGroup segmentedGroup;
    /**
     * Container where the loading spinner and the empty-state view are added and removed; it is
     * not the list itself.
     */
    @ViewById(R.id.hintView)
    LinearLayout hintView;

    /**
     * Only the store tab removes through an adapter delete listener; the goods tab removes through
     * the item-child touch listener attached in onCheckedChanged.
     */
    private StoreAdapter storeAdapter;
    private GoodsAdapter goodsAdapter;

    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;
    private RecyclerView recyclerView;
    /**
     * Page counters for the store tab (pageNum) and goods tab (pageNum2), starting at 1; callers
     * change them before loadData, which sends whichever belongs to the current tab.
     */
    private int pageNum = 1;
    private int pageNum2 = 1;
    /**
     * Server totals, taken from the page-1 response and compared with the list sizes in the scroll
     * listener to decide between loading more and showing the end footer.
     */
    private int totalRows;
    private int totalRows2;
    /**
     * True while the store segment is selected; decides which counter, list and adapter every
     * load, retry and empty message uses.
     */
    private boolean isStore = true;
    /**
     * Tracks whether delete buttons are showing in both adapters, so one button toggles them on
     * and off together.
     */
    private boolean isEdit = false;

    /**
     * Hold the raw favorites in the same order as the adapter rows, so a row position can be
     * turned back into the favorite id needed for removal.
     */
    private List<FavoritesInfo> storeList = new ArrayList<FavoritesInfo>();
    private List<FavoritesInfo> goodsList = new ArrayList<FavoritesInfo>();

    @AfterViews
    void initViews() {
        segmentedGroup.setOnCheckedChangeListener(this);
        // Only pulling from the top is enabled; further pages come from the scroll listener, not
        // from pulling at the bottom.
        pullToRefreshRecyclerView.setHeaderLayout(new RefreshHeaderLayout(this));
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Only the visible tab restarts from page 1; the other tab's counter and rows are
                // kept until it is shown and refreshed.
                if (isStore) {
                    pageNum = 1;
                } else {
                    pageNum2 = 1;
                }
                loadData();
            }
        });
        // The store tab is shown first, so its adapter is wrapped and attached here; the goods
        // adapter waits for a segment switch.
        storeAdapter = new StoreAdapter(this, null);
        storeAdapter.setDeleteListener(new StoreAdapter.OnDeleteStoreListener() {
            @Override
            public void onDelete(int position) {
                removeFavoriteStore(position);
            }
        });
        goodsAdapter = new GoodsAdapter(this, new ArrayList<StoreCategoryGoodsInfo>());
        goodsAdapter.setShowCart(false);

        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(storeAdapter);
        recyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The footer's state (loading, error, end) is what the scroll listener reads to avoid
        // firing a second request while one is pending.
        RecyclerViewUtils.setFooterView(recyclerView, new LoadingFooter(this));
        recyclerView.addOnScrollListener(mOnScrollListener);
        loadData();
    }

    @Click(R.id.mButtonEdit)
    void onEdit() {
        // Both adapters get the same new value, so switching tabs keeps the delete mode in step.
        storeAdapter.setShowDel(!isEdit);
        goodsAdapter.setShowDel(!isEdit);
        isEdit = !isEdit;
    }

    /**
     * 接口数据
     */
    private void loadData() {
        // Captures the tab at request time, so a response that arrives after the user switches
        // segments is still written to the tab that asked for it, not to the one now showing.
        final boolean store = isStore;
        // doAsync gets three steps: one that adds a spinner to hintView, one that builds and sends
        // the favorites query, and one that receives that query's response.
        doAsync(null, this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(FavoritesActivity.this));
            }
        }, new Callable<ServiceQueryResp<FavoritesInfo>, Object>() {
            @Override
            public ServiceQueryResp<FavoritesInfo> call(Object... params) throws Exception {
                // Assumes a logged-in member; the member id scopes the query to that user's
                // favorites.
                MemberInfo memberInfo = LoginHelper.getInstance().getLoginUser();
                QueryFavoritesEvt request = new QueryFavoritesEvt();
                request.setMemberId(memberInfo.getId());
                request.setType(store ? FavoritesType.STORE : FavoritesType.GOODS);
                request.setQueryType(QueryType.QUERY_BOTH);
                request.setQueryPage(store ? pageNum : pageNum2);
                return AppContext.getInstance().getApiClient().getService(MemberService.class).queryFavorites(request);
            }
        }, new Callback<ServiceQueryResp<FavoritesInfo>>() {
            @Override
            public void onCallback(ServiceQueryResp<FavoritesInfo> response) {
                ProgressLoadingBarHelper.removeProgressBar(hintView);
                // The spinner and pull indicator are cleared first on every outcome, success or
                // failure, so neither stays stuck.
                pullToRefreshRecyclerView.onRefreshComplete();

                // An empty page counts as failure here, so running past the last page falls into
                // the rollback branch below.
                if (response != null && response.isSuccess() && response.isNotEmpty()) {
                    List<FavoritesInfo> list = response.getData().getRecords();
                    if (store) {
                        // Page 1 replaces rather than appends: old rows are cleared, the list
                        // scrolls to the top and the total is refreshed.
                        if (pageNum == 1) {
                            storeList.clear();
                            storeAdapter.clearDatas();
                            recyclerView.getLayoutManager().scrollToPosition(0);
                            totalRows = response.getData().getTotal();
                        }
                        List<StoreInfo> li = new ArrayList<StoreInfo>();
                        for (FavoritesInfo info : list) {
                            // Adapter rows are the embedded StoreInfo objects while storeList
                            // keeps the wrapping records, added in the same order so positions
                            // match.
                            li.add(info.getStoreInfo());
                        }
                        storeList.addAll(list);
                        storeAdapter.setAddDatas(li);
                    } else {
                        if (pageNum2 == 1) {
                            goodsList.clear();
                            goodsAdapter.clearDatas();
                            recyclerView.getLayoutManager().scrollToPosition(0);
                            totalRows2 = response.getData().getTotal();
                        }
                        List<StoreCategoryGoodsInfo> li = new ArrayList<StoreCategoryGoodsInfo>();
                        for (FavoritesInfo info : list) {
                            // Favorites whose goods record is missing are dropped from both the
                            // adapter and goodsList, keeping the two aligned by position.
                            if (info.getGoodsInfo() != null) {
                                StoreCategoryGoodsInfo goodsInfo = new StoreCategoryGoodsInfo();
                                goodsInfo.setGoods(info.getGoodsInfo());
                                goodsInfo.setGoodsId(info.getGoodsInfo().getId());
                                li.add(goodsInfo);
                                goodsList.add(info);
                            } else {
                                // The skipped favorite is also taken off the total, so goodsList
                                // can still reach it. Example: total 12 with 2 null goods leaves
                                // totalRows2 at 10; after 10 rows load the end footer shows
                                // instead of asking for more pages forever.
                                totalRows2--;
                            }
                        }
                        goodsAdapter.addData(li);
                    }
                    // Resets the footer from Loading so the next scroll to the bottom can trigger
                    // another page.
                    RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                } else {
                    if (store) {
                        // Undo the increment made before this request, so the next footer click or
                        // scroll asks for the same page again. For example, page 3 fails, the
                        // counter drops to 2, and a retry raises it back to 3. The counter drops
                        // to 0 only when page 1 fails with rows shown, so a retry reloads page 1.
                        if (response != null && response.isSuccess() && pageNum == 1) {
                            storeList.clear();
                            storeAdapter.clearDatas();
                        }
                        // With no rows kept, the counter is pinned to 1 so the next load is a
                        // fresh first page.
                        pageNum = pageNum > 1 || storeList.size() > 0 ? --pageNum : 1;
                        // When rows are already on screen they stay visible and a retry footer is
                        // shown; only an empty tab gets the empty-state view.
                        if(storeList.size() > 0){
                            setApiError();
                        }else {
                            setNoData();
                        }
                    } else {
                        if (response != null && response.isSuccess() && pageNum2 == 1) {
                            goodsList.clear();
                            goodsAdapter.clearDatas();
                        }
                        pageNum2 = pageNum2 > 1 || goodsList.size() > 0 ? --pageNum2 : 1;
                        if(goodsList.size() > 0){
                            setApiError();
                        }else {
                            setNoData();
                        }
                    }
                }
            }
        });
    }

    private void setApiError(){
        // Shows a network-error footer wired to mFooterClick, so tapping it raises the counter
        // that the failure path lowered and retries the same page.
        RecyclerViewStateUtils.setFooterViewState(FavoritesActivity.this, recyclerView, 10, LoadingFooter.State.NetWorkError, mFooterClick);
    }

    private void setNoData() {
        // Resets the footer before drawing the empty view so no loading or error footer shows
        // under the empty message.
        RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
        // The message depends on the current tab, so the store and goods tabs each get their own
        // empty text.
        ErrorViewHelper.addErrorView(hintView, R.drawable.icon_no_data, isStore ? "您还没有收藏的店铺" : "您还没有收藏的商品", "", "去逛逛", null, new ErrorViewHelper.ActionCallBack() {
            @Override
            public void clickEventByViewId(int viewId) {
                // The action button opens the main tab screen on page 0; FLAG_ACTIVITY_CLEAR_TOP
                // closes activities above an existing instance of it in the task instead of
                // stacking a new copy.
                Intent intent = new Intent(FavoritesActivity.this, MainTabActivity_.class);
                intent.putExtra("selectPage", 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    /**
     * 移除我的收藏店铺
     *
     * @param position
     */
    private void removeFavoriteStore(final int position) {
        // The position indexes storeList, which matches the adapter rows; the spinner covers the
        // server call until either listener removes it.
        ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(this));
        final FavoritesInfo favoritesInfo = storeList.get(position);
        FavoritesHelper.getInstance().removeFavorites(FavoritesActivity.this, favoritesInfo.getId(), new FavoritesHelper.OnFavoritesListener() {
            @Override
            public void onSuccess(long cId) {
                ProgressLoadingBarHelper.removeProgressBar(hintView);
                ToastUtil.showMessage("已取消收藏");
                // After the server confirms, the local favorites record for this store is deleted
                // as well, keyed by store id rather than favorite id.
                FavoritesDBUtils.delete(FavoritesActivity.this, favoritesInfo.getStoreInfo().getId(), FavoritesType.STORE);
                // The list and the adapter drop the same position, keeping them aligned for later
                // removals; emptying the tab shows the empty view.
                storeList.remove(position);
                storeAdapter.removeDataPosition(position);
                if (storeList.size() == 0) {
                    setNoData();
                }
            }

            @Override
            public void onFail() {
                // On failure nothing local changes, so the row stays and can be removed again.
                ProgressLoadingBarHelper.removeProgressBar(hintView);
                ToastUtil.showMessage("取消收藏失败");
            }
        });
    }

    /**
     * 移除商品收藏
     *
     * @param position
     */
    private void removeFavoritesGood(final int position) {
        ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(this));
        // The position comes from the goods adapter's delete button; goodsList holds only
        // favorites with goods data, so it lines up with those rows.
        final FavoritesInfo favoritesInfo = goodsList.get(position);
        FavoritesHelper.getInstance().removeFavorites(FavoritesActivity.this, favoritesInfo.getId(), new FavoritesHelper.OnFavoritesListener() {
            @Override
            public void onSuccess(long cId) {
                ProgressLoadingBarHelper.removeProgressBar(hintView);
                ToastUtil.showMessage("已取消收藏");
                // Deletes the local goods record by goods id, matching how the store case uses the
                // store id.
                FavoritesDBUtils.delete(FavoritesActivity.this, favoritesInfo.getGoodsInfo().getId(), FavoritesType.GOODS);
                goodsList.remove(position);
                goodsAdapter.remove(position);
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

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Jumping to the top before swapping adapters keeps the new tab from opening at the old
        // tab's scroll offset.
        recyclerView.getLayoutManager().scrollToPosition(0);
        if (checkedId == R.id.button21) {
            isStore = true;
            // A fresh header/footer wrapper is built around the chosen adapter on every switch.
            mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(storeAdapter);
            recyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
            // Goods rows are driven by these touch listeners; they are removed here so taps on
            // store rows do not reach the goods handlers.
            recyclerView.removeOnItemTouchListener(itemChildClickListener);
            recyclerView.removeOnItemTouchListener(itemClickListener);
            ErrorViewHelper.removeErrorView(hintView);
            // A tab loads from the server only when it has no rows yet; otherwise its kept rows
            // are just redrawn.
            if (storeList.size() == 0) {
                loadData();
            } else {
                storeAdapter.notifyDataSetChanged();
            }
        } else {
            isStore = false;
            mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(goodsAdapter);
            recyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
            // Adds the listeners that handle goods row taps and delete buttons; onCheckedChanged
            // runs only when the selection changes, so each tab switch adds them once.
            recyclerView.addOnItemTouchListener(itemChildClickListener);
            recyclerView.addOnItemTouchListener(itemClickListener);
            ErrorViewHelper.removeErrorView(hintView);
            if (goodsList.size() == 0) {
                loadData();
            } else {
                goodsAdapter.notifyDataSetChanged();
            }
        }
    }

    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Sets the footer to Loading first so the scroll listener will not start a second
            // request for the same page.
            RecyclerViewStateUtils.setFooterViewState(FavoritesActivity.this, recyclerView, 5, LoadingFooter.State.Loading, null);
            if (isStore) {
                pageNum++;
            } else {
                pageNum2++;
            }
            loadData();
        }
    };

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // A Loading footer means a page request is still pending, so no new one is sent.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if (state == LoadingFooter.State.Loading) {
                Log.d("@Cundong", "the state is Loading, just wait..");
                return;
            } else if (isStore) {
                // More pages exist while fewer rows are held than the total. Example: totalRows 25
                // with 20 stores loaded requests the next page; at 25 the end footer is shown
                // instead.
                if (storeList.size() < totalRows) {
                    RecyclerViewStateUtils.setFooterViewState(FavoritesActivity.this, recyclerView, 5, LoadingFooter.State.Loading, null);
                    pageNum += 1;
                    loadData();
                } else {
                    RecyclerViewStateUtils.setFooterViewState(FavoritesActivity.this, recyclerView, 5, LoadingFooter.State.TheEnd, null);
                }
            } else {
                if (goodsList.size() < totalRows2) {
                    RecyclerViewStateUtils.setFooterViewState(FavoritesActivity.this, recyclerView, 5, LoadingFooter.State.Loading, null);
                    pageNum2 += 1;
                    loadData();
                } else {
                    RecyclerViewStateUtils.setFooterViewState(FavoritesActivity.this, recyclerView, 5, LoadingFooter.State.TheEnd, null);
                }
            }
        }
    };

    OnItemChildClickListener itemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Only the delete button is handled; other child views in a goods row are ignored.
            switch (view.getId()) {
                case R.id.btn_delete:
                    removeFavoritesGood(position);
                    break;
            }
        }
    };

    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The goods record is read from the row view's tag; rows without a tag do nothing.
            GoodsInfo goodsInfo = (GoodsInfo) view.getTag();
            if (goodsInfo != null) {
                Intent intent = new Intent(FavoritesActivity.this, CommodityDetailActivity_.class);
                intent.putExtra("good_id", goodsInfo.getId());
                intent.putExtra("store_id", goodsInfo.getStoreId());
                intent.putExtra("distri_store_id", goodsInfo.getResalesStoreId());
                // Passes the goods, store and resale-store ids under the keys the detail screen is
                // started with.
                startActivity(intent, 0, 0);
            }
        }
    };

    @Click(R.id.mButtonBack)
    void onBack() {
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 of the visible tab each time the screen returns, so favorites changed on
        // other screens show up; this also runs after initViews on first start.
        if (isStore) {
            pageNum = 1;
        } else {
            pageNum2 = 1;
        }
        loadData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity through onBack; the method returns false for every
        // key code, back included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            onBack();
        }
        return false;
    }
}
