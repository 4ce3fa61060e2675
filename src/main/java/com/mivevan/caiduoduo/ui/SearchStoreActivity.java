/*
 * Shows paged search results for stores and their goods, filtered by the keyword and category
 * passed in the starting Intent. onCreate stores the extras, and initViews builds the list,
 * attaches the loading footer and the endless-scroll listener, then calls queryStores for page 1.
 * queryStores builds the request from pageNum, key, categoryId, the saved city code and the
 * current location, and runs it through doAsync. Its callback appends records, or undoes the page
 * step and shows a footer error or an empty view. Tapping the search bar opens SearchActivity_,
 * and a new keyword returned from it resets the list and reloads from page 1.
 */
package com.mivevan.caiduoduo.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.Location;
import com.mivevan.caiduoduo.helper.ErrorViewHelper;
import com.mivevan.caiduoduo.helper.LocationHelper;
import com.mivevan.caiduoduo.helper.ProgressBarHelper2;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.ui.adapter.SearchStoreAdapter;
import com.mivevan.caiduoduo.ui.view.recyclerview.EndlessRecyclerOnScrollListener;
import com.mivevan.caiduoduo.ui.view.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.mivevan.caiduoduo.ui.view.recyclerview.LoadingFooter;
import com.mivevan.caiduoduo.ui.view.recyclerview.RecyclerViewStateUtils;
import com.mivevan.caiduoduo.ui.view.recyclerview.RecyclerViewUtils;
import com.mivevan.caiduoduo.util.SharePersistentUtils;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.jiannong.service.common.enums.QueryType;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.provide.store.StoreService;
import com.mivevan.jiannong.service.provide.store.dto.StoreGoodsDTO;
import com.mivevan.jiannong.service.provide.store.evt.QueryStoreGoodsEvt;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.search_store_home)
public class SearchStoreActivity extends AbstractFragmentActivity{

    /**
     * Request code for the search screen; onActivityResult only acts on results carrying this
     * code.
     */
    private static final int RESULT_SEARCHSTORE = 3;
    @ViewById(R.id.view_search_root)
    RelativeLayout rootView;
    @ViewById(R.id.title_search_layout)
    RelativeLayout  title_search_layout;
    @ViewById(R.id.back)
    ImageView back;
    @ViewById(R.id.txt_search)
    TextView txt_search;
    @ViewById(R.id.txt_cancel)
    TextView txt_cancel;
    @ViewById(R.id.btn_back_top)
    Button btnBackTop;
    @ViewById(R.id.iamge_delete)
    ImageView iamge_delete;

    @ViewById(R.id.error_container)
    RelativeLayout errorContainer;
    @ViewById(R.id.product_recycler)
    RecyclerView recyclerView;

    /**
     * Total result count the server reports with page 1; onLoadNextPage compares it with
     * goodsList.size() to decide whether another page exists.
     */
    private int totalRows;
    /**
     * 1-based page that queryStores will request. Loading more increments it first, a failed load
     * decrements it again, and clearData resets it to 1.
     */
    private int pageNum = 1;
    /**
     * True while the no-data view is shown; the touch listener returns it, so touches are
     * swallowed only then.
     */
    private boolean isErrorViewShow;
    private ProgressBarHelper2 progressBarHelper;
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;
    private SearchStoreAdapter goodsAdapter;
    private List<StoreGoodsDTO> goodsList = new ArrayList<>();
    private String key;
    private String orgCode;
    private String categoryId;
    private String categoryName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            key = intent.getStringExtra("key");
            categoryId = intent.getStringExtra("categoryId");
            categoryName = intent.getStringExtra("categoryName");
            orgCode = intent.getStringExtra("orgCode");
        }
    }

    @AfterViews
    void initViews(){
        progressBarHelper = new ProgressBarHelper2();
        progressBarHelper.init(recyclerView);
        txt_cancel.setVisibility(View.GONE);
        txt_search.setText(key);
        /**
         * 如果有错误信息显示,拦截触控事件.
         */
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return isErrorViewShow;
            }
        });

        goodsAdapter = new SearchStoreAdapter(this, goodsList);
        // The footer can only be attached through this wrapping adapter, so the list adapter must
        // be wrapped before setFooterView is called.
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(goodsAdapter);
        recyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        /**这里一定要调用，否则显示不出底部加载条**/
        LoadingFooter mFooterView = new LoadingFooter(this);
        RecyclerViewUtils.setFooterView(recyclerView,mFooterView);
        recyclerView.addOnScrollListener(mOnScrollListener);
        // Initial load; pageNum is still 1 here, so the callback replaces rather than appends.
        queryStores();
    }

    /**
     * Both clicked views simply close the screen.
     */
    @Click({2131689754, 2131689869})
    void clickBack(View v){
        finish();
    }

    @Click(R.id.iamge_delete)
    void clickClearText(){
       txt_search.setText("");
    }

    /**
     * Forwards only the filters that are non-empty; note that orgCode travels as "mOrgCode" and
     * key as "keyWords", while is_from names this class so the search screen can tell who called
     * it.
     */
    @Click(R.id.txt_search)
    void clickToSearch(){
        Intent searchAcitivty = new Intent(this, SearchActivity_.class);
        searchAcitivty.putExtra("search_mode", 0);
        if(!TextUtils.isEmpty(categoryId)){
            searchAcitivty.putExtra("categoryId", categoryId);
        }
        if(!TextUtils.isEmpty(categoryName)){
            searchAcitivty.putExtra("categoryName", categoryName);
        }
        if(!TextUtils.isEmpty(orgCode)){
            searchAcitivty.putExtra("mOrgCode", orgCode);
        }
        if (!TextUtils.isEmpty(key)) {
            searchAcitivty.putExtra("keyWords", key);
        }
        searchAcitivty.putExtra("is_from", SearchStoreActivity.class.getSimpleName());
        startActivityForResult(searchAcitivty,RESULT_SEARCHSTORE,0,0);
    }

    @Click(R.id.btn_back_top)
    void clickToTop(){
        // Waits 200 ms before jumping to the first row.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(0);
            }
        }, 200);
    }

    /**
     * Three stages run in order: onCallEarliest prepares the UI, call performs the network
     * request, and onCallback applies the result on the UI thread.
     */
    private void queryStores() {

        doAsync(null, this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                progressBarHelper.showProgressBar();
                ErrorViewHelper.removeErrorView(errorContainer);
                // Re-enables touches on the list, since the error view was just removed.
                isErrorViewShow = false;
            }
        }, new Callable<ServiceQueryResp<StoreGoodsDTO>, Object>() {

            @Override
            public ServiceQueryResp<StoreGoodsDTO> call(Object... params) throws Exception {

                QueryStoreGoodsEvt request = new QueryStoreGoodsEvt();
                // 设置所在区域编码
                request.setCityCode(SharePersistentUtils.getString(context, "", "k_location_store_id", ""));
                request.setClassId(categoryId);
                request.setQueryType(QueryType.QUERY_BOTH);

                if(!Strings.isNullOrEmpty(key)){
                    request.setQueryKeyWord(key);
                }

                request.setQueryPage(pageNum);
                // The page size of 10 is also the value passed to every footer-state call in this
                // class.
                request.setQuerySize(10); // 默认分页每页展示10条

                Location location = LocationHelper.getInstance().getCurrLocation();

                // Coordinates are sent only when a current location is known; otherwise the
                // request has no position.
                if(location != null){
                    request.setLatitude(location.lat);
                    request.setLongitude(location.lng);
                }

                Log.d("getStoreAndGoodsList", request.toString());
                ServiceQueryResp<StoreGoodsDTO> storeInfo = AppContext.getInstance()
                        .getApiClient().getService(StoreService.class)
                        .getStoreAndGoodsListByGoodsCategory(request);

                return storeInfo;
            }
        }, new com.mivevan.caiduoduo.http.Callback<ServiceQueryResp<StoreGoodsDTO>>() {

            @Override
            public void onCallback(final ServiceQueryResp<StoreGoodsDTO> response) {

                // The callback may arrive off the main thread, and every step below touches views,
                // so the work is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A first-page response replaces the list: clearData empties it and hides
                        // the back-to-top button before new records are added.
                        if (pageNum == 1) clearData();
                        progressBarHelper.hideProgressBar();
                        if (response != null && response.isSuccess() && response.isNotEmpty()) {
                            if (pageNum == 1) {
                                recyclerView.getLayoutManager().scrollToPosition(0);
                                // A null total counts as 0. With a total of 23, pages 1 to 3 are
                                // fetched until goodsList.size() reaches 23.
                                totalRows = response.getData().getTotal() == null ? 0 : response.getData().getTotal().intValue();
                            }
                            List<StoreGoodsDTO> list = response.getData().getRecords();
                            goodsList.addAll(list);
                            goodsAdapter.notifyDataSetChanged();

                            RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                        } else {
                            // A failed or empty response undoes the page step. If page 3 fails,
                            // pageNum returns to 2, and a footer retry then asks for 3 again. It
                            // never goes below 1.
                            pageNum = pageNum > 1 ? --pageNum : 1;
                            // With items already shown, only the footer reports the error and
                            // offers mFooterClick for a retry; with nothing shown, the full
                            // no-data view appears instead.
                            if(goodsList.size() > 0){
                                RecyclerViewStateUtils.setFooterViewState(SearchStoreActivity.this, recyclerView, 10, LoadingFooter.State.NetWorkError, mFooterClick);
                            }else{
                                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                                ErrorViewHelper.addErrorView(errorContainer, R.drawable.icon_no_data,
                                        getString(R.string.api_search_no_store), "", "", null, null);
                                isErrorViewShow = true;
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Resets paging and empties the list; queryStores relies on this for page 1 and
     * onActivityResult for a new search.
     */
    public void clearData(){
        btnBackTop.setVisibility(View.GONE);
        pageNum = 1;
        goodsList.clear();
        goodsAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-empty keyword that differs from the current one triggers a reload; isFrom and
        // categoryName are overwritten even when the keyword is the same.
        if(requestCode == RESULT_SEARCHSTORE && resultCode == RESULT_OK){
            if(data != null && data.getExtras() != null){
                String mOrgCode  =data.getExtras().getString("orgCode");
                String mStoreid  =data.getExtras().getString("categoryId");
                String mkey =data.getExtras().getString("key");
                isFrom = data.getExtras().getString("is_from");
                categoryName = data.getExtras().getString("categoryName");
                String mSearchType = data.getExtras().getString("searchType");
                if(!TextUtils.isEmpty(mkey) && !mkey.equals(this.key)){
                    key = mkey;
                    categoryId = mStoreid;
                    orgCode=mOrgCode;
                    searchType = mSearchType;
                    txt_search.setText(this.key);
                    // Resetting first makes the following queryStores request page 1 with the new
                    // keyword, category and org code.
                    clearData();
                    queryStores();
                }
            }
        }
    }

    /**
     * The back key closes the screen directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
        }
        return false;
    }

    private String searchType;
    private String isFrom;

    /**
     * 滚动监听
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            // While a page is in flight the footer is in the Loading state, so returning here
            // keeps the same page from being requested twice.
            if (state == LoadingFooter.State.Loading) {
                Log.d("@Cundong", "the state is Loading, just wait..");
                return;
            }

            // For example, with 20 of 23 rows loaded pageNum becomes 3 and more are fetched; with
            // 23 of 23 loaded the footer shows TheEnd.
            if (goodsList.size() < totalRows) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(SearchStoreActivity.this, recyclerView, 10, LoadingFooter.State.Loading, null);
                pageNum++;
                queryStores();
            } else {
                //the end
                RecyclerViewStateUtils.setFooterViewState(SearchStoreActivity.this, recyclerView, 10, LoadingFooter.State.TheEnd, null);
            }
        }
    };

    /**
     * 底部加载点击监听
     */
    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(SearchStoreActivity.this, recyclerView, 10, LoadingFooter.State.Loading, null);
            pageNum++;
            queryStores();
        }
    };
}
