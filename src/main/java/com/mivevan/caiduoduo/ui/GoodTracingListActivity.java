/*
 * Fetches the trace items of one ordered goods entry and shows them in a pull-to-refresh ListView.
 * initViews wires the list and starts loadData; pulling down from the top and the retry button
 * both run loadData again. A successful, non-empty response replaces the whole list, and any other
 * response shows an error view while the old rows stay. Each row is drawn by a
 * GoodTracingController that is told whether its item is the first or the last one.
 */
package com.mivevan.caiduoduo.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.helper.ErrorViewHelper;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.ui.adapter.GoodTracingController;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.ui.view.RefreshHeaderLayout;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.buyerapp.BuyerAppService;
import com.mivevan.jiannong.service.provide.buyerapp.evt.GetTrackItemsEvt;
import com.mivevan.jiannong.service.provide.buyerapp.info.TrackItemInfo;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 商品溯源列表
 */
@EActivity(R.layout.myorder_info_good_tracing_activity)
public class GoodTracingListActivity extends AbstractFragmentActivity {

    @ViewById(R.id.txtTitle)
    TextView tvTitle;

    @ViewById(R.id.status_pull_to_refresh_listview)
    PullToRefreshListView pullToRefreshListView;

    @ViewById(R.id.redbag)
    ImageView ivRedbag;

    @ViewById(R.id.hintView)
    RelativeLayout hintView;

    /**
     * Defaults to -1 when the intent has no "order_good_id" extra.
     */
    private long orderGoodId;
    private String title = "商品溯源";
    private List<TrackItemInfo> trackDataList = new ArrayList<TrackItemInfo>();
    /**
     * Built over trackDataList, so refreshing that list and notifying the adapter redraws the
     * rows.
     */
    private GoodTracingAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            this.orderGoodId = getIntent().getLongExtra("order_good_id", -1);
        }
    }

    @AfterViews
    void initViews() {
        tvTitle.setText(title);
        mAdapter = new GoodTracingAdapter(this, trackDataList);
        pullToRefreshListView.setHeaderLayout(new RefreshHeaderLayout(this));
        // Only a pull from the top is enabled, which reloads everything; there is no paging here.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData();
            }
        });
        pullToRefreshListView.setAdapter(mAdapter);
        loadData();
    }

    /**
     * Shows a progress view, requests the trace items for orderGoodId off the UI thread, then
     * updates the list or shows the reload error view.
     */
    private void loadData() {
        doAsync(null, this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(GoodTracingListActivity.this));
            }
        }, new Callable<ServiceResp<List<TrackItemInfo>>, Object>() {
            @Override
            public ServiceResp<List<TrackItemInfo>> call(Object... params) throws Exception {
                GetTrackItemsEvt request = new GetTrackItemsEvt();
                request.setOrderGoodsId(orderGoodId);
                return AppContext.getInstance().getApiClient().getService(BuyerAppService.class).getTrackItems(request);
            }
        }, new com.mivevan.caiduoduo.http.Callback<ServiceResp<List<TrackItemInfo>>>() {
            @Override
            public void onCallback(ServiceResp<List<TrackItemInfo>> resp) {
                ProgressLoadingBarHelper.removeProgressBar(hintView);
                // Called for every response, failures included, so the pull header never stays
                // stuck in its refreshing state.
                pullToRefreshListView.onRefreshComplete();
                // A null, failed or empty response is treated alike: the error view is shown and
                // the rows already on screen are kept.
                if (resp != null && resp.isSuccess() && resp.getData() != null && resp.getData().size() != 0) {
                    // Clearing before adding makes a pull-to-refresh replace the rows instead of
                    // duplicating them.
                    trackDataList.clear();
                    trackDataList.addAll(resp.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    ErrorViewHelper.addErrorView(hintView, R.drawable.network_error, "", "", "重新加载", "", new ErrorViewHelper.ActionCallBack() {
                        @Override
                        public void clickEventByViewId(int viewId) {
                            //点击刷新
                            loadData();
                        }
                    });
                }
            }
        });
    }

    @Click(R.id.sbt_back)
    void onBack() {
        GoodTracingListActivity.this.finish();
    }

    /**
     * Back finishes the activity; false is returned for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
        }
        return false;
    }

    /**
     * Inner, non-static adapter; it reads the activity's context and the list it was given, which
     * is trackDataList.
     */
    public class GoodTracingAdapter extends BaseAdapter {
        private Context mContext;
        private List<TrackItemInfo> list;
        private LayoutInflater mInflater;

        public GoodTracingAdapter(Context context, List<TrackItemInfo> list) {
            this.mContext = context;
            this.list = list;
            this.mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so ids are not stable across refreshes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new view gets a ViewHolder stored in its tag, and a reused view
            // reads it back.
            ViewHolder holder = null;

            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.myorder_good_track_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            TrackItemInfo orderState = list.get(position);

            // In a one-item list both flags are true; the controller gets them together with the
            // item.
            boolean isFirst = false;
            boolean isLast = false;
            if (position == 0) {
                isFirst = true;
            }
            if (position == (list.size() - 1)) {
                isLast = true;
            }
            holder.statusController.handleView(orderState, isFirst, isLast);
            holder.statusController.SetStatusInfoBackground(R.drawable.bunddle);
            return convertView;
        }

        /**
         * Creates one GoodTracingController per inflated row, bound to that row's views, and
         * reuses it whenever the row is recycled.
         */
        class ViewHolder {
            GoodTracingController statusController;

            public ViewHolder(View rootView) {
                statusController = new GoodTracingController(mContext, rootView);
            }
        }
    }
}
