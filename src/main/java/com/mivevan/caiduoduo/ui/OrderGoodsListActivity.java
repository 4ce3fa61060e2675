/*
 * Lists the goods of one order in a RecyclerView. onCreate reads the goods (as JSON), the order
 * status, an evaluate flag and a buy type from the launching intent, before the @AfterViews
 * initViews builds the adapter from them. The activity is registered with EventBus from onCreate
 * to onDestroy. During that time, an evaluation event marks the matching goods item as evaluated
 * and refreshes the list.
 */
package com.mivevan.caiduoduo.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.eventbus.OrderGoodEvaluateEvent;
import com.mivevan.caiduoduo.helper.ErrorViewHelper;
import com.mivevan.caiduoduo.ui.adapter.OrderGoodsListAdapter;
import com.mivevan.jiannong.enums.BuyType;
import com.mivevan.jiannong.service.provide.trade.info.OrderGoodsInfo;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(R.layout.activity_order_good_list)
public class OrderGoodsListActivity extends AbstractFragmentActivity {
    @ViewById(R.id.txtTitle)
    TextView tvTitle;

    @ViewById(R.id.hintView)
    RelativeLayout hintView;

    @ViewById(R.id.product_recycler)
    RecyclerView recyclerView;


    private OrderGoodsListAdapter mAdapter;

    private List<OrderGoodsInfo> goodsInfos = new ArrayList<>();
    private int orderStatus;
    private boolean allowEvaluate;
    private BuyType buyType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            String ordersGoodsFullJson = getIntent().getStringExtra("order_goods");
            // Missing extras default to -1 for status and false for allow_evaluate.
            orderStatus = getIntent().getIntExtra("order_status", -1);
            allowEvaluate = getIntent().getBooleanExtra("allow_evaluate", false);
            // The int is used as an ordinal into BuyType.values(). A missing extra gives index 0,
            // the first constant, and an index outside the enum throws
            // ArrayIndexOutOfBoundsException.
            buyType = BuyType.values()[getIntent().getIntExtra("buy_type", 0)];
            try {
                Gson gson = new Gson();
                // A null JSON string makes Gson return null, so goodsInfos can be null afterwards.
                // A parse error is caught and leaves the empty ArrayList in place.
                goodsInfos = gson.fromJson(ordersGoodsFullJson, new TypeToken<List<OrderGoodsInfo>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @AfterViews
    void initViews() {
        tvTitle.setText("订单商品");

        // The adapter shares this list, so onEvaluateSucc can change items in place and just
        // notify.
        mAdapter = new OrderGoodsListAdapter(this, goodsInfos, orderStatus, buyType);
        mAdapter.setAllowEvaluate(allowEvaluate);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Null or empty goods show the no-data view.
        if (goodsInfos == null || goodsInfos.size() == 0) {
            ErrorViewHelper.addErrorView(hintView, R.drawable.icon_no_data,
                    "", "", "", "", null);
        }
    }

    /**
     * MAIN delivers the event on the main thread, where notifying the adapter is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvaluateSucc(OrderGoodEvaluateEvent event) {
        if (goodsInfos == null) {
            return;
        }
        for (OrderGoodsInfo orderInfo : goodsInfos) {
            // Unboxes the id, so a null id would throw NullPointerException. Only the first item
            // with a matching id is marked.
            if (orderInfo.getId().longValue() == event.orderGoodId) {
                orderInfo.setEvaluated(true);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Click(R.id.imgBack)
    void onBack() {
        OrderGoodsListActivity.this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            // Back finishes the activity and returns false, while other keys fall through to the
            // default handling.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
