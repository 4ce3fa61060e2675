/*
 * Shows an invite-friends screen: it first fetches a task by code to display the per-invite
 * reward, and then pages the logged-in user's invitation records into a RecyclerView that has a
 * loading footer. initViews starts loadData, and loadInvited runs only after that reward request
 * succeeds. loadInvited appends pages of 10 records to the data list, which the adapter reads
 * directly. The scroll listener, the footer retry click and loadInvited's callback all share
 * pageNum and totalRows. pageNum is advanced before a page request and rolled back when the
 * request fails or returns nothing.
 */
package com.mivevan.caiduoduo.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.helper.ErrorViewHelper;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.helper.ShareHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.ui.adapter.FixLinearLayoutManager;
import com.mivevan.caiduoduo.ui.adapter.InviteAdapter;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.ui.view.recyclerview.EndlessRecyclerOnScrollListener;
import com.mivevan.caiduoduo.ui.view.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.mivevan.caiduoduo.ui.view.recyclerview.LoadingFooter;
import com.mivevan.caiduoduo.ui.view.recyclerview.RecyclerViewStateUtils;
import com.mivevan.caiduoduo.ui.view.recyclerview.RecyclerViewUtils;
import com.mivevan.caiduoduo.util.DensityUtil;
import com.mivevan.caiduoduo.util.SubmitTools;
import com.mivevan.caiduoduo.util.ToolsUtils;
import com.mivevan.jiannong.enums.ShareResType;
import com.mivevan.jiannong.service.common.enums.QueryType;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.provide.buyerapp.BuyerAppService;
import com.mivevan.jiannong.service.provide.buyerapp.evt.QueryMyInvitationEvt;
import com.mivevan.jiannong.service.provide.buyerapp.info.InvitationInfo;
import com.mivevan.jiannong.service.provide.infoprovide.InfoProvideService;
import com.mivevan.jiannong.service.provide.infoprovide.evt.QueryTaskEvt;
import com.mivevan.jiannong.service.provide.infoprovide.info.TaskInfo;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 邀请好友
 */
@EActivity(R.layout.activity_invite)
public class InviteActivity extends AbstractFragmentActivity {

    @ViewById(R.id.txtTitle)
    TextView mTxtBarTitle;

    private boolean isLoading;

    /**
     * Backing list handed to InviteAdapter; this class only appends to it, so each new page
     * becomes visible after notifyDataSetChanged.
     */
    private List<InvitationInfo> data = new ArrayList<>();
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;
    private InviteAdapter adapter;
    @ViewById(R.id.btn_share)
    Button logoutBtn;

    private int pageNum = 1;
    /**
     * Set from the first page's response total; until then it is 0, so a scroll to the end before
     * any data arrives shows TheEnd instead of requesting more.
     */
    private int totalRows;

    @ViewById(R.id.right)
    TextView tvMoney;
    @ViewById(R.id.sub_title)
    TextView tvSubTitle;

    // 错误信息视图
    @ViewById(R.id.error_view)
    RelativeLayout errorView;
    // 加载信息视图
    @ViewById(R.id.loading_view)
    RelativeLayout loadingView;

    /**
     * Drives pagination: when the list scrolls to its end, it either requests the next page or
     * marks the footer as finished.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {

        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // A Loading footer means a page request is still in flight, so returning here stops
            // duplicate requests for the same page.
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(listView);
            if (state == LoadingFooter.State.Loading) {
                Log.d("@Lumen", "the state is Loading, just wait..");
                return;
            }
            // For example, with totalRows 25 and 20 records loaded, page 3 is requested; once all
            // 25 are loaded, the footer switches to TheEnd.
            if (data.size() < totalRows) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState(InviteActivity.this, listView, 5, LoadingFooter.State.Loading, null);
                // loadInvited reads pageNum inside its background call, so the increment has to
                // happen before the call; a failed request rolls it back.
                pageNum++;
                loadInvited();
            } else {
                //the end
                RecyclerViewStateUtils.setFooterViewState(InviteActivity.this, listView, 5, LoadingFooter.State.TheEnd, null);
            }
        }
    };
    @ViewById(R.id.lv_myinfo_body)
    RecyclerView listView;

    /**
     * Retry handler attached to the NetWorkError footer; the failure branch already decremented
     * pageNum, so this increment asks for the same failed page again.
     */
    private View.OnClickListener mFooterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterViewState(InviteActivity.this, listView, 5, LoadingFooter.State.Loading, null);
            pageNum++;
            loadInvited();
        }
    };

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    void initViews() {
        mTxtBarTitle.setText("邀请好友 分享有礼");
        // The adapter shares the same data list instance, so appending to data is what fills the
        // list.
        adapter = new InviteAdapter(this, data);
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        listView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        listView.setLayoutManager(new FixLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // This footer is the view whose state RecyclerViewStateUtils reads and updates during
        // paging.
        RecyclerViewUtils.setFooterView(listView, new LoadingFooter(this));
        listView.addOnScrollListener(mOnScrollListener);

        loadData();
    }

    private void loadData() {
        doAsync(null, this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
                // The progress bar shown here is removed either in the failure branch below or at
                // the start of loadInvited.
                ProgressLoadingBarHelper.addProgressBar(loadingView, new ProgressSmallLoading(InviteActivity.this));
            }
        }, new Callable<ServiceQueryResp<TaskInfo>, Object>() {
            public ServiceQueryResp<TaskInfo> call(Object... params) throws Exception {
                QueryTaskEvt request = new QueryTaskEvt();
                request.setCode("promotion");
                return AppContext.getInstance().getApiClient().getService(InfoProvideService.class).queryTask(request);
            }
        }, new com.mivevan.caiduoduo.http.Callback<ServiceQueryResp<TaskInfo>>() {
            @Override
            public void onCallback(ServiceQueryResp<TaskInfo> resp) {
                if (resp != null && resp.isSuccess() && resp.isNotEmpty()) {

                    TaskInfo taskInfo = resp.getOne();
                    // The amount arrives in fen and is converted to yuan (500 fen is 5 yuan), then
                    // passed through subZeroAndDot before it is shown in both texts.
                    String money = ToolsUtils.subZeroAndDot(ToolsUtils.fromFenToYuan(String.valueOf(taskInfo.getMoney())));
                    tvSubTitle.setText("邀请达1人，得"+ money +"元；邀请人数无上限");

                    String s = "￥" + money;
                    Spannable WordtoSpan = new SpannableString(s);
                    // Character 0 is the currency sign, drawn at 14dp; the rest, from index 1 to
                    // the end, is drawn at 40dp. For "￥5", that second span covers [1,2).
                    WordtoSpan.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(14)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    WordtoSpan.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(40)), 1, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvMoney.setText(WordtoSpan);
                    // The invitation list loads only after the reward task succeeds, so a failure
                    // here leaves the list empty until the retry works.
                    loadInvited();
                }else{
                    ProgressLoadingBarHelper.removeProgressBar(loadingView);

                    // The retry action reruns the whole flow from the reward request.
                    ErrorViewHelper.addErrorView(loadingView,R.drawable.network_error,"","","重新加载","",
                            new ErrorViewHelper.ActionCallBack(){
                                @Override
                                public void clickEventByViewId(int viewId) {
                                    loadData();
                                }
                            });
                }
            }
        });
    }

    private void loadInvited() {
        // Clears the progress bar started by loadData; this call also runs on every later page
        // load.
        ProgressLoadingBarHelper.removeProgressBar(loadingView);
        doAsync(null, this, new CallEarliest<Object>() {
            @Override
            public void onCallEarliest() throws Exception {
            }
        }, new Callable<ServiceQueryResp<InvitationInfo>, Object>() {
            @Override
            public ServiceQueryResp<InvitationInfo> call(Object... objects) throws Exception {
                QueryMyInvitationEvt request = new QueryMyInvitationEvt();
                // Requires a logged-in user; the request is built in the background call, using
                // whatever pageNum holds at that moment.
                request.setMemberId(LoginHelper.getInstance().getLoginUser().getId());
                request.setQueryPage(pageNum);
                request.setQuerySize(10);
                request.setQueryType(QueryType.QUERY_BOTH);
                return AppContext.getInstance().getApiClient().getService(BuyerAppService.class).queryMyInvitation(request);
            }
        }, new com.mivevan.caiduoduo.http.Callback<ServiceQueryResp<InvitationInfo>>() {
            @Override
            public void onCallback(ServiceQueryResp<InvitationInfo> resp) {
                // Clears any earlier empty-state view so a later success does not leave it showing
                // over the list.
                ErrorViewHelper.removeErrorView(errorView);
                if (resp != null && resp.isSuccess() && resp.isNotEmpty()) {
                    // Only the first page resets the scroll position and records the total row
                    // count used by the scroll listener.
                    if (pageNum == 1) {
                        listView.getLayoutManager().scrollToPosition(0);

                        totalRows = resp.getData().getTotal();
                    }

                    data.addAll(resp.getData().getRecords());
                    adapter.notifyDataSetChanged();
                    RecyclerViewStateUtils.setFooterViewState(listView, LoadingFooter.State.Normal);
                }else{
                    // A failed or empty response moves pageNum back by one, never below 1; if page
                    // 3 fails, it returns to 2, so the next scroll or retry asks for page 3 again.
                    pageNum =  pageNum>1? --pageNum : 1;
                    // With no records at all, the empty-state message is shown; otherwise the
                    // footer becomes a tappable network-error retry that uses mFooterClick.
                    if(data.size() == 0){
                        RecyclerViewStateUtils.setFooterViewState(listView, LoadingFooter.State.Normal);
                        ErrorViewHelper.addErrorView(errorView,R.drawable.icon_no_data,"还没邀请好友哦","","",null,null);
                    }else{
                        RecyclerViewStateUtils.setFooterViewState(InviteActivity.this, listView, 5, LoadingFooter.State.NetWorkError, mFooterClick);
                    }

                }

            }
        });

    }

    @Click(R.id.ibLeft)
    void clickFinish() {
        finish();
    }

    //邀请好友
    @Click(R.id.btn_share)
    void clickLogout() {
        // SubmitTools.canSubmit gates the share action, so repeated taps open the share flow only
        // when it allows.
        if(SubmitTools.canSubmit()){
            ShareHelper.getInstance().share(this, ShareResType.APP, "");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same path as the title-bar back button.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            clickFinish();

        // Returns false for every key, including back after finish() has been called.
        return false;
    }

}
