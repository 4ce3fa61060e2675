/*
 * Shows the status log of one order as a pull-to-refresh list. onCreate reads the order id and
 * title from the launching intent, and initViews binds an OrderStateAdapter to the same
 * statusDataList instance before making the first load. loadData passes doAsync three stages: show
 * a progress bar, query TradeService for the order's log records, then rebuild the shared list and
 * notify the adapter. A failed or empty reply leaves the rows as they are and shows an error view
 * whose reload action calls loadData again, as a pull from the top does. The adapter sets the
 * first row active and the last row as the end before OrderStatusController renders it.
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
import com.mivevan.caiduoduo.bean.OrderStatusData;
import com.mivevan.caiduoduo.helper.ErrorViewHelper;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.ui.adapter.OrderStatusController;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.ui.view.RefreshHeaderLayout;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.provide.trade.TradeService;
import com.mivevan.jiannong.service.provide.trade.evt.QueryOrderLogEvt;
import com.mivevan.jiannong.service.provide.trade.info.OrderLogInfo;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 功能：我的订单查看更多状态
 */

@EActivity(R.layout.myorder_info_more_status_activity)
public class OrderStatusListActivity extends AbstractFragmentActivity {


    @ViewById(R.id.txtTitle)
    TextView tvTitle;
    @ViewById(R.id.hintView)
    RelativeLayout hintView;
    @ViewById(R.id.status_pull_to_refresh_listview)
    PullToRefreshListView pullToRefreshListView;
    @ViewById(R.id.redbag)
    ImageView ivRedbag;
    /**
     * Holds -1 when the intent has no "order_id" extra, and that value is sent unchanged in the
     * query.
     */
    private long orderId;
    private OrderStateAdapter mAdapter;
    /**
     * The adapter keeps a reference to this exact list, so loadData must change it in place with
     * clear and add; assigning a new list would leave the adapter showing the old rows.
     */
    private List<OrderStatusData> statusDataList = new ArrayList<OrderStatusData>();
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            orderId = getIntent().getLongExtra("order_id", -1l);
            title = getIntent().getStringExtra("title");
        }
    }


    @AfterViews
    void initViews() {
        tvTitle.setText(title);
        mAdapter = new OrderStateAdapter(this, statusDataList);
        pullToRefreshListView.setHeaderLayout(new RefreshHeaderLayout(this));
        // Only a pull from the top triggers a refresh, and each refresh runs a full reload through
        // loadData.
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

    private void loadData() {
        doAsync(null, this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(OrderStatusListActivity.this));
            }
        }, new Callable<ServiceQueryResp<OrderLogInfo>, Object>() {

            @Override
            public ServiceQueryResp<OrderLogInfo> call(Object... voids) throws Exception {
                QueryOrderLogEvt request = new QueryOrderLogEvt();
                request.setOrderId(orderId);
                request.setQuerySize(-1);
                ServiceQueryResp<OrderLogInfo> response = AppContext.getInstance().getApiClient().getService
                        (TradeService.class).queryOrderLog(request);
                return response;
            }
        }, new com.mivevan.caiduoduo.http.Callback<ServiceQueryResp<OrderLogInfo>>() {

            @Override
            public void onCallback(ServiceQueryResp<OrderLogInfo> response) {
                // The progress bar and the pull indicator are both cleared before the result is
                // checked, so they stop on success and on failure alike.
                ProgressLoadingBarHelper.removeProgressBar(hintView);
                pullToRefreshListView.onRefreshComplete();
                // Only a reply that reports success and isNotEmpty replaces the rows; any other
                // reply, including null, keeps the current rows and adds the error view.
                if (response != null && response.isSuccess() && response.isNotEmpty()) {
                    // Clearing first stops a refresh from appending a second copy of the records.
                    statusDataList.clear();
                    for (OrderLogInfo orderLogInfo : response.getData().getRecords()) {
                        OrderStatusData statusData = new OrderStatusData();
                        statusData.setLogInfo(orderLogInfo);
                        statusDataList.add(statusData);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // The reload button calls loadData, which adds a new progress bar to the same
                    // hintView.
                    ErrorViewHelper.addErrorView(hintView, R.drawable.network_error, "", "", "重新加载", "", new ErrorViewHelper.ActionCallBack() {
                        @Override
                        public void clickEventByViewId(int viewId) {
                            loadData();
                        }
                    });
                }
            }
        });
    }


    @Click(R.id.back)
    void onBack() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity; false is returned for every key, so the key is
        // always reported as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
        }
        return false;
    }

    /**
     * Reads rows straight from the list it was given, so it shows whatever loadData last wrote
     * once notifyDataSetChanged has been called; item ids are just positions.
     */
    public class OrderStateAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mInflater;
        private List<OrderStatusData> list;

        public OrderStateAdapter(Context context, List<OrderStatusData> list) {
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Each inflated row gets one ViewHolder stored as its tag, so a recycled
                // convertView reuses its controller.
                convertView = mInflater.inflate(R.layout.myorder_status_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The flags are recomputed on every call because rows are recycled and the list can
            // change. With 3 records, position 0 is active but not the end, position 1 is neither,
            // and position 2 is the end; with a single record, position 0 is both.
            OrderStatusData orderState = list.get(position);
            //设置当前进行中
            if (position == 0) {
                orderState.setActive(true);
            } else {
                orderState.setActive(false);
            }
            //设置结束步骤
            if (position == list.size() - 1) {
                orderState.setEnd(true);
            } else {
                orderState.setEnd(false);
            }
            orderState.setShowmore(false);
            holder.statusController.handleView(orderState);
            holder.statusController.SetStatusInfoBackground(R.drawable.bunddle);
            return convertView;
        }

        /**
         * Holds one OrderStatusController bound to the row's root view, created with the
         * "from_order_status" source string.
         */
        class ViewHolder {
            OrderStatusController statusController;

            public ViewHolder(View rootView) {
                statusController = new OrderStatusController(mContext, rootView, "from_order_status");
            }
        }
    }

}
