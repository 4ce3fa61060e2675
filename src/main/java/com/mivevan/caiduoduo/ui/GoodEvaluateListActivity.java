/*
 * Shows one goods item's header (name, image, star rating and approval percentage) from the
 * launching intent, then pages through that item's evaluations into a RecyclerView. onCreate reads
 * the extras, initViews builds the header and the adapter chain, and loadData fetches the page
 * named by pageNum. The scroll listener and the footer retry click both advance pageNum before
 * calling loadData, and a failed response steps it back by one. The list, totalRows and pageNum
 * are shared by all of these callbacks.
 */
package com.mivevan.caiduoduo.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.helper.ErrorViewHelper;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.ui.adapter.GoodEvaluateAdapter;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.ui.view.recyclerview.EndlessRecyclerOnScrollListener;
import com.mivevan.caiduoduo.ui.view.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.mivevan.caiduoduo.ui.view.recyclerview.LoadingFooter;
import com.mivevan.caiduoduo.ui.view.recyclerview.RecyclerViewStateUtils;
import com.mivevan.caiduoduo.ui.view.recyclerview.RecyclerViewUtils;
import com.mivevan.jiannong.service.common.enums.QueryType;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.provide.interaction.InteractionService;
import com.mivevan.jiannong.service.provide.interaction.evt.QueryGoodsEvaluateEvt;
import com.mivevan.jiannong.service.provide.interaction.info.GoodsEvaluateInfo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 宝贝评价列表页
 */
@EActivity(R.layout.activity_good_evaluate_list)
public class GoodEvaluateListActivity extends AbstractFragmentActivity {

    @ViewById(R.id.txtTitle)
    TextView tvTitle;

    @ViewById(R.id.product_recycler)
    RecyclerView recyclerView;

    @ViewById(R.id.hintView)
    RelativeLayout hintView;

    @ViewById(R.id.order_commodity_image)
    ImageView imageView;

    @ViewById(R.id.order_commodity_name)
    TextView tvName;

    @ViewById(R.id.scoreratingbar)
    RatingBar ratingBar;

    @ViewById(R.id.evaluate_text)
    TextView tvEvalTxt;

    /**
     * Defaults to -1 when the intent has no "good_id" extra, and is sent as is in every request.
     */
    private long goodId;
    private String goodName;
    private String goodImage;
    private int evaluateStar;

    /**
     * One-based page index sent as queryPage; it is raised before each next-page load and lowered
     * again on failure.
     */
    private int pageNum = 1;
    /**
     * Set only from a successful, non-empty first page. If that page is empty it stays 0, so the
     * first scroll to the bottom shows TheEnd.
     */
    private int totalRows = 0;
    /**
     * Shared with mAdapter by reference; pages are appended in order and the list is never
     * cleared.
     */
    private List<GoodsEvaluateInfo> list = new ArrayList<GoodsEvaluateInfo>();
    private GoodEvaluateAdapter mAdapter = null;
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extras fall back to -1 for the id, 0 for the star count and null for the
        // strings.
        if (getIntent() != null) {
            this.goodId = getIntent().getLongExtra("good_id", -1);
            this.goodName = getIntent().getStringExtra("good_name");
            this.goodImage = getIntent().getStringExtra("good_image");
            this.evaluateStar = getIntent().getIntExtra("evaluate_star", 0);
        }

    }

    @AfterViews
    void initViews() {
        tvTitle.setText("小伙伴们说");
        tvName.setText(goodName);
        Picasso.with(this)
                .load(goodImage)
                .error(R.drawable.default_act)
                .into(imageView);
        //点击无效
        ratingBar.setEnabled(false);
        //设置总的星数
        ratingBar.setMax(ratingBar.getNumStars());
        // A star count of 0 hides the approval text and leaves the rating bar at its default.
        if (evaluateStar == 0){
            tvEvalTxt.setVisibility(View.GONE);
        }else {
            ratingBar.setRating((float) evaluateStar);
            // Stars out of 5 as a percentage, rounded up: a rating of 5 gives 5 / 5.0 * 100 = 100,
            // shown as "100%好评率".
            int eva = (int) Math.ceil(evaluateStar / 5.0 * 100.0);
            tvEvalTxt.setText(eva + "%好评率");
        }

        // The adapter holds the same list object, so appending to list and calling
        // notifyDataSetChanged is enough to show new rows.
        mAdapter = new GoodEvaluateAdapter(this,list);
        // The evaluation adapter is wrapped so the LoadingFooter below can sit after the rows; the
        // wrapper is set on the RecyclerView before the footer is attached.
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
        recyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerViewUtils.setFooterView(recyclerView, new LoadingFooter(this));
        recyclerView.addOnScrollListener(mOnScrollListener);

        // Loads page 1; later pages come from the scroll listener or the footer retry.
        loadData();
    }

    /**
     * Shows a progress view in hintView, queries page pageNum of this item's evaluations (newest
     * addTime first) off the UI thread, then removes the progress view and either appends the
     * records or shows an error state.
     */
    private void loadData(){

        doAsync(null, this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(GoodEvaluateListActivity.this));
            }
        }, new Callable<ServiceQueryResp<GoodsEvaluateInfo>, Object>() {
            @Override
            public ServiceQueryResp<GoodsEvaluateInfo> call(Object... params) throws Exception {
                QueryGoodsEvaluateEvt request = new QueryGoodsEvaluateEvt();
                request.setGoodsId(goodId);
                request.setQueryType(QueryType.QUERY_BOTH);
                request.setQueryPage(pageNum);
                request.setOrderBy(new String[]{"addTime"});
                request.setOrderType(new String[]{"desc"});

                Log.e("=========",request.toString());

                return AppContext.getInstance().getApiClient().getService(InteractionService.class).queryGoodsEvaluate(request);
            }
        }, new com.mivevan.caiduoduo.http.Callback<ServiceQueryResp<GoodsEvaluateInfo>>() {
            @Override
            public void onCallback(ServiceQueryResp<GoodsEvaluateInfo> resp) {
                ProgressLoadingBarHelper.removeProgressBar(hintView);
                if (resp != null && resp.isSuccess()) {
                    // The total is read only from page 1, so later pages cannot change the
                    // stopping point.
                    if (pageNum == 1 && resp.isNotEmpty()){
                        totalRows = resp.getData().getTotal();
                    }

                    if (resp.isNotEmpty()) {
                        list.addAll(resp.getData().getRecords());
                    }
                    // Runs even when a successful page is empty, and the footer goes back to
                    // Normal so scrolling can trigger the next check.
                    mAdapter.notifyDataSetChanged();
                    RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);

                } else {
                    // Rolls back the increment made before this request: a failed page 3 leaves
                    // pageNum at 2, while a failed page 1 stays at 1.
                    pageNum = (pageNum > 1) ? --pageNum : 1;
                    // With nothing loaded yet, the whole-screen error view offers a reload of the
                    // same page; otherwise the footer shows a network error whose click is
                    // mFooterClick.
                    if (list.size() == 0) {
                        RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                        ErrorViewHelper.addErrorView(hintView, R.drawable.network_error, "", "", "重新加载", "", new ErrorViewHelper.ActionCallBack() {
                            @Override
                            public void clickEventByViewId(int viewId) {
                                //点击刷新
                                loadData();
                            }
                        });

                    } else {
                        // 显示“网络错误，点击重试”
                        RecyclerViewStateUtils.setFooterViewState(GoodEvaluateListActivity.this, recyclerView, 5,
                                LoadingFooter.State.NetWorkError, mFooterClick);
                    }

                }
            }
        });
    }

    /**
     * Called when the list is scrolled to its end. A footer in Loading state means a request is
     * already in flight, so the call returns to avoid a duplicate page. For example, with
     * totalRows 25 and 20 rows loaded it requests the next page; with 25 rows it shows TheEnd.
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

            if (list.size() < totalRows) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(GoodEvaluateListActivity.this, recyclerView, 5, LoadingFooter.State.Loading, null);
                pageNum++;
                loadData();

            } else {
                //the end
                RecyclerViewStateUtils.setFooterViewState(GoodEvaluateListActivity.this, recyclerView, 5, LoadingFooter.State.TheEnd, null);

            }
        }
    };

    /**
     * Retries after a footer network error. The failure already lowered pageNum, so this increment
     * asks for the same page again.
     */
    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(GoodEvaluateListActivity.this, recyclerView, 5, LoadingFooter.State.Loading, null);
            pageNum++;
            loadData();
        }
    };

    @Click(R.id.sbt_back)
    void onBack() {
        finish();
    }

    /**
     * Back finishes the activity; false is returned for every key, including back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
        }
        return false;
    }
}
