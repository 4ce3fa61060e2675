/*
 * Shows the signed-in user's orders as five swiping tabs, one list fragment per order status, and
 * keeps badge counts for each tab and for the main activity. Each time the views are bound, the
 * fragment resumes or is revealed, or the city changes, initData checks for a stored store id and
 * a login, then queryOrdersBadge asks the trade service for the counts of three statuses. Each
 * answer is posted as an OrderTabBadgeEvent, which this same fragment receives on the main thread.
 * The handler stores the count in badgeCounts and pushes it to the tab strip and to
 * MainTabActivity. EventBus registration lasts from onAttach to onDetach, so events reach the
 * fragment only while it is attached.
 */
package com.mivevan.caiduoduo.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.mivevan.caiduoduo.AppContext;
import com.mivevan.caiduoduo.R;
import com.mivevan.caiduoduo.bean.OrderListType;
import com.mivevan.caiduoduo.eventbus.ChoiceCityEvent;
import com.mivevan.caiduoduo.eventbus.OrderActionEvent;
import com.mivevan.caiduoduo.eventbus.OrderTabBadgeEvent;
import com.mivevan.caiduoduo.eventbus.TabChangeEvent;
import com.mivevan.caiduoduo.helper.CartHelper;
import com.mivevan.caiduoduo.helper.ErrorViewHelper;
import com.mivevan.caiduoduo.helper.LoginHelper;
import com.mivevan.caiduoduo.helper.ProgressLoadingBarHelper;
import com.mivevan.caiduoduo.http.CallEarliest;
import com.mivevan.caiduoduo.http.Callable;
import com.mivevan.caiduoduo.http.Callback;
import com.mivevan.caiduoduo.ui.MainTabActivity;
import com.mivevan.caiduoduo.ui.view.ProgressSmallLoading;
import com.mivevan.caiduoduo.ui.view.TitleLinearLayout;
import com.mivevan.caiduoduo.util.SharePersistentUtils;
import com.mivevan.caiduoduo.util.Strings;
import com.mivevan.caiduoduo.util.ToastUtil;
import com.mivevan.jiannong.enums.OrderStatus;
import com.mivevan.jiannong.service.common.enums.QueryType;
import com.mivevan.jiannong.service.common.model.ServiceQueryResp;
import com.mivevan.jiannong.service.provide.member.info.MemberInfo;
import com.mivevan.jiannong.service.provide.trade.TradeService;
import com.mivevan.jiannong.service.provide.trade.evt.QueryOrderGroupEvt;
import com.mivevan.jiannong.service.provide.trade.info.PaymentOrderInfo;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单列Fragment
 */
@EFragment
public class TabOrderFragment extends CCPFragment {

    @ViewById(R.id.back)
    ImageView backView;

    @ViewById(R.id.txtTitle)
    TextView mTxtBarTitle;

    @ViewById(R.id.title)
    TitleLinearLayout titleBar;

    @ViewById(R.id.tabs)
    SlidingTabLayout tabLayout;

    @ViewById(R.id.hintView)
    RelativeLayout hintView;

    @ViewById(R.id.pager)
    ViewPager viewPager;

    /**
     * Inflated once and kept when the view is re-created; onCreateView detaches it from any former
     * parent before returning it.
     */
    private View rootView;

    /**
     * Tab definitions in page order; positions 1 to 4 must match the pos values chosen in the
     * OrderTabBadgeEvent handler.
     */
    private List<OrderListType> tabsTitle = new ArrayList<OrderListType>();
    private List<CCPFragment> tabsFragment = new ArrayList<CCPFragment>();
    /**
     * Latest badge count for each tab position, indexed like tabsTitle. Slot 0 belongs to the
     * all-orders tab and the badge handler never writes it, so it stays 0.
     */
    private int[] badgeCounts = new int[5];

    private String topTitle = "我的订单";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_myorder, null);
        }
        // A View may have only one parent, so the cached root is removed from the container it was
        // last added to; adding it again while still attached would throw.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Filled only on the first call, so re-created views don't append duplicate tabs; a null
        // status marks the all-orders tab.
        if (tabsTitle.size()==0) {
            tabsTitle.add(new OrderListType("全部", null));
            tabsTitle.add(new OrderListType("待付款", OrderStatus.UNPAID));
            tabsTitle.add(new OrderListType("待配货", OrderStatus.UNPACKED));
            tabsTitle.add(new OrderListType("待收货", OrderStatus.SHIPPED));
            tabsTitle.add(new OrderListType("已完成", OrderStatus.COMPLETED));
        }
        return rootView;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The check avoids a second register call, which EventBus rejects with an exception, if
        // attach happens again before detach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @AfterViews
    void initViews() {
        backView.setVisibility(View.GONE);
        mTxtBarTitle.setText(topTitle);
        initViewPage();
        initData();
    }

    /**
     * 初始化VIEWPAGE
     */
    private void initViewPage() {
        // The child fragment manager ties the pages to this fragment's lifecycle.
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getChildFragmentManager());

        for (int i = 0; i < tabsTitle.size(); i++) {
            Bundle bd = new Bundle();
            bd.putString("tab_name", tabsTitle.get(i).getTitle());
            // Each page gets its title and the status ordinal, or -1 for the all-orders tab; for
            // example the 待付款 page carries OrderStatus.UNPAID.ordinal().
            bd.putInt("order_status", (tabsTitle.get(i).getStatus() == null) ? -1 : tabsTitle.get(i).getStatus().ordinal());

            CCPFragment f = new OrderListFragment_();
            f.setArguments(bd);
            adapter.addFragment(f);
            tabsFragment.add(f);
        }

        // A limit equal to the tab count keeps all five pages alive instead of re-creating them
        // when the user swipes far.
        viewPager.setOffscreenPageLimit(tabsTitle.size());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the inherited isVisible flag is set; the hidden argument itself is
        // not consulted.
        if (this.isVisible) {
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.isVisible) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void choiceCityEvent(ChoiceCityEvent event) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderAct(OrderActionEvent event) {

        // BEGIN shows a small spinner in hintView and END removes it. Any other state removes it
        // and shows the event's message as a toast when the message is not empty.
        if(event.processState == CartHelper.ProcessState.BEGIN) {

            ProgressLoadingBarHelper.addProgressBar(hintView, new ProgressSmallLoading(getActivity()));
        }
        else if(event.processState == CartHelper.ProcessState.END) {

            ProgressLoadingBarHelper.removeProgressBar(hintView);
        }
        else {

            ProgressLoadingBarHelper.removeProgressBar(hintView);
            if(!Strings.isNullOrEmpty(event.message))
                ToastUtil.showMessage(event.message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabChange(TabChangeEvent event) {
        if (event.type == TabChangeEvent.TabType.ORDER) {
            // Ignores ORDER requests whose index is past the page count.
            if(viewPager.getAdapter()!=null && event.tabIndex<viewPager.getAdapter().getCount())
            viewPager.setCurrentItem(event.tabIndex);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabChange(OrderTabBadgeEvent event){

        // Maps each status to its tab position; any other status leaves pos at -1 and the event is
        // dropped.
        int pos = -1;
        switch (event.orderStatus){
            case UNPAID:
                pos = 1;
                break;
            case UNPACKED:
                pos = 2;
                break;
            case SHIPPED:
                pos = 3;
                break;
            case COMPLETED:
                pos = 4;
                break;

        }

        if(pos!=-1){

            // A zero or negative count hides the tab badge. The activity badge shows the sum of
            // the latest count of every status.
            badgeCounts[pos] = Math.max(event.badgeCount, 0);
            // Example: stored counts 0,2,0,3,0 give a total of 5. A later UNPAID event with 0
            // turns them into 0,0,0,3,0, hides tab 1's badge and sets the activity badge to 3. A
            // count of -4 is stored as 0.
            int total = 0;
            for (int c : badgeCounts) {
                total += c;
            }
            if(event.badgeCount <=0){
                tabLayout.hideMsg(pos);
            }else{
                tabLayout.showMsg(pos, event.badgeCount);
                tabLayout.setMsgMargin(pos, 3, 10);
            }
            if(getActivity() instanceof MainTabActivity){
                ((MainTabActivity)getActivity()).setOrderBadge(total);
            }

        }

    }


    /**
     * 初始化化数据
     */
    private void initData(){

        // An empty store id means no store was chosen, so the no-service view replaces the content
        // and the activity badge is reset to 0 without any query.
        String selectLoaction = SharePersistentUtils.getString(getActivity(), "", "k_location_store_id", "");

        if(Strings.isNullOrEmpty(selectLoaction)){
            noServer(hintView);
            if(getActivity() instanceof MainTabActivity){
                ((MainTabActivity)getActivity()).setOrderBadge(0);
            }
            return;
        }

        boolean isLogin = LoginHelper.getInstance().isLogin();
        // When logged in, clear the hint, hide the fallback title bar and request counts for three
        // statuses. COMPLETED is not requested here, so its tab keeps whatever count it last
        // received.
        if(isLogin){
            ErrorViewHelper.removeErrorView(hintView);
            titleBar.setVisibility(View.GONE);
            queryOrdersBadge(OrderStatus.UNPAID);
            queryOrdersBadge(OrderStatus.UNPACKED);
            queryOrdersBadge(OrderStatus.SHIPPED);
        }else{
            // When logged out, show the title bar above the login prompt and zero the activity
            // badge; badgeCounts and the tab badges are not cleared here.
            titleBar.setVisibility(View.VISIBLE);
            if(getActivity() instanceof MainTabActivity){
                ((MainTabActivity)getActivity()).setOrderBadge(0);
            }
            showLogin();
        }
    }

    /**
     * 显示登录
     */
    private void showLogin(){
        // A click on the error view's action starts login whatever viewId is passed.
        ErrorViewHelper.addErrorView(hintView, R.drawable.pdj_icon_no_login, "登录后才能查看订单哦~", "", "立即登录", null, new ErrorViewHelper.ActionCallBack() {
            @Override
            public void clickEventByViewId(int viewId) {
                login();
            }
        });
    }

    /**
     * 登录
     */
    private void login() {
        LoginHelper.getInstance().startLogin(getActivity(), new LoginHelper.OnLoginListener() {
            @Override
            public void onFailed() {

            }

            @Override
            public void onSucess(MemberInfo loginUser) {

                // On success this repeats the logged-in branch of initData; on failure the login
                // prompt stays in place.
                titleBar.setVisibility(View.GONE);
                ErrorViewHelper.removeErrorView(hintView);
                queryOrdersBadge(OrderStatus.UNPAID);
                queryOrdersBadge(OrderStatus.UNPACKED);
                queryOrdersBadge(OrderStatus.SHIPPED);
            }
        });
    }

    /**
     * Runs a count query for one status through the inherited doAsync: the Callable builds and
     * sends the request, and the Callback posts the result's total as a badge event. A user must
     * be logged in, since the request reads the login user's id. A failed or empty response posts
     * nothing, so that tab's badge keeps its old value.
     */
    private void queryOrdersBadge(OrderStatus orderStatus){

       doAsync(null, getActivity(), new CallEarliest<Object>() {
           @Override
           public void onCallEarliest() throws Exception {

           }
       }, new Callable<ServiceQueryResp<PaymentOrderInfo>,Object>() {
           @Override
           public ServiceQueryResp<PaymentOrderInfo> call(Object... args) throws Exception {

               QueryOrderGroupEvt request = new QueryOrderGroupEvt();
               request.setQuerySize(10);
               request.setQueryType(QueryType.QUERY_NUM);
               request.setMemberId(LoginHelper.getInstance().getLoginUser().getId());
               request.setOrderStatus(orderStatus);
               return AppContext.getInstance().getApiClient().getService(TradeService.class).queryOrderGroup(request);
           }
       }, new Callback<ServiceQueryResp<PaymentOrderInfo>>() {
           @Override
           public void onCallback(ServiceQueryResp<PaymentOrderInfo> result) {

               if (result != null && result.isSuccess()) {

                   if (result.getData() != null) {
                       EventBus.getDefault().post(new OrderTabBadgeEvent(orderStatus, result.getData().getTotal()));
                   }
               }
           }
       });
    }

    /**
     * Pager adapter backed by its own fragment list. The list must be filled through addFragment
     * in the same order as tabsTitle, because page titles are read from tabsTitle by position.
     */
    class ViewPagerFragmentAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<Fragment>();


        public ViewPagerFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public List<Fragment> getFragments() {
            return fragments;
        }

        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }

        public void addFragment(Fragment fragment) {
            this.fragments.add(fragment);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabsTitle.get(position).getTitle();
        }
    }
}
