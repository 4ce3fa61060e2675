/*
 * Shows a store's rating header and a paged list of goods evaluations for that store. onCreate
 * copies the store fields from intent extras. initViews fills the header, wraps
 * GoodEvaluateAdapter in a header/footer adapter that carries a LoadingFooter, attaches the scroll
 * listener and loads page 1. loadData, the scroll listener and the footer retry click all share
 * pageNum, totalRows and list: each successful page is appended to list, and a failed request
 * steps pageNum back before showing either a full-screen error or a footer error.
 */
package com.mivevan.caiduoduo.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.helper.ErrorViewHelper;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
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

@EActivity(R.layout.activity_store_evaluate_list)
public class StoreEvaluateListActivity extends AbstractFragmentActivity {

    @ViewById(R.id.txtTitle)
    TextView tvTitle;
    @ViewById(R.id.product_recycler)
    RecyclerView recyclerView;
    @ViewById(R.id.tv_info_header_shipment)
    TextView tvShipment;
    @ViewById(R.id.tv_store_eva_desc)
    TextView tvEvaDesc;
    @ViewById(R.id.tv_store_eva_server)
    TextView tvEvaServer;
    @ViewById(R.id.tv_store_eva_logistics)
    TextView tvEvaLogistics;
    @ViewById(R.id.tv_store_eva_rate)
    TextView tvEvalRate;
    @ViewById(R.id.tv_store_eva_num)
    TextView tvEvalNum;
    @ViewById(R.id.order_commodity_name)
    TextView tvName;
    @ViewById(R.id.order_commodity_image)
    ImageView imageView;

    @ViewById(R.id.hintView)
    RelativeLayout hintView;

    private long storeId;
    private String storeName;
    private String storeImage;
    private String shipment;
    private float descCredit;
    private float serverCredit;
    private float deliveryCredit;
    private float evalRate;
    private int evalNum;

    private int pageNum = 1;
    private int totalRows = 0;
    private List<GoodsEvaluateInfo> list = new ArrayList<>();
    private GoodEvaluateAdapter mAdapter;
    // 上拉加载更多
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getIntent() != null){
            // Missing extras fall back to a store id of -1 and to 0 for every score and count,
            // while the strings stay null.
            storeId = getIntent().getLongExtra("store_id", -1);
            storeName = getIntent().getStringExtra("store_name");
            storeImage = getIntent().getStringExtra("store_image");
            shipment = getIntent().getStringExtra("shipment");
            descCredit = getIntent().getFloatExtra("desc_credit", 0);
            serverCredit = getIntent().getFloatExtra("server_credit", 0);
            deliveryCredit = getIntent().getFloatExtra("delivery_credit", 0);
            evalRate = getIntent().getFloatExtra("eval_rate", 0);
            evalNum = getIntent().getIntExtra("eval_num", 0);
        }
    }

    @AfterViews
    void initViews() {
        tvTitle.setText("小伙伴们说");
        tvName.setText(storeName);
        tvShipment.setText(shipment);
        // Picasso loads the store image asynchronously and shows default_act if the load fails.
        Picasso.with(this).load(storeImage).error(R.drawable.default_act).into(imageView);

        // Scores are concatenated with Java's default float text, so 4.5 shows as "描述相符4.5" and a
        // missing score as "描述相符0.0".
        tvEvaDesc.setText("描述相符" + descCredit);
        tvEvaServer.setText("服务态度" + serverCredit);
        tvEvaLogistics.setText("发货速度" + deliveryCredit);
        // A rate of zero or below, including a missing extra, shows "暂无" instead of a number.
        if(evalRate > 0.0f){
            tvEvalRate.setText("好评率：" + evalRate + "分");
        }else{
            tvEvalRate.setText("好评率：暂无");
        }
        // The int count is compared against a float zero, so 0 or any negative count shows "暂无".
        if(evalNum > 0.0f){
            tvEvalNum.setText("评价数：" + evalNum + "人");
        }else{
            tvEvalNum.setText("评价数：暂无");
        }

        mAdapter = new GoodEvaluateAdapter(this, list);

        // The wrapper is what lets the footer be appended below the evaluation rows, and the
        // footer is attached only after this wrapper is set on the RecyclerView.
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);
        recyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerViewUtils.setFooterView(recyclerView, new LoadingFooter(this));
        recyclerView.addOnScrollListener(mOnScrollListener);

        loadData(); // 获取数据
    }

    private void loadData(){

        // The CallEarliest step puts the small loading indicator in hintView, the Callable builds
        // and sends the query, and the Callback consumes whatever response comes back.
        doAsync(null, this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(StoreEvaluateListActivity.this));
            }
        }, new Callable<ServiceQueryResp<GoodsEvaluateInfo>, Object>() {
            @Override
            public ServiceQueryResp<GoodsEvaluateInfo> call(Object... params) throws Exception {
                QueryGoodsEvaluateEvt request = new QueryGoodsEvaluateEvt();
                // Requests the current pageNum for this store, using QUERY_BOTH and sorted by
                // addTime descending, so the newest evaluations come first.
                request.setStoreId(storeId);
                request.setQueryType(QueryType.QUERY_BOTH);
                request.setQueryPage(pageNum);
                // 排序类型
                request.setOrderBy(new String[]{"addTime"});
                request.setOrderType(new String[]{"desc"});
                return AppContext.getInstance().getApiClient().getService(InteractionService.class).queryGoodsEvaluate(request);
            }
        }, new Callback<ServiceQueryResp<GoodsEvaluateInfo>>() {
            @Override
            public void onCallback(ServiceQueryResp<GoodsEvaluateInfo> resp) {
                // The loading indicator is removed on success and on failure alike.
                ProgressLoadingBarHelper.removeProgressBar(hintView);
                if(resp != null && resp.isSuccess()){
                    // totalRows is taken only from page 1, and the scroll listener compares it to
                    // list.size() to decide whether more pages exist.
                    if(pageNum == 1 && resp.isNotEmpty()){ // 总记录条数
                        totalRows = resp.getData().getTotal();
                    }
                    if(resp.isNotEmpty()){
                        // Pages are always appended and never replace the list, so each page must
                        // be requested only once.
                        list.addAll(resp.getData().getRecords());
                    }
                    mAdapter.notifyDataSetChanged();
                    // Resetting the footer to Normal lets the scroll listener start the next page,
                    // since it skips while the state is Loading.
                    RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                }else{
                    // Undoes the increment made before the failed request. For example, if page 3
                    // fails, pageNum becomes 2, and the retry click raises it back to 3. Page 1
                    // stays at 1.
                    pageNum = pageNum > 1 ? --pageNum : 1;
                    // With nothing loaded yet, a full-screen error view is shown, and its retry
                    // calls loadData at the same page. Otherwise only the footer shows a network
                    // error wired to mFooterClick.
                    if(list.size() == 0){
                        RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                        ErrorViewHelper.addErrorView(hintView, R.drawable.network_error, "",
                                "", "重新加载", "", new ErrorViewHelper.ActionCallBack() {
                                    @Override
                                    public void clickEventByViewId(int viewId) {
                                        loadData();
                                    }
                                });
                    }else{
                        RecyclerViewStateUtils.setFooterViewState(StoreEvaluateListActivity.this, recyclerView,
                                5, LoadingFooter.State.NetWorkError, mFooterClick);
                    }
                }
            }
        });
    }

    // 滚动到底部时加载下一页
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // A request already in flight leaves the footer in Loading, and returning here avoids
            // a duplicate request and a double increment of pageNum.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(recyclerView);
            if(state == LoadingFooter.State.Loading) {
                Log.d("@Cundong", "the state is Loading, just wait..");
                return;
            }
            // For example, with 10 of 25 rows loaded, the next page is requested. If page 1 failed
            // or was empty, totalRows stays 0 and the footer goes straight to TheEnd.
            if(list.size() < totalRows) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(StoreEvaluateListActivity.this, recyclerView, 5, LoadingFooter.State.Loading, null);
                pageNum++;
                loadData();
            } else {
                //the end
                RecyclerViewStateUtils.setFooterViewState(StoreEvaluateListActivity.this, recyclerView,
                        5, LoadingFooter.State.TheEnd, null);
            }
        }
    };
    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retry follows the same steps as the scroll path: set the footer to Loading, raise
            // pageNum again after the rollback, and reload.
            RecyclerViewStateUtils.setFooterViewState(StoreEvaluateListActivity.this, recyclerView, 5, LoadingFooter.State.Loading, null);
            pageNum++;
            loadData();
        }
    };

    @Click(R.id.imgBack)
    void onBack(){
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the back image, and other keys are not passed to
        // super.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
        }
        return false;
    }
}
