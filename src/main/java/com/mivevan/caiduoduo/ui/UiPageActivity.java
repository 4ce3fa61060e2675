/*
 * Shows one UI page, chosen by an id from the launching intent, as a pull-to-refresh list of
 * floors drawn by HomeAdapter. initViews sets up the list and triggers the first load. Every load
 * goes through loadData, whether it comes from start-up, a pull gesture or the error view's reload
 * action. loadData shows a progress view in hintView and requests the page from UIPageService. It
 * then updates the title and replaces the shared floor list in place, or shows an error view.
 */
package com.mivevan.caiduoduo.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.helper.ErrorViewHelper;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.ui.adapter.HomeAdapter;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.ui.view.RefreshHeaderLayout;
import com.mivevan.jiannong.enums.ClientType;
import com.mivevan.jiannong.service.common.model.ServiceResp;
import com.mivevan.jiannong.service.provide.ui.UIPageService;
import com.mivevan.jiannong.service.provide.ui.dto.UIFloorDTO;
import com.mivevan.jiannong.service.provide.ui.dto.UIPageDTO;
import com.mivevan.jiannong.service.provide.ui.evt.QueryUIPageEvt;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_ui_page)
public class UiPageActivity extends AbstractFragmentActivity {

    @ViewById(R.id.pull_to_refresh_listview)
    PullToRefreshRecyclerView pullToRefreshView;


    @ViewById(R.id.hintView)
    LinearLayout hintView;

    @ViewById(R.id.txtTitle)
    TextView tvTitle;
    /**
     * 页面
     */
    private List<UIFloorDTO> cateList = new ArrayList<UIFloorDTO>();
    private HomeAdapter adapter;
    private RecyclerView listView;

    /**
     * Page id sent as the id of QueryUIPageEvt. It stays 0 when the intent has no "index" extra.
     */
    private long index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // getLongExtra falls back to 0 when the extra is missing. loadData reads this field
            // inside its request, so it must be set before the first load.
            index = getIntent().getLongExtra("index", 0);
        }
    }

    @AfterViews
    void initViews() {
        pullToRefreshView.setHeaderLayout(new RefreshHeaderLayout(UiPageActivity.this));
        // The library wraps a RecyclerView. The layout manager and adapter go on that inner view,
        // not on the wrapper.
        listView = pullToRefreshView.getRefreshableView();
        listView.setLayoutManager(new LinearLayoutManager(listView.getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter holds cateList itself, so later loads must change that list in place rather
        // than assign a new one.
        adapter = new HomeAdapter(UiPageActivity.this, cateList);
        listView.setAdapter(adapter);
        pullToRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                loadData();
            }
        });
        loadData();
    }


    private void loadData() {

        // Three stages: the CallEarliest shows the loading indicator, the Callable builds the
        // request and calls the service, and the Callback handles the response, which may be null.
        doAsync(null, this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(UiPageActivity.this));
            }
        }, new Callable<ServiceResp<UIPageDTO>, Object>() {
            @Override
            public ServiceResp<UIPageDTO> call(Object... params) throws Exception {
                QueryUIPageEvt request = new QueryUIPageEvt();
                request.setClientType(ClientType.ANDROID);
                request.setId(index);
                // Logs every outgoing request at error level.
                Log.e("=======", request.toString());
                return AppContext.getInstance().getApiClient().getService(UIPageService.class).getUIPageContent(request);
            }
        }, new com.mivevan.caiduoduo.http.Callback<ServiceResp<UIPageDTO>>() {
            @Override
            public void onCallback(ServiceResp<UIPageDTO> response) {
                // Ends the pull-to-refresh state on every outcome, before any branch can return.
                pullToRefreshView.onRefreshComplete();
                if (response != null && response.isSuccess() && response.getData() != null) {
                    List<UIFloorDTO> list = response.getData().getUiFloorDTOList();
                    if (response.getData().getUiPage() != null) {
                        tvTitle.setText(response.getData().getUiPage().getName());
                    }
                    // An empty or missing floor list counts as an error only when nothing is shown
                    // yet. For example, if a refresh returns no floors while three are displayed,
                    // those three stay and only the indicator is removed.
                    if(list == null || list .size() == 0){
                        if(cateList.size() == 0){
                            ProgressLoadingBarHelper.removeProgressBar(hintView);
                            apiError();
                            return ;
                        }
                    }else {
                        // Cleared and refilled rather than replaced, so the adapter's reference to
                        // the list stays valid.
                        cateList.clear();
                        cateList.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                    ProgressLoadingBarHelper.removeProgressBar(hintView);
                } else {
                    ProgressLoadingBarHelper.removeProgressBar(hintView);
                    apiError();
                }
            }
        });

    }

    private void apiError() {
        // Shows the no-data icon with an empty title and message and a reload button labelled
        // 重新加载. The callback ignores which view was clicked and always starts a new load.
        ErrorViewHelper.addErrorView(hintView,
                R.drawable.icon_no_data,
                "",
                "",
                "重新加载",
                null,
                new ErrorViewHelper.ActionCallBack() {

                    @Override
                    public void clickEventByViewId(int viewId) {
                        loadData();
                    }

                });
    }


    @Click(R.id.ll_back)
    void onBack() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity through onBack. The method returns false for every key and
        // skips super.onKeyDown, so it never reports a key as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
        }
        return false;
    }
}
