/*
 * Shows the locally stored messages in a pull-to-refresh list, ten rows per page. Pulling down
 * resets to page 0 and pulling up moves to the next page; both go through loadData. loadData hands
 * doAsync three steps: one that puts a small spinner in hintView, one that reads a page from
 * SQLite and calls setReadFlag, and a callback that merges the rows into messageInfoList.
 * pageIndex and messageInfoList are shared between the listeners and the callback.
 */
package com.mivevan.caiduoduo.ui;

import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.MessageInfo;
import com.mivevan.caiduoduo.helper.ErrorViewHelper;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.ui.adapter.MsgAdapter;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.ui.view.RefreshHeaderLayout;
import com.mivevan.caiduoduo.util.sqlite.DataBaseManager;
import com.mivevan.caiduoduo.util.sqlite.MessageUtils;
import com.mivevan.caiduoduo.util.sqlite.MySQLiteOpenHelper;
import com.mivevan.jiannong.service.common.model.ServiceResp;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_myinfo_msg)
public class MyInfoMsgActivity extends AbstractFragmentActivity {

    @ViewById(R.id.txtTitle)
    TextView tvTitle;

    @ViewById(R.id.lv_myinfo_body)
    PullToRefreshListView listView;

    @ViewById(R.id.hintView)
    RelativeLayout hintView;

    private MsgAdapter adapter;
    /**
     * The adapter holds this same list object, so it is only changed in place with clear and
     * addAll and never reassigned.
     */
    private List<MessageInfo> messageInfoList = new ArrayList<MessageInfo>();
    /**
     * Zero-based page number, stepped back in the callback when a page comes back empty.
     */
    private int pageIndex = 0;


    @AfterViews
    void initViews() {
        tvTitle.setText("我的消息");
        listView.setHeaderLayout(new RefreshHeaderLayout(this));
        // BOTH turns on pull-down and pull-up, so both listener methods below can fire.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 0;
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex++;
                loadData();
            }
        });
        adapter = new MsgAdapter(this, messageInfoList);
        listView.setAdapter(adapter);
        // First load, with pageIndex still 0.
        loadData();
    }

    private void loadData() {
        // The callback compares against this copy rather than pageIndex, because another pull can
        // change pageIndex before the callback runs.
        final int page = pageIndex;
        doAsync(null, this, new CallEarliest<String>() {
                    @Override
                    public void onCallEarliest() throws Exception {
                        ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(MyInfoMsgActivity.this));
                    }
                }, new Callable<ServiceResp<List<MessageInfo>>, String>() {
                    @Override
                    public ServiceResp<List<MessageInfo>> call(String... params) throws Exception {
                        // Code 0 marks a page with rows and code 1 an empty or null result.
                        ServiceResp<List<MessageInfo>> resp = new ServiceResp<List<MessageInfo>>(0, "");
                        MySQLiteOpenHelper mySQLiteOpenHelper = MySQLiteOpenHelper.getInstance(getApplicationContext(), 1);
                        DataBaseManager manager = DataBaseManager.getInstance(mySQLiteOpenHelper);
                        SQLiteDatabase database = manager.openDatabase();
                        // Pages hold 10 rows; the page number is the one taken when this load
                        // started.
                        List<MessageInfo> messageInfos = MessageUtils.queryDBFromDB(database, null, page, 10);
                        // Runs after the query and before closeDatabase, while the database from
                        // openDatabase is still open.
                        MessageUtils.setReadFlag(database, 1);
                        manager.closeDatabase();
                        if (messageInfos != null && messageInfos.size() != 0) {
                            resp.setCode(0);
                            resp.setData(messageInfos);
                        } else {
                            resp.setCode(1);
                        }
                        return resp;
                    }
                },
                new Callback<ServiceResp<List<MessageInfo>>>() {
                    @Override
                    public void onCallback(ServiceResp<List<MessageInfo>> resp) {
                        ProgressLoadingBarHelper.removeProgressBar(hintView);
                        // A page-0 load replaces the list, while later pages are appended to it.
                        if (page == 0) {
                            messageInfoList.clear();
                        }
                        if (resp != null && resp.getCode() == 0 && resp.getData() != null) {
                            messageInfoList.addAll(resp.getData());
                        } else {
                            // Rolls the failed page back so the next pull-up asks for it again;
                            // for example, if page 2 is empty, pageIndex goes from 2 to 1 and the
                            // next pull-up requests 2. It never goes below 0.
                            pageIndex = pageIndex > 0 ? pageIndex - 1 : pageIndex;
                        }
                        // Ends the pull indicator whether or not rows arrived.
                        listView.onRefreshComplete();
                        adapter.notifyDataSetChanged();
                        // An empty list hides the list view and shows the no-data view in its
                        // place.
                        if (messageInfoList.size() == 0) {
                            listView.setVisibility(View.GONE);
                            ErrorViewHelper.addErrorView(hintView, R.drawable.icon_no_data,
                                    "", "暂无消息", "", "", null);
                        } else {
                            listView.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    @Click(R.id.imgBack)
    void onBack() {
        MyInfoMsgActivity.this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
        }
        // Every key returns false; the back key first finishes the activity.
        return false;
    }
}
